/*
 * A single no-argument callback, onDone, that signals completed work.
 */
package com.valrevan.gps.core.callback

interface ActionCallback {
    fun onDone()
}
