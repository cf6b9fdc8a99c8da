/*
 * Binds CarLogoDefaultItem rows to the trip-record layout. onCreateViewHolder inflates
 * ItemTripRecordBinding, and onBindViewHolder only hands the holder and item to
 * bindClickListeners, setting no view content of its own.
 */
package com.valrevan.gps.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.base.BaseItemViewBinder
import com.valrevan.gps.databinding.ItemTripRecordBinding

class TripRecordViewDelegate :
    BaseItemViewBinder<CarLogoDefaultItem, TripRecordViewDelegate.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: CarLogoDefaultItem) {
        bindClickListeners(holder, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        context: Context,
        parent: ViewGroup
    ): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the holder view itself,
        // and a view that already has a parent cannot be added again.
        return ViewHolder(ItemTripRecordBinding.inflate(inflater, parent, false))
    }

    class ViewHolder(val binding: ItemTripRecordBinding) : RecyclerView.ViewHolder(binding.root)
}
