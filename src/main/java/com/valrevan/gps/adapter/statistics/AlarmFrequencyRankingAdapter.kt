/*
 * Binds a ranked list of machines and their alarm counts, taking its items and context from
 * BaseRvAdapter. Each entry in items is cast to AlarmCountRank at bind time. The row shows the
 * machine name and the count followed by a localized unit. The row's top view is resized so that
 * the first row stands taller than the rest.
 */
package com.valrevan.gps.adapter.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.BaseRvAdapter
import com.valrevan.gps.bean.statistics.AlarmCountRank
import java.util.Objects

/**
 * 报警次数排行，适配器
 */
class AlarmFrequencyRankingAdapter(ctx: Context) : BaseRvAdapter(ctx) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_alarm_frequency_ranking, parent, false)
        // requireNonNull throws a NullPointerException right away if inflation yields null,
        // instead of failing later inside the holder.
        return AlarmFrequencyRankingViewHolder(Objects.requireNonNull(itemView))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AlarmFrequencyRankingViewHolder
        // Every entry in the inherited items list must be an AlarmCountRank, or this cast throws
        // ClassCastException.
        val rank = items[position] as AlarmCountRank
        viewHolder.machineNameView.text = rank.machineName
        // A count of 5 is shown as "5" directly followed by the alarm_count_unit string, with no
        // separator added.
        viewHolder.alarmCountView.text =
            rank.alarmCount.toString() + context.resources.getString(R.string.alarm_count_unit)
        // The first row's top view is 30dp high and every other row's is 15dp. Fresh LayoutParams
        // are assigned on every bind, so a recycled holder always gets the height for its new
        // position.
        if (position == 0) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(30f)
            )
            // The new params replace any constraints from the layout XML, so the top anchor has to
            // be set again here.
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            viewHolder.containerView.layoutParams = layoutParams
        } else {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(15f)
            )
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            viewHolder.containerView.layoutParams = layoutParams
        }
    }

    /**
     * Looks up the row's child views once at creation so binding does no findViewById calls.
     */
    class AlarmFrequencyRankingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var iconView: ImageView
        var machineNameView: TextView
        var rankView: TextView
        var alarmCountView: TextView
        var containerView: View

        init {
            iconView = view.findViewById(R.id.iv_rank_icon)
            machineNameView = view.findViewById(R.id.tv_machine_name)
            rankView = view.findViewById(R.id.tv_rank)
            alarmCountView = view.findViewById(R.id.tv_alarm_count)
            containerView = view.findViewById(R.id.view_top)
        }
    }
}
