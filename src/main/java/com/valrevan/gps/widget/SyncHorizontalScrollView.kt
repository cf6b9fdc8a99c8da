/*
 * A horizontal scroll view that reports offset changes made by the user through a callback, but
 * stays silent for positions pushed in through scrollTo.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.widget.HorizontalScrollView

internal class SyncHorizontalScrollView(context: Context) : HorizontalScrollView(context) {
    private var isExternalScrolling = false
    var onHorizontalScrollChangedCallback: ((x: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!isExternalScrolling && l != oldl) {
            onHorizontalScrollChangedCallback?.invoke(l)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        if (scrollX != x) {
            // The flag is cleared on a later main-loop pass, so the onScrollChanged this call
            // triggers is muted.
            isExternalScrolling = true
            super.scrollTo(x, y)
            post { isExternalScrolling = false }
        }
    }
}
