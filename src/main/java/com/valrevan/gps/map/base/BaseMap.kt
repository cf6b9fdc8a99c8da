package com.valrevan.gps.map.base

import android.graphics.Point

/**
 * Map reads shared by every backend: the camera target and the screen-to-map conversion.
 */
interface BaseMap {
    /** The point the camera looks at, or null before the map is ready. */
    val mapTarget: LatLng?

    /** The map position under a screen point, or null before the map is ready. */
    fun toLatLng(point: Point): LatLng?
}
