/*
 * Binds a voice record row: date, duration, an unread marker and a vocals marker, with a layout
 * that depends on two shared values in AppSession. When tracking is false, the checkbox is hidden.
 * The row is highlighted with its operation bar if AppSession.listAdapter is a VoiceItem whose
 * recTime equals this item's. When tracking is true, the checkbox shows isSelected and normal
 * colors apply. The shared values are read only during bind, so a row reflects a change to them
 * only after it is bound again.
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
import com.valrevan.gps.databinding.ItemHightRecordBinding
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.TimeFormatter

class HdVoiceViewDelegate: BaseItemViewBinder<VoiceEmptyItem, HdVoiceViewDelegate.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, item: VoiceEmptyItem) {
        super.onBindItem(holder, item)
        // recTime is formatted with DateUtils.formatUtcDate using the pattern given here.
        holder.binding.tvDate.text = DateUtils.formatUtcDate("yyyy-MM-dd HH:mm:ss", item.value!!.recTime)
        // duration is multiplied by 1000 before formatting. For example, 65 is passed as 65000.
        holder.binding.tvDuration.text = TimeFormatter.formatDuration(item.value!!.duration * 1000)
        // The unread marker is visible only when state is 0.
        holder.binding.ivUnread.visibility = if (item.value!!.state ==0)
            View.VISIBLE else View.GONE
        //人声  1是人声
        holder.binding.ivVocals.visibility = if ((item.value as Voice).voiceIdentification == 1)
            View.VISIBLE else View.GONE
        //正在播放的录音
        val listAdapter = AppSession.listAdapter
        //是否处于选择状态，当处于选择状态时 不显示操作按钮
        if (!AppSession.tracking) {
            // The checkbox is unchecked and hidden so a recycled holder does not show a check left
            // from selection mode.
            holder.binding.checkBox.isChecked = false
            holder.binding.checkBox.visibility = View.GONE
            holder.binding.viewRight.visibility = View.VISIBLE

            // Matching is by recTime alone, so any row whose recTime equals the current item's is
            // highlighted.
            if (listAdapter != null && listAdapter is VoiceItem && listAdapter.value.recTime == item.value!!.recTime) {
                //播放中，高亮颜色
                holder.binding.tvDate.setTextColor(holder.binding.root.context.resources.getColor(R.color.n))
                holder.binding.tvDuration.setTextColor(holder.binding.root.context.resources.getColor(R.color.n))
                // The highlight sets a drawable background. The other branches replace it with a
                // plain color, so every branch sets the same set of views and a recycled row is
                // fully reset.
                holder.binding.root.setBackground(holder.binding.root.context.resources.getDrawable(R.drawable.i9))
                holder.binding.viewLine.visibility = View.VISIBLE
                holder.binding.viewOperate.visibility = View.VISIBLE
                holder.binding.ivMore.visibility = View.GONE

            }else {
                //正常颜色
                holder.binding.tvDate.setTextColor(holder.binding.root.context.resources.getColor(R.color.l))
                holder.binding.tvDuration.setTextColor(holder.binding.root.context.resources.getColor(R.color.C))
                holder.binding.root.setBackgroundColor(holder.binding.root.context.resources.getColor(R.color.o0))
                holder.binding.viewLine.visibility = View.GONE
                holder.binding.viewOperate.visibility = View.GONE
                holder.binding.ivMore.visibility = View.VISIBLE
            }
        }else {
            // In selection mode the checkbox mirrors the item's isSelected flag.
            holder.binding.checkBox.isChecked = item.value!!.isSelected
            holder.binding.checkBox.visibility = View.VISIBLE
            holder.binding.viewRight.visibility = View.GONE
            //正常颜色
            holder.binding.tvDate.setTextColor(holder.binding.root.context.resources.getColor(R.color.l))
            holder.binding.tvDuration.setTextColor(holder.binding.root.context.resources.getColor(R.color.C))
            holder.binding.root.setBackgroundColor(holder.binding.root.context.resources.getColor(R.color.o0))
            holder.binding.viewLine.visibility = View.GONE
            holder.binding.viewOperate.visibility = View.GONE
            holder.binding.ivMore.visibility = View.VISIBLE
        }

        // All three buttons pass the same extra string. The clicked view passed as it is what
        // tells the handlers apart.
        holder.binding.ivDel.setOnClickListener(View.OnClickListener {
            dispatchClickWithExtra(it, item, holder,StringUtils.getString(R.string.xh))
        })
        holder.binding.ivShare.setOnClickListener(View.OnClickListener {
            dispatchClickWithExtra(it, item, holder,StringUtils.getString(R.string.xh))
        })
        holder.binding.ivMore.setOnClickListener(View.OnClickListener {
            dispatchClickWithExtra(it, item, holder,StringUtils.getString(R.string.xh))
        })
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemHightRecordBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    class ViewHolder(val binding: ItemHightRecordBinding): RecyclerView.ViewHolder(binding.root)
}
