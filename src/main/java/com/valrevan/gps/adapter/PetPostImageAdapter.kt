/*
 * Shows a fixed list of image URLs, each loaded into its cell by Glide. Tapping a cell passes that
 * cell's adapter position to onItemClick, so the caller can find the image in the same list it
 * supplied.
 */
package com.valrevan.gps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valrevan.gps.databinding.ItemPetPostImageBinding

class PetPostImageAdapter(
    private val images: List<String>, private val onItemClick: (position: Int) -> Unit
) : RecyclerView.Adapter<PetPostImageAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemPetPostImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The position is captured at bind time; because the list never changes, it still matches
         * the image when the cell is tapped.
         */
        fun bind(imageUrl: String, position: Int) {
            Glide.with(itemView.context).load(imageUrl).into(binding.ivImage)
            binding.root.setOnClickListener { onItemClick(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemPetPostImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The same index picks the URL and is passed on as the position reported by clicks.
        holder.bind(images[position], position)
    }

    override fun getItemCount() = images.size
}
