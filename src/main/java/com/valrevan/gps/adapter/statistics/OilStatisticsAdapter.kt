/*
 * Lists refuel records, showing a 1-based index, an up or down icon chosen by the sign of the
 * volume, the volume and a formatted time. setData copies the incoming list and redraws. getData
 * returns the adapter's own list. A tap on a row's action icon is forwarded with the row position
 * to the OnItemClickListener given to the secondary constructor.
 */
package com.valrevan.gps.adapter.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.RefuelData
import com.valrevan.gps.util.DateUtils
import java.util.Objects

/**
 * 油量统计，适配器
 */
class OilStatisticsAdapter() : RecyclerView.Adapter<OilStatisticsAdapter.ViewHolder>() {

    /**
     * Both lateinit fields are set only by the secondary constructor. If the no-arg constructor is
     * used, they must be assigned before RecyclerView binds, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    lateinit var refuelDataList: ArrayList<RefuelData>
    private var listener: OnItemClickListener? = null

    constructor(context: Context, listener: OnItemClickListener) : this() {
        this.context = context
        this.refuelDataList = ArrayList()
        this.listener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    fun setData(data: List<RefuelData>) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach the
        // adapter.
        refuelDataList = ArrayList(data)
        notifyDataSetChanged()
    }

    fun getData(): ArrayList<RefuelData> {
        // Returns the live backing list, so edits made through it change what the adapter shows
        // without notifying it.
        return refuelDataList
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var indexView: TextView
        var statusIcon: ImageView
        var volumeView: TextView
        var timeView: TextView
        var actionIcon: ImageView

        init {
            indexView = view.findViewById(R.id.tv_index)
            statusIcon = view.findViewById(R.id.iv_volume_status)
            volumeView = view.findViewById(R.id.tv_volume)
            timeView = view.findViewById(R.id.tv_refuel_time)
            actionIcon = view.findViewById(R.id.iv_action)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_oil_statistics, parent, false)
        return ViewHolder(Objects.requireNonNull(itemView))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Marks this holder as not recyclable, so a holder holding this row is not reused for
        // other rows.
        holder.setIsRecyclable(false)
        val data = refuelDataList[position]
        // Positions are 0-based, so the first row shows "1".
        holder.indexView.text = (position + 1).toString()
        // Only a strictly positive volume gets the increase icon. A volume of 0 or below gets the
        // decrease icon.
        if (data.volume > 0) {
            holder.statusIcon.setImageResource(R.drawable.ic_volume_increase)
        } else {
            holder.statusIcon.setImageResource(R.drawable.ic_volume_decrease)
        }
        holder.volumeView.text = data.volume.toString()
        // Formats refuleTime with the fixed pattern through DateUtils.formatUtcDate.
        holder.timeView.text = DateUtils.formatUtcDate("yyyy-MM-dd HH:mm:ss", data.refuleTime)
        // The click passes the position captured at bind time, not a position looked up at click
        // time.
        holder.actionIcon.setOnClickListener { onItemClicked(it, position) }
    }

    override fun getItemCount(): Int {
        return refuelDataList.size
    }

    // With no item click handler assigned, a click is ignored here.
    private fun onItemClicked(v: View, i: Int) {
        listener?.onItemClick(v, i)
    }
}
