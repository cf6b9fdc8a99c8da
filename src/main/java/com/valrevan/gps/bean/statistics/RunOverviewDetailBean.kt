/*
 * Carries one car's mileage, overspeed and stop counts, each stored as a string.
 */
package com.valrevan.gps.bean.statistics

data class RunOverviewDetailBean(
    val carId: String,
    val machineName: String,
    val mileage: String,
    val overSpeedCount: String,
    val stopCount: String
)
