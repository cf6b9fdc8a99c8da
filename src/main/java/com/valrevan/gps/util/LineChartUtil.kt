package com.valrevan.gps.util

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Draws one line of entries on a LineChart: x axis at the bottom, left y axis only, no legend
 * or description.
 */
class LineChartUtil(private val context: Context, val chart: LineChart) {

    init {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.granularity = 1f
        chart.xAxis.setDrawGridLines(false)
    }

    fun setNoDataText(text: String) {
        chart.setNoDataText(text)
        chart.invalidate()
    }

    /**
     * Clears the line and shows text in its place.
     */
    fun showEmpty(text: String) {
        chart.clear()
        setNoDataText(text)
    }

    /**
     * One line in colorRes; filled shades the area below it, drawCircles marks each entry with a
     * dot of circleRadius dp.
     */
    fun setData(values: List<Entry>, @ColorRes colorRes: Int, filled: Boolean, drawCircles: Boolean, circleRadius: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        val dataSet = LineDataSet(values, "")
        dataSet.color = color
        dataSet.setDrawValues(false)
        dataSet.setDrawFilled(filled)
        dataSet.fillColor = color
        dataSet.setDrawCircles(drawCircles)
        if (drawCircles) {
            dataSet.setCircleColor(color)
            dataSet.circleRadius = circleRadius.toFloat()
        }
        chart.data = LineData(dataSet)
        chart.invalidate()
    }

    fun drawLine(values: List<Entry>, @ColorRes colorRes: Int, filled: Boolean) = setData(values, colorRes, filled, false, 0)

    fun setXAxisValueFormatter(formatter: ValueFormatter) {
        chart.xAxis.valueFormatter = formatter
        chart.invalidate()
    }

    fun setValueFormatter(formatter: ValueFormatter) = setXAxisValueFormatter(formatter)

    /**
     * Label offsets of the x axis in dp, and the axis's lowest value.
     */
    fun setXAxisOffsets(xOffset: Float, yOffset: Float, axisMinimum: Int) {
        chart.xAxis.xOffset = xOffset
        chart.xAxis.yOffset = yOffset
        chart.xAxis.axisMinimum = axisMinimum.toFloat()
        chart.invalidate()
    }

    /**
     * Label offsets of the left y axis in dp, and the axis's lowest value.
     */
    fun setYAxisOffsets(xOffset: Float, yOffset: Float, axisMinimum: Int) {
        chart.axisLeft.xOffset = xOffset
        chart.axisLeft.yOffset = yOffset
        chart.axisLeft.axisMinimum = axisMinimum.toFloat()
        chart.invalidate()
    }

    fun setOffsets() = setXAxisOffsets(10f, 10f, 0)

    fun setAxisRange() = setYAxisOffsets(10f, 10f, 0)

    /**
     * Whether a tap or drag highlights the nearest entry (and shows the marker).
     */
    fun setHighlightEnabled(enabled: Boolean) {
        chart.isHighlightPerTapEnabled = enabled
        chart.isHighlightPerDragEnabled = enabled
    }

    fun setInteractive(enabled: Boolean) = setHighlightEnabled(enabled)

    fun setMarkerView(markerView: MarkerView) {
        markerView.chartView = chart
        chart.marker = markerView
        chart.invalidate()
    }
}
