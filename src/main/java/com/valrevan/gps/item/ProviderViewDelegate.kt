/*
 * createViewHolder inflates ItemProviderBinding without attaching it, and bindItem fills the row's
 * two text views from item.value on every bind, after the base class's click wiring is applied.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemProviderBinding

/**
 * Row binder for ProviderItem that shows the IMEI and linkMan.
 */
class ProviderViewDelegate :
    BaseItemViewBinder<ProviderItem, ProviderViewDelegate.ViewHolder>() {
    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(ItemProviderBinding.inflate(layoutInflater, parent, false))
    }

    /**
     * Both fields are reassigned on each bind, so a recycled holder never keeps the text of a
     * previous provider.
     */
    override fun bindItem(holder: ViewHolder, item: ProviderItem) {
        super.bindClickListeners(holder, item)
        holder.binding.apply {
            tvImei.text = item.value.imei
            tvProviderName.text = item.value.linkMan
        }
    }

    class ViewHolder(val binding: ItemProviderBinding) : RecyclerView.ViewHolder(binding.root)
}
