package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that centres its left (or right) drawable together with the text, instead of
 * keeping the drawable at the edge.
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        val right = compoundDrawables[2]
        val drawable = left ?: right
        if (drawable != null) {
            val textWidth = paint.measureText(text.toString())
            val contentWidth = textWidth + compoundDrawablePadding + drawable.intrinsicWidth
            val free = width - paddingLeft - paddingRight - contentWidth
            if (free > 0) {
                canvas.save()
                // Left drawables move right, right drawables move left, by half the free space.
                canvas.translate(if (left != null) free / 2 else -free / 2, 0f)
                super.onDraw(canvas)
                canvas.restore()
                return
            }
        }
        super.onDraw(canvas)
    }
}
