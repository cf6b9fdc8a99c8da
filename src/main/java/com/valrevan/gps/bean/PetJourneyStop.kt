package com.valrevan.gps.bean

/**
 * 宠物行程中的停留点。
 */
data class PetJourneyStop(
    val seqNo:          Int     = 0,
    val startTime:      String  = "",
    val endTime:        String  = "",
    val durationMinute: Long    = 0L,
    val longitude:      Double? = null,
    val latitude:       Double? = null
)
