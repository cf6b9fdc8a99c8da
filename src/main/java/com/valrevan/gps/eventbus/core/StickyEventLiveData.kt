package com.valrevan.gps.eventbus.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * LiveData implementation supporting the sticky mechanism.
 * To enable it, simply use [observeSticky] instead of [observe].
 *
 * New observers will receive the latest dispatched value,
 * along with any subsequent value dispatched, normally.
 * Most importantly, this mechanism can flexibly be enabled or disabled
 * per observer.
 *
 */
class StickyEventLiveData<T> : BaseEventLiveData<T>() {

    /**
     * Observes this [StickyEventLiveData] in a sticky manner, if [sticky] is set to `true`, and in normal mode otherwise.
     * Depending on the [sticky] flag the observer will receive the cached last sent value (sticky) or not.
     *
     * Similar to [androidx.lifecycle.LiveData.observe] it takes a [LifecycleOwner] which controls when the observer
     * should be active.
     *
     * @param [owner] The [LifecycleOwner] which controls the observer.
     * @param [sticky] Whether or not this obeserver should be sticky.
     * @param [observer] The [Observer] to receive events.
     */
    fun observeSticky(owner: LifecycleOwner, sticky: Boolean, observer: Observer<in T>) {
        // The observer is wrapped, so LiveData registers the wrapper; removeObserver with the
        // original observer instance will not match it.
        observe(owner, createWrapper(sticky, observer))
    }

    /**
     * A new wrapper is made per call. It reads version when constructed, so it must be created at
     * registration time for the skip decision to hold.
     */
    fun createWrapper(sticky: Boolean, observer: Observer<in T>): Observer<T> {
        return EventObserverWrapper(this, sticky, observer)
    }
}
