/*
 * Holds a statistics type code together with integer icon and name identifiers.
 */
package com.valrevan.gps.bean.statistics

data class StatisticsEntrance(
    val dateStatisticsType: Int,
    val iconId: Int,
    val nameId: Int
)
