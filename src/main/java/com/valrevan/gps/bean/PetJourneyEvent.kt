package com.valrevan.gps.bean

/**
 * 宠物行程中的单条事件。
 */
data class PetJourneyEvent(
    val eventType:      Int                = 0,
    val deviceId:       Long?              = null,
    val startTime:      String             = "",
    val endTime:        String             = "",
    val durationMinute: Long               = 0L,
    val ongoing:        Boolean            = false,
    val longitude:      Double?            = null,
    val latitude:       Double?            = null,
    val timePeriod:     Int?               = null,
    val activityLevel:  Int?               = null,
    val distanceKm:     Double?            = null,
    val stopCount:      Int                = 0,
    val stopList:       List<PetJourneyStop>       = emptyList(),
    val trackList:      List<PetJourneyTrackPoint> = emptyList()
)
