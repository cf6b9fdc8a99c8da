/*
 * Plain data holder for one rank entry: alarm count, car id, machine name.
 */
package com.valrevan.gps.bean.statistics

data class AlarmCountRank(
        val alarmCount: Int,
        val carId: Int,
        val machineName: String
)
