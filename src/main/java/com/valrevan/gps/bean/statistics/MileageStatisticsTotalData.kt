package com.valrevan.gps.bean.statistics

/**
 * Total mileage of the chosen period, as the text shown (km).
 */
data class MileageStatisticsTotalData(
    val totalMileage: String? = null,
)
