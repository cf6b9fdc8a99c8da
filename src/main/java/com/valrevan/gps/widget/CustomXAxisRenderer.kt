/*
 * Redraws the chart library's X-axis labels so that a formatted label containing newline
 * characters appears as stacked text lines. Only the per-label drawing step is replaced.
 */
package com.valrevan.gps.widget

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

internal class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    // Draws each line of a multi-line label below the previous one
    override fun drawLabel(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF,
        angleDegrees: Float
    ) {
        val line = formattedLabel.split("\n").toTypedArray()
        var i = 0
        // Each line is drawn i text heights below y, so "a\nb" puts "a" at y and "b" at y plus one
        // textSize.
        for (label in line) {
            Utils.drawXAxisValue(
                c, label, x, y + (i++) * mAxisLabelPaint.textSize, mAxisLabelPaint,
                anchor, angleDegrees
            )
        }
    }

}
