/*
 * Inflates its own layout, gives the inner RecyclerView a vertical LinearLayoutManager and a
 * BaseAdapter, and exposes that adapter so callers fill its rows directly. The three item
 * callbacks relay to two optional listener properties and pass the inner RecyclerView as the
 * parent, matching XRecyclerView's listener contract. When a listener property is null, that click
 * is dropped.
 */
package com.valrevan.gps.base.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.valrevan.gps.base.list.base.BaseAdapter
import com.valrevan.gps.base.list.base.ViewData
import com.valrevan.gps.databinding.ViewWRecyclerBinding

/**
 * Plain list of [BaseAdapter] rows, without refresh or paging. Row clicks go to the listeners
 * set here, in the same form as [XRecyclerView]'s.
 */
class WRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private val binding = ViewWRecyclerBinding.inflate(LayoutInflater.from(context), this, true)

    val adapter = BaseAdapter()

    var itemClickListener: XRecyclerView.ItemClickListener? = null
    var itemEventListener: XRecyclerView.ItemEventListener? = null

    init {
        binding.loadMoreRecyclerView.layoutManager = LinearLayoutManager(context)
        // Set once at construction; unlike XRecyclerView, there is no footer row, so adapter
        // positions are exactly the caller's rows.
        binding.loadMoreRecyclerView.adapter = adapter
    }

    fun onItemClick(view: View, item: ViewData<*>, position: Int, id: Long) {
        itemClickListener?.onItemClick(binding.loadMoreRecyclerView, view, item, position, id)
    }

    fun onItemClickWithExtra(view: View, item: ViewData<*>, position: Int, id: Long, extra: Any?) {
        // The event goes through onItemEvent, so ItemEventListener's default chain decides which
        // method receives it.
        itemEventListener?.onItemEvent(binding.loadMoreRecyclerView, view, item, position, id, extra)
    }

    /** Long clicks are not consumed. */
    fun onItemLongClick(view: View, item: ViewData<*>, position: Int, id: Long): Boolean = false
}
