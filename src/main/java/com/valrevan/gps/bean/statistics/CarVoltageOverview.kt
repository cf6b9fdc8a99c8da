package com.valrevan.gps.bean.statistics

/**
 * Voltage row of one vehicle: its number and name, ACC state, voltage text and position.
 */
data class CarVoltageOverview(
    val number: Int? = null,
    val machineName: String? = null,
    val acc: Boolean? = null,
    val vol: String? = null,
    val lat: Double? = null,
    val latC: Double? = null,
)
