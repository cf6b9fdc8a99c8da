/*
 * Binds a VoiceItem to a recording row with a date, duration, unread and voice marks, and an
 * inline player. The row has three states. Edit mode (AppSession.isEditMode) shows a check box and
 * hides the playback controls; a normal unselected row is collapsed. A normal selected row expands
 * with a seek bar, elapsed and total time, and the operate buttons. The seek bar reaches the
 * player only through EventBus posts. The delegate-wide seeking flag is shared by all rows and
 * stops playback updates from moving the thumb while a drag is in progress.
 */
package com.valrevan.gps.item

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemRecordBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.TimeFormatter

class RecordViewDelegate : BaseItemViewBinder<VoiceItem, RecordViewDelegate.ViewHolder>() {

    // True while the user drags the seek bar
    var seeking: Boolean? = false

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemRecordBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindItem(holder: ViewHolder, item: VoiceItem) {
        super.bindClickListeners(holder, item)
        holder.binding.apply {
            tvDate.text = DateUtils.formatUtcDate(
                "yyyy-MM-dd HH:mm:ss",
                item.value.recTime
            )
            // duration is multiplied by 1000 before formatting while position is formatted as is,
            // so position is kept in the unit of duration × 1000.
            val duration = TimeFormatter.formatDuration(item.value.duration * 1000)
            tvDuration.text = duration
            tvTotal.text = duration
            tvTime.text = TimeFormatter.formatDuration((item.value.position).toInt())
            // state 0 shows the unread mark, and voiceIdentification 1 shows the vocal icon.
            ivUnread.visibility = if (item.value.state == 0) View.VISIBLE else View.GONE
            ivVocals.visibility = if (item.value.voiceIdentification == 1) View.VISIBLE else View.GONE

            // In edit mode isSelected drives the check box; outside edit mode the same flag marks
            // the expanded row.
            if (AppSession.isEditMode) {
                checkBox.isChecked = item.value.isSelected
                checkBox.visibility = View.VISIBLE
                viewRight.visibility = View.GONE
                tvDate.setTextColor(ColorUtils.getColor(R.color.l))
                tvDuration.setTextColor(ColorUtils.getColor(R.color.C))
                root.setBackgroundColor(ColorUtils.getColor(R.color.o0))
                viewLine.visibility = View.GONE
                viewOperate.visibility = View.GONE
                ivMore.visibility = View.VISIBLE
                tvDuration.visibility = View.VISIBLE
                seekBar.visibility = View.GONE
                tvTime.visibility = View.GONE
                tvTotal.visibility = View.GONE
            } else {
                // Leaving edit mode unchecks the box on screen but does not touch
                // item.value.isSelected, so a selected item becomes the expanded row.
                checkBox.isChecked = false
                checkBox.visibility = View.GONE
                viewRight.visibility = View.VISIBLE
                viewLine.visibility = View.VISIBLE
                // The icon is reset to S7 first, and the expanded branches below may replace it.
                viewLine.setImageResource(R.drawable.S7)
                if (item.value.isSelected) {
                    root.background =
                        ContextCompat.getDrawable(MyApplication.instance, R.drawable.i9)
                    tvDate.setTextColor(ColorUtils.getColor(R.color.n))
                    viewOperate.visibility = View.VISIBLE
                    ivMore.visibility = View.GONE
                    tvDuration.visibility = View.GONE

                    seekBar.visibility = View.VISIBLE
                    tvTime.visibility = View.VISIBLE
                    tvTotal.visibility = View.VISIBLE
                    if (item.value.isPlaying) {
                        // The thumb is moved to sortIndex only when seeking is false, so playback
                        // updates do not overwrite a drag in progress.
                        if (seeking == false) {
                            holder.binding.seekBar.progress = item.value.sortIndex
                        }
                        // This stops the parent list from intercepting the drag; returning false
                        // still lets the SeekBar handle the touch itself.
                        holder.binding.seekBar.setOnTouchListener { view, _ ->
                            view?.parent?.requestDisallowInterceptTouchEvent(true)
                            false
                        }
                        holder.binding.seekBar.setOnSeekBarChangeListener(object :
                            SeekBar.OnSeekBarChangeListener {
                            override fun onProgressChanged(
                                seekBar: SeekBar?,
                                progress: Int,
                                fromUser: Boolean
                            ) {
                            }

                            // The flag is raised before record_play_state is posted with false, so
                            // binds during the drag leave the thumb alone.
                            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                                seeking = true
                                EventBus.post("record_play_state", false)
                            }

                            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                                seeking = false
                                seekBar?.progress?.let {
                                    item.value.sortIndex = it
                                    // duration × progress × 10 equals duration × 1000 × progress /
                                    // 100. For example, duration 30 and progress 50 give 15000,
                                    // half of the 30000 shown as the total.
                                    item.value.position = (item.value.duration * it * 10).toLong()
                                    EventBus.post("record_progress", item.value)
                                }
                                // record_play_state is posted back as true only when repeatTimes
                                // is 1; other values leave the false that was posted when the drag
                                // began.
                                if (1 == item.value.repeatTimes) {
                                    EventBus.post("record_play_state", true)
                                }
                            }
                        })
                        // While playing, repeatTimes picks the viewLine icon: W7 for 1, T7 for 2;
                        // any other value keeps the S7 set above.
                        if (1 == item.value.repeatTimes) {
                            viewLine.setImageResource(R.drawable.W7)
                        } else if (2 == item.value.repeatTimes) {
                            viewLine.setImageResource(R.drawable.T7)
                        }
                    } else {
                        // A selected row that is not playing shows T7 and gets no new seek bar
                        // listeners on this bind.
                        viewLine.setImageResource(R.drawable.T7)
                    }
                } else {
                    tvDate.setTextColor(ColorUtils.getColor(R.color.l))
                    viewOperate.visibility = View.GONE
                    ivMore.visibility = View.VISIBLE
                    tvDuration.visibility = View.VISIBLE
                    seekBar.visibility = View.GONE
                    tvTime.visibility = View.GONE
                    tvTotal.visibility = View.GONE
                    // A collapsed row gets the same background colour as edit mode, replacing the
                    // drawable an expanded bind may have set.
                    root.setBackgroundColor(ColorUtils.getColor(R.color.o0))
                    viewLine.setImageResource(R.drawable.S7)
                }
            }
        }
        // These four listeners are set on every bind, replacing those of the previous item. All of
        // them send the same R.string.xh extra, so a receiver tells them apart only by the clicked
        // view.
        holder.binding.ivDel.setOnClickListener {
            dispatchClickWithExtra(it, item, holder, StringUtils.getString(R.string.xh))
        }
        holder.binding.ivShare.setOnClickListener {
            dispatchClickWithExtra(it, item, holder, StringUtils.getString(R.string.xh))
        }
        holder.binding.ivMore.setOnClickListener {
            dispatchClickWithExtra(it, item, holder, StringUtils.getString(R.string.xh))
        }
        holder.binding.viewLine.setOnClickListener {
            dispatchClickWithExtra(it, item, holder, StringUtils.getString(R.string.xh))
        }
    }

    class ViewHolder(val binding: ItemRecordBinding) : RecyclerView.ViewHolder(binding.root)
}
