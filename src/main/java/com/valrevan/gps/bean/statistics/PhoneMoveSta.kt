package com.valrevan.gps.bean.statistics

/**
 * Movement statistics of a phone: total mileage (metres) and the mileage of each day.
 */
data class PhoneMoveSta(
    val totalMileage: Double = 0.0,
    val list: List<Data>? = null,
) {
    data class Data(
        val startTime: String? = null,
        val mileage: Double = 0.0,
    )
}
