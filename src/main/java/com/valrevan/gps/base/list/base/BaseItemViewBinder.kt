/*
 * Base class for item binders that pass row clicks and long clicks up to whichever XRecyclerView
 * or WRecyclerView holds the row. Each dispatch climbs the parent chain from the clicked view and
 * looks for an XRecyclerView first. It looks for a WRecyclerView only if none is found. The
 * holder's adapter position and item id go to the host's callback with the item.
 */
package com.valrevan.gps.base.list.base

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.base.list.WRecyclerView
import com.valrevan.gps.base.list.XRecyclerView
import com.valrevan.gps.base.list.multitype.ItemViewBinder

abstract class BaseItemViewBinder<T : ViewData<*>, VH : RecyclerView.ViewHolder> :
    ItemViewBinder<T, VH>() {

    /**
     * Starts at the parent, not at the child, and stops when it reaches a parent that is not a
     * ViewGroup, such as the view root, or a null parent.
     */
    fun findXRecyclerView(child: View): XRecyclerView? {
        var v: ViewParent? = child.parent
        while (v is ViewGroup) {
            if (v is XRecyclerView) {
                return v
            }
            v = v.parent
        }
        return null
    }

    fun findWRecyclerView(child: View): WRecyclerView? {
        var v: ViewParent? = child.parent
        while (v is ViewGroup) {
            if (v is WRecyclerView) {
                return v
            }
            v = v.parent
        }
        return null
    }

    /**
     * Overrides must call super, otherwise the row itself stops reporting clicks and long clicks.
     */
    @CallSuper
    open fun bindClickListeners(holder: VH, item: T) {
        holder.itemView.setOnClickListener { v ->
            dispatchClick(v, item, holder)
        }
        holder.itemView.setOnLongClickListener { v ->
            dispatchLongClick(v, item, holder)
        }
    }

    fun dispatchClickWithExtra(
        view: View,
        item: ViewData<*>,
        holder: RecyclerView.ViewHolder,
        extra: Any?
    ) {
        // Both host types are ConstraintLayout subclasses, so either search result fits this
        // variable; the when below then picks the matching callback.
        val recyclerView: ConstraintLayout? = findXRecyclerView(view) ?: findWRecyclerView(view)
        recyclerView?.let {
            // absoluteAdapterPosition can be RecyclerView.NO_POSITION if the holder is no longer
            // bound when the click arrives.
            val position = holder.absoluteAdapterPosition
            val id = holder.itemId
            when (it) {
                is XRecyclerView -> it.onItemClickWithExtra(view, item, position, id, extra)
                is WRecyclerView -> it.onItemClickWithExtra(view, item, position, id, extra)
            }
        }
    }

    fun dispatchClick(view: View, item: ViewData<*>, holder: RecyclerView.ViewHolder) {
        val recyclerView: ConstraintLayout? = findXRecyclerView(view) ?: findWRecyclerView(view)
        recyclerView?.let {
            val position = holder.absoluteAdapterPosition
            val id = holder.itemId
            when (it) {
                is XRecyclerView -> it.onItemClick(view, item, position, id)
                is WRecyclerView -> it.onItemClick(view, item, position, id)
            }
        }
    }

    fun dispatchLongClick(
        view: View,
        item: ViewData<*>,
        holder: RecyclerView.ViewHolder
    ): Boolean {
        val recyclerView: ConstraintLayout? =
            findXRecyclerView(view) ?: findWRecyclerView(view)
        recyclerView?.let {
            val position = holder.absoluteAdapterPosition
            val id = holder.itemId
            when (it) {
                is XRecyclerView -> return@dispatchLongClick it.onItemLongClick(view, item, position, id)
                is WRecyclerView -> return@dispatchLongClick it.onItemLongClick(view, item, position, id)
            }
        }
        // Reached when no host is found, so the long click is not consumed.
        return false
    }
}
