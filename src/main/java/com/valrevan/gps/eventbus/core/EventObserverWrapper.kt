package com.valrevan.gps.eventbus.core

import androidx.lifecycle.Observer

/**
 * [Observer] wrapper to support sticky events
 * by skipping the first [onChanged] callback if registered for a sticky event.
 * @property delegate The real [Observer] implementation.
 */
class EventObserverWrapper<T>(
    liveData: StickyEventLiveData<T>,
    sticky: Boolean,
    private val delegate: Observer<in T>
) : Observer<T> {

    /**
     * Whether to skip the first incoming event.
     */
    private var skipFirst = if (sticky) {
        false // sticky events will get dispatched the last cached value
    } else {
        // if version is -1, the event has not been dispatched at the time of construction
        // and if it has, we must skip it
        liveData.version > -1
    }

    /**
     * Only the first delivery can be dropped; skipFirst is cleared then, so every later value
     * reaches the delegate.
     */
    override fun onChanged(value: T) {
        if (skipFirst) {
            skipFirst = false
        } else {
            delegate.onChanged(value)
        }
    }

    /**
     * Empty companion object, so extension functions can be declared on
     * EventObserverWrapper.Companion.
     */
    companion object
}
