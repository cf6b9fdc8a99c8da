package com.valrevan.gps.util

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.callback.OnLocationChangeListener
import com.valrevan.gps.map.google.FusedLocationHelper

/**
 * The phone's location for the fence editors: a located point as the map's LatLng, and a location
 * request whose fixes go to a listener.
 */
object CoordConverter {

    @JvmStatic
    fun getInstance(): CoordConverter = this

    /** Same coordinates, no coordinate-system conversion (as MapConverters does). */
    @JvmStatic
    fun toLatLng(location: Location): LatLng = LatLng(location.latitude, location.longitude)

    /**
     * Asks FusedLocationHelper for the last and the next fix; moveMap comes back unchanged as the
     * listener's second argument.
     */
    fun startLocation(listener: OnLocationChangeListener, moveMap: Boolean) {
        FusedLocationHelper.getInstance().requestLastLocation(listener, moveMap)
    }
}
