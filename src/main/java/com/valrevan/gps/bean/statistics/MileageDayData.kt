package com.valrevan.gps.bean.statistics

/**
 * Mileage of one day (metres); day is "yyyy-MM-dd..." text.
 */
data class MileageDayData(
    val day: String? = null,
    val mileage: Double = 0.0,
)
