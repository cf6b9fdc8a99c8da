/*
 * Binds an AlarmItem to one alarm record row of a RecyclerView list. Click listeners are attached
 * first through the base binder, then the row gets its address, friendly time, an icon chosen by
 * alarm type, a device label followed by the machine name, and the alarm type name. When no
 * address is stored, it is looked up from both coordinate pairs. A successful lookup is written
 * back onto the item, so that item's later binds skip the lookup.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.constant.AlertType
import com.valrevan.gps.databinding.ItemFenceAlarmBinding
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.util.DateUtils

class AlarmRecordViewDelegate : BaseItemViewBinder<AlarmItem, AlarmRecordViewDelegate.ViewHolder>() {

    class ViewHolder(viewBinding: ItemFenceAlarmBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ItemFenceAlarmBinding = viewBinding
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup) =
        ViewHolder(ItemFenceAlarmBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: AlarmItem) {
        super.bindClickListeners(holder, item)
        // When StringUtils.isEmpty accepts the stored address, it is looked up from the coordinates. A non-null
        // result is cached on the item, and a failure leaves it unchanged.
        if (StringUtils.isEmpty(item.value.address)) {
            holder.binding.tvAddressContent.setAddressPoint(
                item.value.lat,
                item.value.lon,
                item.value.latC,
                item.value.lonC,
                106,
                object : PosClient.OnGEOListener {
                    override fun onSuccess(address: String?) {
                        address?.let {
                            // Storing the address on the item means the next bind of this item
                            // takes the else branch and sets the text directly.
                            item.value.address = it
                        }
                    }

                    override fun onFail() {}
                })
        } else {
            holder.binding.tvAddressContent.text = item.value.address
        }
        // The application context is used rather than the row's context, so the formatting does
        // not depend on the hosting view.
        holder.binding.tvTime.text = DateUtils.formatFriendlyTime(Utils.getApp().applicationContext, item.value.alarmTime)
        // these alarm types use the alternate icon
        val pos = when (item.value.alarmType) {
            // For example, alarm type 19 gets the special icon, while type 5 falls through to the
            // default icon.
            6 -> R.drawable.ic_alarm_record_special
            19 -> R.drawable.ic_alarm_record_special
            27 -> R.drawable.ic_alarm_record_special
            29 -> R.drawable.ic_alarm_record_special

            else -> R.drawable.ic_alarm_record_default
        }
        holder.binding.ivIcon.setImageResource(pos)

        AlertType.getIconId(Utils.getApp().applicationContext, item.value.alarmType)
        val name = item.value.machineName
        // SpanUtils applies the foreground colour to the most recently appended span, so only the
        // machine name is coloured and the label keeps the default text colour.
        SpanUtils.with(holder.binding.tvMachineName)
            .append(StringUtils.getString(R.string.alarm_device_label))
            .append(name)
            .setForegroundColor(ColorUtils.getColor(R.color.alarm_machine_name))
            .create()

        // The same alarmType drives both the icon above and this label, so the two always describe
        // one type.
        holder.binding.tvTypeName.text = AlertType.getName(Utils.getApp().applicationContext, item.value.alarmType)
    }
}
