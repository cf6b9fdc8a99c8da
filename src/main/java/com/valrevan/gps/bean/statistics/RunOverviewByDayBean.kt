package com.valrevan.gps.bean.statistics

/**
 * Running overview of one day: mileage (metres), speeding and stop counts.
 */
data class RunOverviewByDayBean(
    val day: String? = null,
    val mileage: Long = 0,
    val overSpeedCount: Int = 0,
    val stopCount: Int = 0,
)
