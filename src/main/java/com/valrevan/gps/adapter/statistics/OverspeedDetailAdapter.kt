/*
 * Lists speeding records: speed shown with an "mph" suffix, point time and address. A row whose
 * address is null or equals the no_address placeholder starts an asynchronous PosClient.geo
 * lookup. The lookup callback writes the result into the bound holder and back into
 * speedingDetails, so later binds reuse it. Row taps go to the listener passed to the secondary
 * constructor. setList stores the caller's list by reference.
 */
package com.valrevan.gps.adapter.statistics

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.SpeedingDetial
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.util.AppUtils
import java.util.Objects

/**
 * 超速，明细，适配器
 */
class OverspeedDetailAdapter() : RecyclerView.Adapter<OverspeedDetailAdapter.ViewHolder>() {

    lateinit var context: Context
    /**
     * Like context, this is assigned only by the secondary constructor or setList and must be set
     * before binding.
     */
    lateinit var speedingDetails: ArrayList<SpeedingDetial>
    private var listener: OnItemClickListener? = null

    constructor(context: Context, listener: OnItemClickListener) : this() {
        this.context = context
        this.speedingDetails = ArrayList()
        this.listener = listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(v: View, position: Int)
    }

    fun getList(): ArrayList<SpeedingDetial> {
        // Returns the live list itself, not a copy.
        return speedingDetails
    }

    fun setList(list: ArrayList<SpeedingDetial>) {
        // Keeps the caller's list by reference, so clearData later empties that same list object.
        speedingDetails = list
        notifyDataSetChanged()
    }

    fun clearData() {
        speedingDetails.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_overspeed_detail, parent, false)
        return ViewHolder(Objects.requireNonNull(itemView))
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Holders are made non-recyclable, so a late geocode callback writes into a holder that
        // was not reused for another row.
        holder.setIsRecyclable(false)
        val speedingDetial = speedingDetails[position]
        // Passes the speed as a Double to AppUtils.kmToMileString and appends the literal "mph".
        var str = AppUtils.kmToMileString(speedingDetial.speed * 1.0) + "mph"
        holder.speedView.text = str
        holder.timeView.text = speedingDetial.pointDt
        val addres = speedingDetial.address
        // The placeholder counts as unknown. A failed lookup stores the placeholder, so the next
        // bind of that row queries again.
        if (addres == null || addres == context.resources.getString(R.string.no_address)) {
            PosClient.geo(
                speedingDetial.lat, speedingDetial.lon, speedingDetial.latc, speedingDetial.lonc,
                speedingDetial.carId.toString(), 102, false,
                object : PosClient.OnGEOListener {
                    override fun onSuccess(address: String) {
                        holder.addressView.text = address
                        // The field is read when the callback runs. The check skips the write if
                        // the list has since been cleared or shrunk below this position.
                        if (speedingDetails.size != 0 && position < speedingDetails.size) {
                            speedingDetails[position].address = address
                        }
                    }

                    override fun onFail() {
                        // On failure both the view and the cached record get the no_address
                        // string.
                        holder.addressView.text = context.resources.getString(R.string.no_address)
                        if (speedingDetails.size != 0 && position < speedingDetails.size) {
                            speedingDetails[position].address =
                                context.resources.getString(R.string.no_address)
                        }
                    }
                })
        } else {
            holder.addressView.text = speedingDetial.address
        }
        // Passes the position captured at this bind to the click handler.
        holder.containerLayout.setOnClickListener { onItemClicked(it, position) }
    }

    override fun getItemCount(): Int {
        return speedingDetails.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var speedView: TextView
        var timeView: TextView
        var addressView: TextView
        var containerLayout: LinearLayout

        init {
            speedView = view.findViewById(R.id.tv_speed)
            timeView = view.findViewById(R.id.tv_point_time)
            addressView = view.findViewById(R.id.tv_address)
            containerLayout = view.findViewById(R.id.ll_item)
        }
    }

    // With no item click handler assigned, a click fails here.
    private fun onItemClicked(v: View, i: Int) {
        listener!!.onItemClick(v, i)
    }
}
