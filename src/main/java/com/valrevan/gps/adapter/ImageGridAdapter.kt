/*
 * Shows PetAlbumItem covers in a grid. Each cell loads proFileCoverUrl with Glide, or clears the
 * image when the URL is null. It shows the multiple-photos marker per item and passes the bound
 * item to onItemClickListener when the cell is tapped.
 */
package com.valrevan.gps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.bean.PetAlbumItem

class ImageGridAdapter(private var items: List<PetAlbumItem>) :
    RecyclerView.Adapter<ImageGridAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    var onItemClickListener: ((PetAlbumItem) -> Unit)? = null

    /**
     * Swaps only the list reference; the caller must notify the adapter for the grid to redraw.
     */
    fun setNewData(newItems: List<PetAlbumItem>) {
        items = newItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_grid, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items?.get(position)
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_cover)

        val petAlbumDetail = item?.proFileCoverUrl

        holder.itemView.findViewById<ImageView>(R.id.iv_multiple).visibility = if (item!!.hasMultiplePhotos) View.VISIBLE else View.GONE

        // Clearing the ImageView when there is no URL keeps a recycled cell from showing the
        // previous item's cover.
        if (petAlbumDetail !== null)
        Glide.with(holder.itemView.context)
            .load(item?.proFileCoverUrl)
            .into(imageView)
        else Glide.with(holder.itemView.context).clear(imageView)

        // The item captured at bind time is what the listener receives.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
