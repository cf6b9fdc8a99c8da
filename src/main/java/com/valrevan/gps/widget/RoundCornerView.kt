/*
 * Lays out children as a ConstraintLayout drawn on a rounded background whose four corners, fill
 * and stroke come from XML attributes, and reports its inner height to an optional OnLayoutChange
 * listener whenever the height changes. In layout preview it builds the drawable locally and
 * avoids the colour resources; otherwise DrawableUtils builds it. setStrokeColor can later replace
 * that background with a uniformly rounded one.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gps.R
import com.valrevan.gps.util.DrawableUtils

class RoundCornerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Starts at -1 so the first positive height is always reported; after that only a different
     * height is reported.
     */
    private var lastHeight: Int = -1
    var onLayoutChange: OnLayoutChange? = null

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundCornerView).apply {
            val leftTopRadius = getDimension(R.styleable.RoundCornerView_leftTopRadius, 0f)
            val leftBottomRadius = getDimension(R.styleable.RoundCornerView_leftBottomRadius, 0f)
            val rightTopRadius = getDimension(R.styleable.RoundCornerView_rightTopRadius, 0f)
            val rightBottomRadius = getDimension(R.styleable.RoundCornerView_rightBottomRadius, 0f)
            val allCorner = getDimension(R.styleable.RoundCornerView_radius, 0f)
            val borderWidth = getDimension(R.styleable.RoundCornerView_strokeWidth, 0f)
            val fillColorDefault = if (!isInEditMode) ColorUtils.getColor(R.color.round_corner_default) else 0xFFFFFFFF.toInt()
            val fillColor = getColor(R.styleable.RoundCornerView_fillColor, fillColorDefault)
            val borderColorDefault = if (isInEditMode) 0 else ColorUtils.getColor(R.color.round_corner_default)
            val borderColor = getColor(R.styleable.RoundCornerView_strokeColor, borderColorDefault)

            recycle()
            // A positive radius overrides the per-corner values; the per-corner array follows
            // GradientDrawable order, top-left, top-right, bottom-right, bottom-left, each as an x
            // and y pair.
            val radii: FloatArray = if (allCorner > 0) FloatArray(8) { allCorner } else floatArrayOf(leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius)
            val bgDrawable = if (isInEditMode) {
                createGradientDrawable(fillColor, radii, borderWidth, borderColor)
            } else {
                DrawableUtils.createRadiiDrawable(fillColor, radii, borderWidth, borderColor)
            }
            background = bgDrawable
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The reported height excludes vertical padding, so h 200 with 16 top and 8 bottom gives
        // 176; hidden views and zero heights are skipped and leave lastHeight unchanged.
        if (visibility == View.VISIBLE && h != lastHeight && h > 0) {
            lastHeight = h
            val callbackHeight = h - paddingTop - paddingBottom

            // 未附加到窗口时，post 后再回调
            if (isAttachedToWindow) {
                onLayoutChange?.onChange(callbackHeight)
            } else {
                // The posted block reads onLayoutChange when it runs, so a listener set after this
                // point still receives the height.
                post { notifyLayoutChange(this, callbackHeight) }
            }
        }
    }

    private fun createGradientDrawable(fillColor: Int, radii: FloatArray, strokeWidth: Float, strokeColor: Int): Drawable {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // 支持非对称圆角
            cornerRadii = radii
            setColor(fillColor)
            // Stroke width is truncated to whole pixels, so 1.5 draws as 1.
            if (strokeWidth > 0) {
                setStroke(strokeWidth.toInt(), strokeColor)
            }
        }

        return drawable
    }

    private fun notifyLayoutChange(view: RoundCornerView, h: Int) {
        view.onLayoutChange?.onChange(h)
    }

    /**
     * Replaces the whole background with one radius for every corner, which drops any per-corner
     * radii set in XML.
     */
    fun setStrokeColor(strokeColor: Int, radius: Float, fillColor: Int = ColorUtils.getColor(R.color.round_corner_default), strokeWidth: Float = 1f) {
        background = DrawableUtils.createStrokedDrawable(fillColor, radius, strokeWidth, strokeColor)
    }

    interface OnLayoutChange {
        fun onChange(height: Int)
    }
}
