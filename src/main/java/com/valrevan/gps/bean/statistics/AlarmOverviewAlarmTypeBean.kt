/*
 * Mutable data holder for one alarm type's count and a Float percent.
 */
package com.valrevan.gps.bean.statistics

data class AlarmOverviewAlarmTypeBean(
    var alarmCount: Int,
    var alarmType: Int,
    var percent: Float
)
