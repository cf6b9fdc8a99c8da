/*
 * Draws a filled background, with rounded corners when cornerRadius is above zero, and then paints
 * a solid strip strokeWidth pixels tall along the bottom edge of the bounds, over that fill. Alpha
 * and color filter changes go to both paints and then trigger a redraw.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.Px

class BottomBorderDrawable(
    private val backgroundColor: Int,
    private val strokeColor: Int, @Px private val strokeWidth: Int,
    private val cornerRadius: Float = 0f
) : Drawable() {

    /**
     * Fills the whole bounds, and is drawn first so the bottom strip lands on top of it.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = backgroundColor
    }

    /**
     * Uses FILL because the border is drawn as a filled rectangle, not as an outline.
     */
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = strokeColor
    }

    /**
     * Reused for the background on each draw instead of allocating a new RectF.
     */
    private val rectF = RectF()

    @SuppressLint("DrawAllocation")
    override fun draw(canvas: Canvas) {
        val bounds = bounds

        // 绘制背景
        rectF.set(
            bounds.left.toFloat(), bounds.top.toFloat(),
            bounds.right.toFloat(), bounds.bottom.toFloat()
        )

        // A radius of zero or less falls back to a square-cornered rectangle.
        if (cornerRadius > 0) {
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint)
        } else {
            canvas.drawRect(rectF, fillPaint)
        }

        // 绘制底边线
        val strokeRect = RectF(
            bounds.left.toFloat(), (bounds.bottom - strokeWidth).toFloat(),
            bounds.right.toFloat(), bounds.bottom.toFloat()
        )
        canvas.drawRect(strokeRect, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
