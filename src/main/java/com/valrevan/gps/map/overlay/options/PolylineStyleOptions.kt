/*
 * Builder for a centered shape that sets the center, integer radius, stroke width and color, and
 * fill color.
 */
package com.valrevan.gps.map.overlay.options

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.ValueProvider

public interface PolylineStyleOptions : ValueProvider {
    fun setCenter(latLng: LatLng)
    fun setRadius(radius: Int)
    fun setStroke(width: Int, color: Int)
    fun setFillColor(color: Int)
}
