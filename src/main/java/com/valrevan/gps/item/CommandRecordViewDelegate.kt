/*
 * Fills a command record row from a CommandRecordItem. onCreateViewHolder inflates
 * ItemCommandRecordBinding and stores the Context it is given in the shared context field.
 * onBindViewHolder then uses that field to build labelled text for the send time, response time,
 * status, command type and response. The state value chooses the status icon and text, and
 * sendType chooses the command type label. Because context is lateinit, a bind on this delegate
 * works only after onCreateViewHolder has run on the same instance.
 */
package com.valrevan.gps.item

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemCommandRecordBinding
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.TextFormatter

class CommandRecordViewDelegate:
    BaseItemViewBinder<CommandRecordItem, CommandRecordViewDelegate.ViewHolder>() {

    //全局context
    lateinit var context: Context

    @RequiresApi(Build.VERSION_CODES.HONEYCOMB)
    override fun onBindViewHolder(holder: ViewHolder, item: CommandRecordItem) {
        super.onBindItem(holder, item)

        // The send time is shown as the label string, then ":  ", then DateUtils.utcIsoToMdyHms
        // applied to sendTime.
        holder.binding.tvSendTime.text = context.getString(R.string.Lf) + ":  " + DateUtils.utcIsoToMdyHms(item.value.sendTime)

        // If StringUtils.isEmpty holds for respTime, a dash is shown instead of a formatted time.
        holder.binding.tvResponseTime.text = context.getString(R.string.gf) + ":  " + if (StringUtils.isEmpty(item.value.respTime)) "-" else DateUtils.utcIsoToMdyHms(item.value.respTime)
        // Only states 0 through 5 are handled. For any other value, ivOval, tvResponseStatus and
        // tvCommandDate keep whatever an earlier bind of this holder put there.
        when(item.value.state) {
            0 -> {
                holder.binding.ivOval.setImageResource(R.drawable.d9)
                holder.binding.tvResponseStatus.text = context.getString(R.string.ff) + "："+ context.getString(R.string.s8)
                // tvCommandDate joins orderName, a status string, two spaces and the first
                // space-separated token of the formatted send time. For example, a formatted value
                // "A B" contributes only "A".
                holder.binding.tvCommandDate.text = item.value.orderName + context.getString(R.string.i5) + "  " + DateUtils.utcIsoToMdyHms(item.value.sendTime).split(" ")[0]
            }
            1 -> {
                holder.binding.ivOval.setImageResource(R.drawable.d9)
                holder.binding.tvResponseStatus.text = context.getString(R.string.ff) + "："+ context.getString(R.string.i5)
                // States 0, 1, 2 and 5 share drawable d9 and put R.string.i5 in the command date.
                // Only their status text differs.
                holder.binding.tvCommandDate.text = item.value.orderName + context.getString(R.string.i5) + "  " + DateUtils.utcIsoToMdyHms(item.value.sendTime).split(" ")[0]
            }
            2 -> {
                holder.binding.ivOval.setImageResource(R.drawable.d9)
                holder.binding.tvResponseStatus.text = context.getString(R.string.ff) + "："+ context.getString(R.string.O0)
                holder.binding.tvCommandDate.text = item.value.orderName + context.getString(R.string.i5) + "  " + DateUtils.utcIsoToMdyHms(item.value.sendTime).split(" ")[0]
            }
            3 -> {
                holder.binding.ivOval.setImageResource(R.drawable.F1)
                holder.binding.tvResponseStatus.text = context.getString(R.string.ff) + "："+ context.getString(R.string.d5)
                // States 3 and 4 use their own string in both the status text and the command
                // date, and each has its own drawable.
                holder.binding.tvCommandDate.text = item.value.orderName + context.getString(R.string.d5) + "  " + DateUtils.utcIsoToMdyHms(item.value.sendTime).split(" ")[0]
            }
            4 -> {
                holder.binding.ivOval.setImageResource(R.drawable.G1)
                holder.binding.tvResponseStatus.text = context.getString(R.string.ff) + "："+ context.getString(R.string.c5)
                holder.binding.tvCommandDate.text = item.value.orderName + context.getString(R.string.c5) + "  " + DateUtils.utcIsoToMdyHms(item.value.sendTime).split(" ")[0]
            }
            5 -> {
                holder.binding.ivOval.setImageResource(R.drawable.d9)
                holder.binding.tvResponseStatus.text = context.getString(R.string.ff) + "："+ context.getString(R.string.r8)
                holder.binding.tvCommandDate.text = item.value.orderName + context.getString(R.string.i5) + "  " + DateUtils.utcIsoToMdyHms(item.value.sendTime).split(" ")[0]
            }
        }
        // Only sendType 0 and 1 set tvCommandType. Any other value leaves the text from a previous
        // bind.
        when(item.value.sendType) {
            0 -> {
                holder.binding.tvCommandType.text = context.getString(R.string.P2) + ":  " + context.getString(R.string.Ia)
            }
            1 -> {
                holder.binding.tvCommandType.text = context.getString(R.string.P2) + ":  " + context.getString(R.string.wa)
            }
        }
        holder.binding.tvResponseInfo.text = context.getString(R.string.ef) + ":  " + item.value.response
        // A new listener is set on every bind, so a tap copies the response of the item last bound
        // to this holder. The copy uses the row's own view context, not the stored field.
        holder.binding.tvResponseInfo.setOnClickListener(View.OnClickListener {
            TextFormatter.copyToClipboard(holder.binding.root.context, item.value.response)
        })
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        // Each call overwrites the shared field, so every later bind uses the most recent Context
        // passed here.
        this.context = context
        return ViewHolder(
            ItemCommandRecordBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    /**
     * Holds the generated binding so bind code reaches the views directly through typed fields.
     */
    class ViewHolder(val binding: ItemCommandRecordBinding): RecyclerView.ViewHolder(binding.root)

}
