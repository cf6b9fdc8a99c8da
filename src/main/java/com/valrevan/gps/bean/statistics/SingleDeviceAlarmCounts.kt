/*
 * Groups one day's alarm tallies by type; the list itself may be null.
 */
package com.valrevan.gps.bean.statistics

data class SingleDeviceAlarmCounts(
    val alarmCounts: List<SingleDeviceAlarmTypeBean>?,
    val day: String
)
