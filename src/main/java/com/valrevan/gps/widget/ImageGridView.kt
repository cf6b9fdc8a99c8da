/*
 * Shows PetAlbumItem entries in a two-column grid that does not nested-scroll, backed by an
 * ImageGridAdapter created at construction. Callers push data through setAlbumItems, or through
 * the URL-only setImageUrls, which wraps each URL in an item. The onItemClick setter passes its
 * value on to that adapter.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.adapter.ImageGridAdapter
import com.valrevan.gps.bean.PetAlbumItem

/**
 * 2列 RecyclerView 图片九宫格控件
 */
class ImageGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 设置点击监听器
     */
    var onItemClick: ((PetAlbumItem) -> Unit)? = null
        set(value) {
            // The listener goes only to the adapter present at assignment time; an adapter set on
            // the view later does not get it.
            field = value
            (adapter as? ImageGridAdapter)?.onItemClickListener = value
        }

    init {
        layoutManager = GridLayoutManager(context, 2)
        adapter = ImageGridAdapter(emptyList())
        isNestedScrollingEnabled = false

        addItemDecoration(
            GridSpacingItemDecoration(
                spanCount = 2,
                spacing = 12,
                includeEdge = false
            )
        )
    }

    /**
     * 设置图片数据
     */
    fun setAlbumItems(items: List<PetAlbumItem>) {
        (adapter as? ImageGridAdapter)?.let { gridAdapter ->
            gridAdapter.setNewData(items)
            // The whole grid is redrawn after the data is replaced, with no per-item diff.
            gridAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 设置图片URL列表（兼容）
     */
    @Deprecated("Use setAlbumItems instead", ReplaceWith("setAlbumItems"))
    fun setImageUrls(urls: List<String>) {
        setAlbumItems(urls.map { PetAlbumItem(proFileCoverUrl = it) })
    }
}
