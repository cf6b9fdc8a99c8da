/*
 * Shows a FunctionEmptyItem's name and icon resource in an ItemExtraServiceBinding row. The layout
 * is inflated once per holder and filled on each bind.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemExtraServiceBinding

class ExtraServiceViewDelegate:
    BaseItemViewBinder<FunctionEmptyItem, ExtraServiceViewDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: FunctionEmptyItem) {
        super.onBindItem(holder, item)
        // value is force-unwrapped here and on the next line, so an item with a null value throws
        // NullPointerException during bind.
        holder.binding.tvFunctionName.text = item.value!!.name
        holder.binding.ivFunctionIcon.setImageResource(item.value!!.image)

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        return ViewHolder(
            ItemExtraServiceBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    class ViewHolder(val binding: ItemExtraServiceBinding): RecyclerView.ViewHolder(binding.root)

}
