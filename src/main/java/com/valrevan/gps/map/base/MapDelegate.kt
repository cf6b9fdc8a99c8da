/*
 * Sets the contract for a map implementation: lifecycle callbacks from the support interfaces,
 * building its view from a Context, and moving to a LatLng.
 */
package com.valrevan.gps.map.base

import android.content.Context
import android.view.View
import com.valrevan.gps.map.support.Creatable
import com.valrevan.gps.map.support.Destroyable
import com.valrevan.gps.map.support.LowMemoryAware
import com.valrevan.gps.map.support.Pausable
import com.valrevan.gps.map.support.Resumable
import com.valrevan.gps.map.support.Startable
import com.valrevan.gps.map.support.Stoppable

interface MapDelegate : Creatable, Destroyable, Pausable, Resumable, Startable, Stoppable,
    LowMemoryAware {
    /**
     * The nullable return lets an implementation supply no view.
     */
    fun createView(context: Context): View?

    fun moveTo(position: LatLng)
}
