package com.valrevan.gps.bean.statistics

/**
 * One refuel (positive volume) or oil loss (negative volume) interval and where it started.
 */
data class RefuelData(
    val volume: Double = 0.0,
    val refuleTime: String? = null,
    val startTime: String? = null,
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val latc: Double = 0.0,
    val lonc: Double = 0.0,
)
