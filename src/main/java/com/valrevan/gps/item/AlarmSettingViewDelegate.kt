/*
 * Binds a PushInfoItem to one alarm-setting row: an icon and a name resolved from the item's type
 * through AlertType, and a check image that reflects whether the setting is open. Click listeners
 * are attached first through the base binder.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.constant.AlertType
import com.valrevan.gps.databinding.ItemMsgAlarmSettingBinding

class AlarmSettingViewDelegate :
    BaseItemViewBinder<PushInfoItem, AlarmSettingViewDelegate.ViewHolder>() {

    class ViewHolder(viewBinding: ItemMsgAlarmSettingBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ItemMsgAlarmSettingBinding = viewBinding
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup) =
        ViewHolder(ItemMsgAlarmSettingBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: PushInfoItem) {
        super.bindClickListeners(holder, item)
        // The row view's own context is passed, so the icon and name are resolved with the
        // resources of the hosting screen.
        val imageResId = AlertType.getAlarmSettingIconId(holder.binding.root.context, item.value.type)
        holder.binding.alarmIcon.setImageResource(imageResId)
        holder.binding.alarmTv.text = AlertType.getName(holder.binding.root.context, item.value.type)
        // Both branches set an image, so a recycled holder never keeps the check state of the item
        // it showed before.
        if (item.value.isOpen) {
            holder.binding.checkIv.setImageResource(R.drawable.ic_check_selected)
        } else {
            holder.binding.checkIv.setImageResource(R.drawable.ic_check_unselected)
        }
    }
}
