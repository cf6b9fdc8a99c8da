/*
 * Draws a page-style indicator as one translucent rounded track across the whole view, with a
 * solid rounded bar over the selected slot. The view's size comes only from the item count and
 * fixed dp sizes, and the parent's measure specs are ignored. Changing the count triggers a
 * re-measure and a redraw. Changing the selection only redraws, and a position outside 0 until
 * itemCount is rejected, so the count must be set before the position.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valrevan.gps.R

/**
 * 宠物贴指示器自定义 View
 */
class PetPostIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 配置参数
    private val itemWidthDp = 10f
    private val itemHeightDp = 6f
    private val itemSpacingDp = 6f
    
    private val density = resources.displayMetrics.density
    private val itemWidthPx = itemWidthDp * density
    private val itemHeightPx = itemHeightDp * density
    private val itemSpacingPx = itemSpacingDp * density
    
    private val selectedColor = ContextCompat.getColor(context, R.color.s)
    /**
     * ARGB int with a low alpha byte, so the track stays translucent under the selected bar.
     */
    private val unselectedColor = 0x33AAAAB1

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    
    /**
     * Reused by both draw calls in onDraw, so drawing allocates no rectangle.
     */
    private val rectF = RectF()

    // 数据属性
    private var itemCount: Int = 0

    private var selectedPosition: Int = 0

    fun setItemCount(count: Int) {
        if (itemCount != count) {
            itemCount = count
            // The measured width depends on the count, so a layout pass is needed as well as a
            // redraw.
            requestLayout()
            invalidate()
        }
    }

    fun setSelectedPosition(position: Int) {
        // A stored selection is not adjusted when the count later shrinks below it; onDraw then
        // skips the selected bar.
        if (selectedPosition != position && position >= 0 && position < itemCount) {
            selectedPosition = position
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = itemCount
        if (count == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        
        // Slots plus the gaps between them, truncated to whole pixels. With 3 items at density 2:
        // 20*3 + 12*2 = 84 px wide and 12 px high.
        val totalWidth = (itemWidthPx * count + itemSpacingPx * (count - 1)).toInt()
        val totalHeight = itemHeightPx.toInt()
        
        setMeasuredDimension(totalWidth, totalHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        val count = itemCount
        if (count == 0) return

        val cornerRadius = 4f * density

        // 1. Draw unselected track (background for the whole width)
        paint.color = unselectedColor
        // The track fills the measured size, so it spans every slot and gap.
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)

        // 2. Draw selected indicator (moves across the track)
        if (selectedPosition in 0 until count) {
            paint.color = selectedColor
            
            val itemTotalWidth = itemWidthPx + itemSpacingPx
            // Each slot advances one width plus one gap. At density 2, position 2 gives left 64
            // and right 84, which is the right edge of the 84 px track.
            val left = selectedPosition * itemTotalWidth
            val right = left + itemWidthPx
            
            rectF.set(left, 0f, right, itemHeightPx)
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)
        }
    }
}
