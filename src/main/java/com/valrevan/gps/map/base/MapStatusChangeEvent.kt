package com.valrevan.gps.map.base

/**
 * The map status after a camera move; center is null when the backend gives no target.
 */
class MapStatusChangeEvent {
    var center: LatLng? = null
}
