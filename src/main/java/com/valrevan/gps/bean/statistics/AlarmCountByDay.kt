/*
 * Plain data holder pairing an alarm count with its day string.
 */
package com.valrevan.gps.bean.statistics

data class AlarmCountByDay(
        val alarmCount: Int,
        val day: String
)
