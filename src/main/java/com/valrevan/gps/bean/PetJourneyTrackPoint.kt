package com.valrevan.gps.bean

/**
 * 宠物行程轨迹中的单个坐标点。
 */
data class PetJourneyTrackPoint(
    val longitude: Double = 0.0,
    val latitude:  Double = 0.0
)
