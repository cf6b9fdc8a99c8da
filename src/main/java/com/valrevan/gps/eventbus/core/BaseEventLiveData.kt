package com.valrevan.gps.eventbus.core

import android.os.Looper
import androidx.lifecycle.LiveData

/**
 * LiveData for events. It counts the values it has dispatched, so an observer can tell whether
 * a value was already sent before it registered ([version] is -1 until the first one).
 */
open class BaseEventLiveData<T> : LiveData<T>() {

    var version = -1
        private set

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    /**
     * Sends the event: at once on the main thread, otherwise handed to the main thread.
     */
    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }
}
