package com.valrevan.gps.map.base

/**
 * Result of loading a street view / panorama: success, or error with the backend's code.
 */
interface MapLoadCallback {
    fun success()

    fun error(type: Int)
}
