/*
 * Binds an AlarmSettingItem to one row that has a name, an on/off switch, an optional help icon
 * and a value text. Taps on the switch's click area and on the help icon are dispatched through
 * the base binder with the same extra string. The value text shows a unit only for some open
 * types; every other case clears it.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemAlarmSettingBinding

class AlarmViewDelegate : BaseItemViewBinder<AlarmSettingItem, AlarmViewDelegate.ViewHolder>() {

    class ViewHolder(viewBinding: ItemAlarmSettingBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ItemAlarmSettingBinding = viewBinding
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup) =
        ViewHolder(ItemAlarmSettingBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: AlarmSettingItem) {
        super.bindClickListeners(holder, item)
        holder.binding.tvItemAlarmName.text = item.value.name
        holder.binding.switchItemAlarm.isChecked = item.value.isOpen
        // The help icon is hidden when tips is null and shown otherwise, even if tips is empty.
        holder.binding.ivItemAlarmHelp.visibility =
            if (item.value.tips == null) View.GONE else View.VISIBLE

        // Both listeners pass the same extra string, so a handler tells the two taps apart by the
        // clicked view, not by the extra.
        holder.binding.switchItemAlarmClick.setOnClickListener {
            dispatchClickWithExtra(it, item, holder, StringUtils.getString(R.string.alarm_setting_click))
        }

        holder.binding.ivItemAlarmHelp.setOnClickListener {
            dispatchClickWithExtra(it, item, holder, StringUtils.getString(R.string.alarm_setting_click))
        }

        if (item.value.isOpen) {
            // Types 1 and 8 use km/h and type 10 uses h. Any other open type clears the value text
            // and returns here.
            val unit = when (item.value.type) {
                1 -> "km/h"
                8 -> "km/h"
                10 -> "h"
                else -> {
                    holder.binding.tvItemAlarmValue.text = ""
                    return
                }
            }
            // For example, an open type 1 with value 80 shows "(80km/h)", and type 10 with value 3
            // shows "(3h)".
            holder.binding.tvItemAlarmValue.text = "(${item.value.value}${unit})"
        } else {
            // The text is cleared explicitly because a recycled holder may still show the value of
            // its previous item.
            holder.binding.tvItemAlarmValue.text = ""
        }

    }
}
