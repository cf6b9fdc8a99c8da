/*
 * Shows a FunctionNullItem's name, info text and icon resource in an ItemFunctionBinding row.
 * onCreateViewHolder inflates the layout and onBindViewHolder fills the three views from the
 * item's value.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemFunctionBinding

class FunctionViewDelegate:
    BaseItemViewBinder<FunctionNullItem, FunctionViewDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: FunctionNullItem) {
        super.onBindItem(holder, item)
        // value is force-unwrapped on each of the three reads, so an item whose value is null
        // throws NullPointerException on bind.
        holder.binding.tvFunctionName.text = item.value!!.name
        holder.binding.tvFunctionInfo.text = item.value!!.info
        holder.binding.ivFunctionIcon.setImageResource(item.value!!.image)

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            ItemFunctionBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    class ViewHolder(val binding: ItemFunctionBinding): RecyclerView.ViewHolder(binding.root)

}
