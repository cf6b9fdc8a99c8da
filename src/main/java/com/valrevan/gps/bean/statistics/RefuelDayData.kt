package com.valrevan.gps.bean.statistics

/**
 * Oil level at one point in time; pointDt is rewritten to the display format before charting.
 */
data class RefuelDayData(
    var pointDt: String? = null,
    val oil: Float = 0f,
)
