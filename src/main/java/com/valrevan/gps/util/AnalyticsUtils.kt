package com.valrevan.gps.util

/**
 * Short names some screens use to record one named click event; each hands the event to
 * AnalyticsTracker.trackClick.
 */
object AnalyticsUtils {
    @JvmStatic
    fun onEvent(eventName: String) = AnalyticsTracker.trackClick(eventName)

    @JvmStatic
    fun track(eventName: String) = AnalyticsTracker.trackClick(eventName)

    @JvmStatic
    fun logEvent(eventName: String) = AnalyticsTracker.trackClick(eventName)

    @JvmStatic
    fun trackEvent(eventName: String) = AnalyticsTracker.trackClick(eventName)
}
