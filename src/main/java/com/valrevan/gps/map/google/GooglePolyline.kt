/*
 * Wraps a Google Maps Polyline as a PolylineOverlay that removes the line from the map on release
 * and replaces its points in place.
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.Polyline
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.PolylineOverlay
import com.valrevan.gps.util.toGoogleLatLngList

public class GooglePolyline(
    val polyline: Polyline
): PolylineOverlay(polyline) {
    override fun releaseState() {
        polyline.remove()
    }

    override fun setPositions(positions: List<LatLng>) {
        val googleLatLngList = positions.toGoogleLatLngList()
        // Assigning points replaces every vertex at once.
        polyline.points = googleLatLngList
    }
}
