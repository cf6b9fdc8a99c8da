package com.valrevan.gps.util

object EventTracker {

    /**
     * Records a click event (AnalyticsTracker).
     */
    fun onEvent(eventName: String) = AnalyticsTracker.trackClick(eventName)
}
