package com.valrevan.gps.eventbus

/**
 * App-wide signal events, sent on the named buses of [EventBus].
 */
object AppEventBus {
    fun postEmpty(eventName: String) {
        EventBus.postEmpty(eventName)
    }
}
