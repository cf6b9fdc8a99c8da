/*
 * A vertical scroll view that reports changed scroll offsets through a callback. Reporting is
 * suppressed while scrollTo applies a position from outside, and the flag that suppresses it is
 * cleared on a later message-loop pass.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.MotionEvent
import android.widget.ScrollView

internal class SyncScrollView(context: Context) : ScrollView(context) {
    private var isExternalScrolling = false
    var onScrollChangedCallback: ((y: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!isExternalScrolling && t != oldt) {
            onScrollChangedCallback?.invoke(t)
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val onTouchEvent = super.onTouchEvent(ev)
        // When a touch ends or is cancelled, the current offset is reported again on the next loop
        // pass, unless an outside scrollTo is still in flight.
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            post {
                if (!isExternalScrolling) {
                    onScrollChangedCallback?.invoke(scrollY)
                }
            }
        }
        return onTouchEvent
    }

    override fun scrollTo(x: Int, y: Int) {
        if (scrollY != y) {
            isExternalScrolling = true
            super.scrollTo(x, y)
            post { isExternalScrolling = false }
        }
    }
}
