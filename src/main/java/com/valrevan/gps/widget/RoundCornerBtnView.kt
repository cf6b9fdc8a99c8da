/*
 * Draws a button on a rounded, stroked background built from the RoundCornerView XML attributes
 * and, on every draw, keeps its text and left drawable centred by setting equal left and right
 * padding.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.util.DrawableUtils

class RoundCornerBtnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatButton(context, attrs) {
    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundCornerView).apply {
            val radius = getDimension(R.styleable.RoundCornerView_radius, 0F)
            val borderWidth = getDimension(R.styleable.RoundCornerView_strokeWidth, 0F)
            val fillColor = getColor(R.styleable.RoundCornerView_fillColor, ColorUtils.getColor(R.color.round_corner_default))
            val borderColor = getColor(R.styleable.RoundCornerView_strokeColor, ColorUtils.getColor(R.color.round_corner_default))
            recycle()

            background = DrawableUtils.createStrokedDrawable(fillColor, radius, borderWidth, borderColor)
        }
    }

    /**
     * The padding is half the width left after the widest text line, the left drawable and, when
     * both are present, the drawable padding; width 300, text 120, drawable 24 and gap 8 give (300
     * - 152) / 2 = 74. Top and bottom padding are set to 0.
     */
    override fun onDraw(canvas: Canvas) {
        // 动态计算左右Padding
        val maxTextWidth = layout?.let { layout ->
            // 计算多行文本的最大宽度
            (0 until layout.lineCount).fold(0f) { acc, line -> maxOf(acc, layout.getLineWidth(line)) }
        } ?: 0f

        val drawableWidth = compoundDrawables[0]?.intrinsicWidth ?: 0
        val totalContentWidth = maxTextWidth + drawableWidth + (if (maxTextWidth > 0 && compoundDrawables[0] != null) compoundDrawablePadding else 0)
        val horizontalPadding = ((width - totalContentWidth) / 2).toInt()

        // The padding is skipped when it comes out as zero or is already set, so draws do not relayout.
        if (horizontalPadding != 0 && (paddingLeft != horizontalPadding || paddingRight != horizontalPadding)) {
            setPadding(horizontalPadding, 0, horizontalPadding, 0)
        }
        super.onDraw(canvas)
    }
}
