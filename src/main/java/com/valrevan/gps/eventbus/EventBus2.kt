package com.valrevan.gps.eventbus

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Shorter calls on [EventBus] for signal events, Bundle events and posting; it uses the same
 * named buses, so observers registered through either object receive the events.
 */
object EventBus2 {

    fun observeEvent(owner: LifecycleOwner, eventName: String, observer: () -> Unit) {
        EventBus.observeAction(owner, eventName, false, observer)
    }

    fun observeBundleEvent(owner: LifecycleOwner, eventName: String, observer: (Bundle) -> Unit) {
        EventBus.observe(owner, eventName, false, Observer<Bundle> { observer(it) })
    }

    fun <T> post(eventName: String, message: T) {
        EventBus.post(eventName, message)
    }
}
