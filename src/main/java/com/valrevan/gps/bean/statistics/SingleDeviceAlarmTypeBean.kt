/*
 * Pairs an integer alarm type code with the number of times it occurred.
 */
package com.valrevan.gps.bean.statistics

data class SingleDeviceAlarmTypeBean(
    val alarmCount: Int,
    val alarmType: Int
)
