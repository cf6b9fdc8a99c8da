/*
 * Plain data holder for an alarm type count and a total count.
 */
package com.valrevan.gps.bean.statistics

data class AlarmBean(
        val alarmTypeCount: Int,
        val totalCount: Int
)
