/*
 * Backs a RecyclerView list of SearchLocation rows with single selection. setData swaps the whole
 * list and clears the selection. A row click stores that row's position and rebinds both the
 * previously and newly selected rows, so only one icon shows the selected state, then hands the
 * item to onItemSelected. selectedLocation exposes the current choice to the caller.
 */
package com.valrevan.gps.module.pet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.R
import com.valrevan.gps.bean.SearchLocation

class LocationSelectAdapter(
    private val onItemSelected: (SearchLocation) -> Unit
) : RecyclerView.Adapter<LocationSelectAdapter.ViewHolder>() {

    private val items = mutableListOf<SearchLocation>()

    /**
     * -1 means nothing is selected, and selectedLocation then returns null instead of indexing
     * into items.
     */
    private var selectedPosition = -1
    val selectedLocation: SearchLocation?
        get() = if (selectedPosition != -1) items[selectedPosition] else null

    // ViewHolder
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.yd)
        val detailView: TextView = itemView.findViewById(R.id.xd)
        val iconView: ImageView = itemView.findViewById(R.id.E1)
    }

    // 设置数据的方法
    fun setData(newData: List<SearchLocation>) {
        items.clear()
        items.addAll(newData)
        // The old index could point past the end or at a different entry in the new list, so the
        // selection is cleared together with the data.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.Q3, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.titleView.text = item.title
        holder.detailView.text = item.detail

        // 设置选中状态
        holder.iconView.isSelected = (selectedPosition == position)

        // 设置点击事件
        holder.itemView.setOnClickListener {
            val previousSelected = selectedPosition
            // bindingAdapterPosition is read at click time because the bound position may have
            // shifted since this listener was set.
            selectedPosition = holder.bindingAdapterPosition

            // 更新UI
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)

            // 回调选中事件
            onItemSelected(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
