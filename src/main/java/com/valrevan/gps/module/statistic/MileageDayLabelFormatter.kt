package com.valrevan.gps.module.statistic

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * The x-axis label of the mileage bars: the day at the bar's index ("MM-dd"), empty where there is
 * no day.
 */
class MileageDayLabelFormatter(private val days: Array<String?>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val index = value.toInt()
        return if (index >= 0 && index < days.size) days[index] ?: "" else ""
    }
}
