/*
 * Groups one day's pet journey events with their date and time zone.
 */
package com.valrevan.gps.bean

data class PetJourneyDay(
    val date: String = "",
    val dayOfWeek: Int = 0,
    val timeZoneId: String = "UTC",
    val journeyList: List<PetJourneyEvent> = emptyList()
)
