package com.valrevan.gps.base.list.multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the rows of one item class in a [MultiTypeAdapter].
 * A binder overrides onCreateViewHolder or createViewHolder, and onBindViewHolder or bindItem.
 */
abstract class ItemViewBinder<T, VH : RecyclerView.ViewHolder> {

    open fun onCreateViewHolder(inflater: LayoutInflater, context: Context, parent: ViewGroup): VH =
        createViewHolder(inflater, context, parent)

    open fun createViewHolder(layoutInflater: LayoutInflater, context: Context, parent: ViewGroup): VH =
        throw UnsupportedOperationException("${javaClass.name} creates no view holder")

    open fun onBindViewHolder(holder: VH, item: T) {
        bindItem(holder, item)
    }

    open fun bindItem(holder: VH, item: T) {}

    /** Binding shared by every row of this binder; nothing by default. */
    open fun onBindItem(holder: VH, item: T) {}

    open fun onViewAttachedToWindow(holder: VH) {}
}
