/*
 * A scroll listener added at construction calls the load-more listener on every downward scroll
 * event while loading is enabled and the last adapter position is on screen. Because it can fire
 * many times during one scroll, the listener must ignore calls while a page is loading, as
 * XRecyclerView's loadMore does through its state.
 */
package com.valrevan.gps.base.list.loadmore

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * RecyclerView that asks for the next page when the user scrolls down to its last row.
 */
class LoadMoreRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    fun interface OnLoadMoreListener {
        fun onLoadMore()
    }

    /**
     * Off by default, so nothing is requested until an owner turns it on.
     */
    var loadMoreEnabled = false

    private var loadMoreListener: OnLoadMoreListener? = null

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll that shows the last row asks for more.
                if (dy > 0 && loadMoreEnabled && isLastRowVisible()) {
                    loadMoreListener?.onLoadMore()
                }
            }
        })
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
    }

    private fun isLastRowVisible(): Boolean {
        // No adapter, or an empty one, means there is nothing to page.
        val count = adapter?.itemCount ?: return false
        if (count == 0) return false
        // Staggered grids report one last position per span, and the largest counts. Other layout
        // managers give -1, so paging never fires for them.
        val last = when (val manager = layoutManager) {
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            else -> -1
        }
        // Example: with 20 items and last visible position 19, 19 >= 19 gives true. A footer row
        // counts as an item here.
        return last >= count - 1
    }
}
