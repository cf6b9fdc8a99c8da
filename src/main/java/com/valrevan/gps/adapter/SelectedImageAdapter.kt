/*
 * Shows a grid of picked image URLs plus one trailing "add" cell while fewer than maxCount images
 * are held. setData replaces the whole list and redraws. getItemCount and getItemViewType both
 * compare images.size with maxCount to decide whether that extra cell exists. onBindViewHolder
 * uses the view type to pick between the add-button and image layouts of the same holder. Clicks
 * go back to the caller through onAddClick or onDeleteClick.
 */
package com.valrevan.gps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valrevan.gps.databinding.ItemSelectedImageBinding

/**
 * Adapter for selected images
 * Shows selected images and an "add" button when not at max capacity
 */
class SelectedImageAdapter(
    private val maxCount: Int,
    private val onAddClick: () -> Unit,
    private val onDeleteClick: (position: Int) -> Unit
) : RecyclerView.Adapter<SelectedImageAdapter.ViewHolder>() {

    /**
     * Only setData changes this list, by clearing and refilling it.
     */
    private val images = mutableListOf<String>()

    inner class ViewHolder(val binding: ItemSelectedImageBinding) : RecyclerView.ViewHolder(binding.root) {

        // Sets all three views' visibility, so a holder that last showed an image is fully reset.
        fun showAddButton() {
            binding.ivImage.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
            binding.tvAddImage.visibility = View.VISIBLE
            binding.tvAddImage.setOnClickListener { onAddClick.invoke() }
        }

        fun bindImage(imageUrl: String) {
            binding.ivImage.visibility = View.VISIBLE
            binding.ivDelete.visibility = View.VISIBLE
            binding.tvAddImage.visibility = View.GONE

            Glide.with(itemView.context).load(imageUrl).into(binding.ivImage)

            binding.ivDelete.setOnClickListener {
                // adapterPosition is read when the delete icon is tapped, not when the row was
                // bound, so the index reflects the row's current place.
                onDeleteClick.invoke(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both view types inflate this one layout; the bind step decides which parts are visible.
        val binding = ItemSelectedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // Type 2 marks the add cell; every other position is bound to images[position].
        if (viewType == 2) {
            holder.showAddButton()
        } else {
            holder.bindImage(images[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With maxCount 3 and two images, position 2 is the add cell. With three images no
        // position qualifies, so every cell is type 1.
        return if (position == images.size && images.size < maxCount) 2 else 1
    }

    override fun getItemCount(): Int {
        // One extra slot for the add cell while below capacity: two images and maxCount 3 give 3
        // items, three images give 3.
        return if (images.size < maxCount) images.size + 1 else images.size
    }

    fun setData(newImages: List<String>) {
        images.clear()
        images.addAll(newImages)
        // Redraws every row because the whole list has been replaced.
        notifyDataSetChanged()
    }
}
