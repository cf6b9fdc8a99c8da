/*
 * Wraps a ScrollView and forwards each scroll change to a single optional listener, after the
 * platform has handled it. The listener gets this view and both the new and old offsets.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ObservableScrollView : ScrollView {
    private var scrollViewListener: ScrollViewListener? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    public override fun onScrollChanged(x: Int, y: Int, oldx: Int, oldy: Int) {
        super.onScrollChanged(x, y, oldx, oldy)
        // Called after super, so the view's own scroll state is already updated when the listener
        // runs.
        scrollViewListener?.onScrollChanged(this, x, y, oldx, oldy)
    }

    /**
     * Passing null removes the listener.
     */
    fun setScrollViewListener(scrollViewListener: ScrollViewListener?) {
        this.scrollViewListener = scrollViewListener
    }

    /**
     * 用来在界面滑动改变时，调用onScrollChanged方法
     */
    interface ScrollViewListener {
        fun onScrollChanged(scrollView: ScrollView?, x: Int, y: Int, oldx: Int, oldy: Int)
    }
}
