/*
 * Abstract overlay that hands its polyline object to AbstractOverlay and takes LatLng positions.
 */
package com.valrevan.gps.map.base

import com.valrevan.gps.map.overlay.AbstractOverlay

abstract class PolylineOverlay(polyline: Any) : AbstractOverlay(polyline) {
    abstract fun setPositions(positions: List<LatLng>)
}
