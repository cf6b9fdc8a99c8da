/*
 * Fills a pie slice of the view with a fixed green paint. The bounds come from onSizeChanged and
 * cover the whole view, so a non-square view gives an elliptical slice. Angles are in degrees,
 * clockwise from the 3 o'clock direction. The default is a full circle; the setters change the
 * start and sweep and redraw.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class SectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 扇形颜色
    private val color: Int = Color.parseColor("#FF3BBA8A")
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var startAngle: Float = 0f
    private var sweepAngle: Float = 360f
    private val rectF = RectF()

    init {
        paint.color = color
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // useCenter = true joins the arc to the centre, which fills a sector rather than stroking
        // an arc.
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rectF.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    fun setAngleRange(start: Float, sweep: Float) {
        startAngle = start
        // The sweep is held to 0..360, so 400 becomes 360 and −30 becomes 0. The start angle is
        // not limited.
        sweepAngle = sweep.coerceIn(0f, 360f)
        invalidate()
    }

    fun setStartAngle(angle: Float) {
        startAngle = angle
        invalidate()
    }

    fun setSweepAngle(angle: Float) {
        sweepAngle = angle.coerceIn(0f, 360f)
        invalidate()
    }
}
