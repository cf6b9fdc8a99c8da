/*
 * Renders a FunctionDefaultItem as a list row. createViewHolder inflates ItemMoreBinding without
 * attaching it to the parent, and bindItem fills the row's name and icon from the item's value
 * each time the row is bound or rebound.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemMoreBinding

class MoreViewDelegate :
    BaseItemViewBinder<FunctionDefaultItem, MoreViewDelegate.ViewHolder>() {
    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(ItemMoreBinding.inflate(layoutInflater, parent, false))
    }

    override fun bindItem(holder: ViewHolder, item: FunctionDefaultItem) {
        super.bindClickListeners(holder, item)
        holder.binding.apply {
            // value is nullable and dereferenced with !!, so binding an item whose value is null
            // throws.
            tvFunctionName.text = item.value!!.name
            ivFunctionIcon.setImageResource(item.value!!.image)
        }
    }

    class ViewHolder(val binding: ItemMoreBinding) : RecyclerView.ViewHolder(binding.root)
}
