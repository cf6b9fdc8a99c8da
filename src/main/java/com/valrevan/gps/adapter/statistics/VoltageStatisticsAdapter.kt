/*
 * Shows one row per CarVoltageOverview in a RecyclerView, with the row's number, machine name,
 * status text, voltage, a location entry and a detail entry. Assign context and overviews before
 * attaching the adapter, because onCreateViewHolder and getItemCount read them. Each click hands
 * this adapter, the row position and the clicked view to a private handler.
 */
package com.valrevan.gps.adapter.statistics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.CarVoltageOverview

@StabilityInferred(parameters = 0)
class VoltageStatisticsAdapter : RecyclerView.Adapter<VoltageStatisticsAdapter.ViewHolder>() {

    lateinit var context: Context
    /**
     * Being lateinit, reading either property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var overviews: ArrayList<CarVoltageOverview>

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is kept out of reuse for other positions, so per-row state, such as a hidden
        // location entry, stays with this row.
        holder.setIsRecyclable(false)
        val overview = overviews[position]
        holder.numberText.text = "${overview.number}"
        holder.machineNameText.text = overview.machineName
        // acc has three states: true and false each pick a string resource, and null shows "-".
        if (overview.acc != null) {
            if (overview.acc == true) {
                holder.statusText.text = context.getString(R.string.Ja)
            } else if (overview.acc == false) {
                holder.statusText.text = context.getString(R.string.i2)
            }
        } else {
            holder.statusText.text = "-"
        }
        holder.volText.text = overview.vol
        // Both coordinates must be present. For example, lat set with latC null hides the entry.
        if (overview.lat != null && overview.latC != null) {
            // The lambda captures position at bind time rather than reading it when clicked.
            holder.locationLayout.setOnClickListener { onLocateClick(this, position, it) }
        } else {
            // No position available: hide the location entry and swallow clicks
            holder.locationLayout.visibility = View.INVISIBLE
            holder.locationLayout.setOnClickListener { }
        }

        holder.detailLayout.setOnClickListener { onDetailClick(this, position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.h4, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return overviews.size
    }

    private fun onLocateClick(adapter: VoltageStatisticsAdapter, position: Int, view: View) {
    }

    private fun onDetailClick(adapter: VoltageStatisticsAdapter, position: Int, view: View) {
    }

    /**
     * Views are looked up once, when the holder is created, and reused on each bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val detailLayout: LinearLayout = itemView.findViewById(R.id.M9)
        val numberText: TextView = itemView.findViewById(R.id.Mi)
        val machineNameText: TextView = itemView.findViewById(R.id.Rf)
        val volText: TextView = itemView.findViewById(R.id.pn)
        val statusText: TextView = itemView.findViewById(R.id.Hd)
        val statusIcon: ImageView = itemView.findViewById(R.id.x4)
        val locationLayout: LinearLayout = itemView.findViewById(R.id.a8)
    }
}
