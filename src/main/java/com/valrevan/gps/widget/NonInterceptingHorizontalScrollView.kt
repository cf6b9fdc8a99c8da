/*
 * Lets a horizontal scroller inside a vertically scrolling parent give way to vertical drags, and
 * reports user-driven horizontal scroll positions through a callback. Calls to scrollTo set a flag
 * that suppresses the callback. This lets callers sync several scrollers without echoing positions
 * back and forth.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import kotlin.math.abs

internal class NonInterceptingHorizontalScrollView @JvmOverloads constructor(context: Context) :
    HorizontalScrollView(context) {


    var onHorizontalScrollChangedCallback: ((Int) -> Unit)? = null
    private var isExternalScrolling: Boolean = false
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Only a drag whose vertical travel from the down point exceeds its horizontal travel is
     * refused. For example, dx 10 and dy 30 returns false and leaves the gesture to the parent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                // 记录按下位置，交给父类处理
                return super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - initialX)
                val dy = abs(ev.y - initialY)
                return if (dy > dx) {
                    // 垂直滑动，不拦截事件
                    false
                } else {
                    // 水平滑动，由父类决定是否拦截
                    super.onInterceptTouchEvent(ev)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    public override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Fires only for a change in x that did not come from scrollTo.
        if (!isExternalScrolling && l != oldl) {
            onHorizontalScrollChangedCallback?.invoke(l)
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        // Skipped when the target x equals the current scrollX, so no flag is set and no scroll
        // happens.
        if (scrollX != x) {
            isExternalScrolling = true
            // super.scrollTo calls onScrollChanged synchronously, while the flag is still true.
            super.scrollTo(x, y)
            // The flag is cleared on a later message-queue turn, after the synchronous scroll
            // callback has already been suppressed.
            post {
                isExternalScrolling = false
            }
        }
    }
}
