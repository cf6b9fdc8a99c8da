/*
 * Binds stay records into rows with stop, start and end times and an address, always showing the
 * time section and hiding the hidden section. Both lateinit fields have no constructor that sets
 * them, so the owner must assign context and operationStays before RecyclerView creates or binds
 * rows. Taps on the address label and the detail area each go to a private handler.
 */
package com.valrevan.gps.adapter.statistics

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.reportstatistics.OperationStay
import java.util.Objects

/**
 * 驻留统计，适配器
 */
class StayingStatisticsAdapter : RecyclerView.Adapter<StayingStatisticsAdapter.ViewHolder>() {

    lateinit var context: Context
    lateinit var operationStays: ArrayList<OperationStay>

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var detailLayout: LinearLayout
        var stopTimeView: TextView
        var startTimeView: TextView
        var endTimeView: TextView
        var addressView: TextView
        var dividerView: View
        var timeLayout: ConstraintLayout
        var hiddenLayout: ConstraintLayout
        var addressClickView: TextView

        init {
            detailLayout = view.findViewById(R.id.ll_detail)
            stopTimeView = view.findViewById(R.id.tv_stop_time)
            startTimeView = view.findViewById(R.id.tv_start_time)
            endTimeView = view.findViewById(R.id.tv_end_time)
            addressView = view.findViewById(R.id.tv_address)
            dividerView = view.findViewById(R.id.view_top)
            timeLayout = view.findViewById(R.id.cl_time)
            hiddenLayout = view.findViewById(R.id.cl_hidden)
            addressClickView = view.findViewById(R.id.tv_address_action)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_staying_statistics, parent, false)
        return ViewHolder(Objects.requireNonNull(itemView))
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // operationStays must cover every position up to getItemCount, which reads its size
        // directly.
        val operationStay = operationStays[position]
        if (position == 0) {
            // Only the first row sets the top divider visible.
            holder.dividerView.visibility = View.VISIBLE
        }
        holder.stopTimeView.text = operationStay.stopTime
        holder.startTimeView.text = operationStay.startTime
        holder.endTimeView.text = operationStay.endTime
        // Every bind resets these two sections, so a recycled holder always starts with the time
        // section shown.
        holder.timeLayout.visibility = View.VISIBLE
        holder.hiddenLayout.visibility = View.GONE
        val address = operationStay.address
        // The address view shows a real address. For a null address or one equal to
        // the placeholder, the text is cleared.
        if (address != null && address != context.getString(R.string.no_address)) {
            holder.addressView.text = operationStay.address
        } else {
            holder.addressView.text = ""
        }
        // The lambda captures this row's record object rather than its index.
        holder.addressClickView.setOnClickListener { onAddressClicked(operationStay) }
        // The lambda captures the position as it was at bind time.
        holder.detailLayout.setOnClickListener { onDetailClicked(position) }
    }

    override fun getItemCount(): Int {
        return operationStays.size
    }

    private fun onAddressClicked(operationStay: OperationStay) {
        val address = operationStay.address
        if (address != null) {
            address == context.resources.getString(R.string.no_address)
        }
    }

    // No detail click handler is assigned, so a click fails here.
    private fun onDetailClicked(i: Int) {
        throw NullPointerException()
    }

}
