/*
 * Binds a CommandItem to one row of a RecyclerView list, showing the command's name and its
 * history text. Click listeners are attached first through the base binder.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemBaseCommandBinding

class BaseCommandViewDelegate :
    BaseItemViewBinder<CommandItem, BaseCommandViewDelegate.ViewHolder>() {

    class ViewHolder(viewBinding: ItemBaseCommandBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ItemBaseCommandBinding = viewBinding
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup) =
        ViewHolder(ItemBaseCommandBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: CommandItem) {
        super.bindClickListeners(holder, item)
        holder.binding.tvName.text = item.value.name
        // The history text is set on every bind, so a recycled holder never shows the history of
        // another command.
        holder.binding.tvHistory.text = item.value.history
    }
}
