/*
 * Supplies a row for CarLogoBlankItem entries in a RecyclerView list. It inflates the car logo
 * layout and binds no data from the item.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemCarLogoBinding

class CarLogoViewDelegate :
    BaseItemViewBinder<CarLogoBlankItem, CarLogoViewDelegate.ViewHolder>() {

    class ViewHolder(viewBinding: ItemCarLogoBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding: ItemCarLogoBinding = viewBinding
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup) =
        ViewHolder(ItemCarLogoBinding.inflate(inflater, parent, false))

    /**
     * Binding only attaches the base binder's click listeners, so every row of this type looks the
     * same.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CarLogoBlankItem) {
        super.bindClickListeners(holder, item)
    }

}
