/*
 * Holds one stay entry's text fields, with coordinates that may be null.
 */
package com.valrevan.gps.module.replay

data class StayPointData(
    val timeRange: String,
    val address: String,
    val duration: String,
    val latitude: Double?,
    val longitude: Double?
)
