package com.valrevan.gps.bean.statistics

/**
 * Oil statistics of a period: consumption and refuel totals, the refuel and loss intervals and
 * the oil level curve.
 */
data class OilStatisticBean(
    val oilConsumption: Double = 0.0,
    val totalRefuel: Double = 0.0,
    val refuelIntervals: List<RefuelData> = emptyList(),
    val stealIntervals: List<RefuelData>? = null,
    val oilStas: List<RefuelDayData>? = null,
)
