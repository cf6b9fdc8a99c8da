/*
 * Minimal line builder for points and color, with stroke width and color set together.
 */
package com.valrevan.gps.map.overlay.options

import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.ValueProvider

public interface PolylineOptionsBase : ValueProvider {
    fun setStroke(width: Int, color: Int)
    fun setColor(color: Int)
    fun setPositions(positions: List<LatLng>)
}
