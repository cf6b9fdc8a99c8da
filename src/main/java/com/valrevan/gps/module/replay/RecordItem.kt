/*
 * Models the two kinds of rows in a replay record list: trips, which may carry track and stay
 * points, and rest periods. Both share a recordId, exposed again as key, and each subclass must
 * supply a date.
 */
package com.valrevan.gps.module.replay

import com.valrevan.gps.map.base.LatLng

sealed class RecordItem(open val recordId: String) {
    abstract val date: String
    /**
     * The getter reads the overridden recordId on each call, so key always matches the subclass's
     * id.
     */
    val key: String get() = recordId

    /**
     * Only recordId, title, location, timeRange, duration and distance are required. Date and lists
     * default to empty.
     */
    data class TripRecord(
        override val recordId: String,
        override val date: String = "",
        val title: String,
        val location: String,
        val timeRange: String,
        val duration: String,
        val distance: String,
        val deviceId: Long? = null,
        val startTime: String = "",
        val endTime: String = "",
        val trackPoints: List<LatLng> = emptyList(),
        val stayPoints: List<StayPointData> = emptyList(),
        val isExpanded: Boolean = false,
    ) : RecordItem(recordId)

    /**
     * Unlike TripRecord, RestRecord has no defaults, so every field, date included, must be
     * passed.
     */
    data class RestRecord(
        override val recordId: String,
        override val date: String,
        val title: String,
        val timeRange: String,
        val duration: String,
        val ongoing: Boolean,
        val startTimeUtc: String,
        val timeZoneId: String,
    ) : RecordItem(recordId)
}
