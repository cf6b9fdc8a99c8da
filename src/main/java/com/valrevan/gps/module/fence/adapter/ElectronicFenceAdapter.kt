/*
 * Renders a RecyclerView list of fence cards and group headers from items2, mapping each row kind
 * to a view type, layout and holder. Binding a card fills the name, car number and switch from the
 * FenceManager, then bindFenceInfo picks the icon and radius text by fence type and fills the
 * address. When no areaName is stored, resolveAddress geocodes a point asynchronously and writes
 * the result back into the bean, so later binds reuse it. items2 must be assigned before the
 * adapter is counted or bound.
 */
package com.valrevan.gps.module.fence.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.adapter.BaseRvAdapter
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.MapGeoUtils

class ElectronicFenceAdapter protected constructor() :
    BaseRvAdapter(null) {

    /**
     * Rows indexed by adapter position; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items2: List<ElectronicFenceItem>

    override fun getItemCount(): Int = items2.size

    /**
     * The numbers 1 and 2 are the only ones onCreateViewHolder accepts, so a new row kind needs a
     * case in both methods.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items2[position]) {
            is ElectronicFenceItem.FenceItem -> 1
            is ElectronicFenceItem.GroupHeaderItem -> 2
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // A non-recyclable holder is never rebound to another position, so a late geocode callback
        // from resolveAddress cannot overwrite the text of a row now showing a different fence.
        viewHolder.setIsRecyclable(false)
        val item = items2[pos]
        when (item) {
            is ElectronicFenceItem.FenceItem -> {
                viewHolder as ElectronicFenceViewHolder
                val bean = item.fence
                viewHolder.nameText.text = bean.name
                viewHolder.carNumText.text = "[" + bean.carNum + "]"
                bindFenceInfo(bean, viewHolder)
                viewHolder.actionLayout.setOnClickListener { v -> onDetailClick(bean, pos, v) }
                viewHolder.container.setOnClickListener { v -> onItemClick(bean, pos, v) }
                viewHolder.actionLayout.visibility = View.GONE
                viewHolder.activeSwitch.isChecked = bean.boundCar
                // The thumb drawable follows boundCar, the same flag used for isChecked, so switch
                // position and thumb agree after each bind.
                viewHolder.activeSwitch.thumbDrawable = if (bean.boundCar) {
                    ResourceUtils.getDrawable(R.drawable.B8)
                } else {
                    ResourceUtils.getDrawable(R.drawable.A8)
                }
                // No checked-change listener stays attached; the switch reacts to taps only
                // through the click listener below, which also receives the holder.
                viewHolder.activeSwitch.setOnCheckedChangeListener(null)
                viewHolder.activeSwitch.setOnClickListener { v ->
                    onAlertToggleClick(bean, pos, viewHolder, v)
                }
                viewHolder.alertButton.setOnClickListener { v -> onAlertRecordClick(bean, pos, v) }
            }
            is ElectronicFenceItem.GroupHeaderItem -> {
                (viewHolder as GroupTitleViewHolder).bindTitle(item.title)
            }
        }
    }

    /**
     * Inflates the card layout for type 1 and the header layout for type 2; any other viewType
     * throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> ElectronicFenceViewHolder(
                LayoutInflater.from(context).inflate(R.layout.u3, viewGroup, false)
            )
            2 -> GroupTitleViewHolder(
                LayoutInflater.from(context).inflate(R.layout.y3, viewGroup, false)
            )
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    private fun onDetailClick(bean: FenceManager, pos: Int, view: View) {
        throw NullPointerException()
    }

    private fun onItemClick(bean: FenceManager, pos: Int, view: View) {
        throw NullPointerException()
    }

    private fun onAlertRecordClick(bean: FenceManager, pos: Int, view: View) {
        AnalyticsTracker.trackClick("electricFence_alertRecord_click")
        throw NullPointerException()
    }

    /**
     * Records an analytics click chosen by the current boundCar: the stop event for a bound fence,
     * the activate event otherwise.
     */
    private fun onAlertToggleClick(
        bean: FenceManager,
        pos: Int,
        viewHolder: ElectronicFenceViewHolder,
        view: View,
    ) {
        if (bean.boundCar) {
            AnalyticsTracker.trackClick("electricFence_stopAlert_click")
            throw NullPointerException()
        } else {
            AnalyticsTracker.trackClick("electricFence_activateAlert_click")
            throw NullPointerException()
        }
    }

    /**
     * Looks up an address for one point through PosClient.geo, passing the coordinate pair twice.
     * Both callbacks write the same text to the holder and to bean.areaName: the found address, or
     * the R.string.B9 string on failure. Because areaName is then non-empty, the next
     * bindFenceInfo for this bean shows it without another lookup, even after a failure.
     */
    fun resolveAddress(
        bean: FenceManager,
        lat: Double,
        lon: Double,
        vh: ElectronicFenceViewHolder,
    ) {
        PosClient.geo(lat, lon, lat, lon, "", 105, false, object : PosClient.OnGEOListener {
            override fun onFail() {
                vh.addressText.text = context.resources.getString(R.string.B9)
                bean.areaName = context.resources.getString(R.string.B9)
            }

            override fun onSuccess(address: String) {
                vh.addressText.text = address
                bean.areaName = address
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun bindFenceInfo(bean: FenceManager, vh: ElectronicFenceViewHolder) {
        vh.icon.isSelected = bean.label == 2
        when (bean.type) {
            0 -> {
                vh.icon.setBackgroundResource(R.drawable.U8)
                if (AppUtils.isKmUnit()) {
                    // The label shows twice the radius, e.g. radius 500 is passed to
                    // formatDistance as 1000; the feet branch doubles radiusFt the same way.
                    vh.radiusText.text = "[" + AppUtils.formatDistance(bean.radius * 2) + "]"
                } else {
                    vh.radiusText.text = "[" + AppUtils.formatFeet(bean.radiusFt * 2) + "]"
                }
                // A stored areaName, or StringUtils.isEmpty(points) holding, shows areaName as is and skips the
                // lookup.
                if (!bean.areaName.isNullOrEmpty() || StringUtils.isEmpty(bean.points)) {
                    vh.addressText.text = bean.areaName
                } else {
                    // Circle centre is stored as "lon,lat"
                    val parts = bean.points.split(",")
                    // parts[1] is taken as latitude and parts[0] as longitude, e.g. points
                    // "113.9,22.5" gives lat 22.5 and lon 113.9.
                    resolveAddress(bean, parts[1].toDouble(), parts[0].toDouble(), vh)
                }
            }
            3 -> {
                vh.icon.setBackgroundResource(R.drawable.W8)
                vh.radiusText.text = ""
                if (!bean.areaName.isNullOrEmpty() || StringUtils.isEmpty(bean.points)) {
                    vh.addressText.text = bean.areaName
                } else {
                    // Type 3 parses the stored point list and geocodes the centre that
                    // MapGeoUtils.getCenterPoint computes for it.
                    val points = AppUtils.parseLatLngList(bean.points)
                    // The lookup runs only when CollectionUtils.isNotEmpty(points) holds; otherwise addressText keeps its
                    // current text.
                    if (CollectionUtils.isNotEmpty(points)) {
                        val center = MapGeoUtils.getCenterPoint(points)
                        resolveAddress(bean, center.latitude, center.longitude, vh)
                    }
                }
            }
            // Type 4 follows the type 3 path step by step and differs only in its icon.
            4 -> {
                vh.icon.setBackgroundResource(R.drawable.V8)
                vh.radiusText.text = ""
                if (!bean.areaName.isNullOrEmpty() || StringUtils.isEmpty(bean.points)) {
                    vh.addressText.text = bean.areaName
                } else {
                    val points = AppUtils.parseLatLngList(bean.points)
                    if (CollectionUtils.isNotEmpty(points)) {
                        val center = MapGeoUtils.getCenterPoint(points)
                        resolveAddress(bean, center.latitude, center.longitude, vh)
                    }
                }
            }
        }
    }

    /**
     * Resolves each child view once when the holder is created, so binds only set values on these
     * fields.
     */
    class ElectronicFenceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.E5)
        val nameText: TextView = itemView.findViewById(R.id.Bg)
        val radiusText: TextView = itemView.findViewById(R.id.zg)
        val actionLayout: LinearLayout = itemView.findViewById(R.id.q8)
        val carNumText: TextView = itemView.findViewById(R.id.mf)
        val addressText: TextView = itemView.findViewById(R.id.Ag)
        val container: ConstraintLayout = itemView.findViewById(R.id.x2)
        val activeSwitch: SwitchCompat = itemView.findViewById(R.id.yc)
        val alertButton: View = itemView.findViewById(R.id.Sn)
    }

    class GroupTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.Cg)
        fun bindTitle(label: String) {
            titleText.text = label
        }
    }

    companion object
}
