/*
 * Named-event bus on LiveData. getBus lazily maps each event name to one StickyEventLiveData, and
 * observe, post and removeObserver calls with the same name share that instance. The action
 * variants send the EventBusHolder object as payload, so data-less events use the same path.
 */
package com.valrevan.gps.eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.valrevan.gps.eventbus.core.EventBusHolder
import com.valrevan.gps.eventbus.core.StickyEventLiveData
import java.util.HashMap

object EventBus {
    private val busMap = HashMap<String, StickyEventLiveData<*>>()

    @JvmStatic
    fun <T> observe(
        owner: LifecycleOwner,
        eventName: String,
        sticky: Boolean = false,
        observer: Observer<T>
    ) {
        getBus<T>(eventName).observeSticky(owner, sticky, observer)
    }

    @JvmStatic
    fun <T> removeObserver(eventName: String, observer: Observer<T>) {
        getBus<T>(eventName).removeObserver(observer)
    }

    @JvmStatic
    fun <T> post(eventName: String, message: T) {
        // The !! makes posting a null message throw NullPointerException.
        getBus<T>(eventName).post(message!!)
    }

    @JvmStatic
    fun <T> observeForever(eventName: String, observer: Observer<T>) {
        // No lifecycle owner is involved, so the observer stays until removeObserver is called
        // with the same name and observer.
        getBus<T>(eventName).observeForever(observer)
    }

    fun observeAction(owner: LifecycleOwner, eventName: String, sticky: Boolean = false, observer: () -> Unit) {
        getBus<EventBusHolder>(eventName).observeSticky(owner, sticky, Observer { observer() })
    }

    fun postEmpty(eventName: String) {
        getBus<EventBusHolder>(eventName).post(EventBusHolder)
    }

    /**
     * Same as postEmpty.
     */
    fun postAction(eventName: String) {
        postEmpty(eventName)
    }

    private fun <T> getBus(eventName: String): StickyEventLiveData<T> {
        synchronized(busMap) {
            // The check and insert happen under the lock, so concurrent first calls for one name
            // share a single instance.
            if (!busMap.containsKey(eventName)) {
                busMap[eventName] = StickyEventLiveData<T>()
            }
            // Unchecked cast: type arguments are erased, so using one name with two payload types
            // is not caught here.
            return busMap[eventName] as StickyEventLiveData<T>
        }
    }
}
