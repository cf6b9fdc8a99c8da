/*
 * Maps a chart x value to a label built from the matching entry's pointDt.
 */
package com.valrevan.gps.module.statistic

import com.github.mikephil.charting.formatter.ValueFormatter
import com.valrevan.gps.bean.statistics.RefuelDayData

class PointDtValueFormatter(private val beans: List<RefuelDayData>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String? {
        val bean = beans[value.toInt() % beans.size]
        // Drops the first five characters and turns spaces into line breaks; a null pointDt gives
        // no label.
        bean.pointDt?.substring(5)?.let {
            return it.replace(" ", "\n")
        }?:run {
            return null
        }
    }
}
