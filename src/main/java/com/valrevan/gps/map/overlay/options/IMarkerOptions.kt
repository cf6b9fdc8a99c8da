/*
 * Platform-neutral builder for marker settings, including a two-value anchor, a float z-index and
 * an integer Y offset. The result is exposed through provide.
 */
package com.valrevan.gps.map.overlay.options

import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.ValueProvider

public interface IMarkerOptions : ValueProvider {
    fun setPosition(position: LatLng)
    fun setAnchor(anchor1: Float, anchor2: Float)
    fun setRotation(rotate: Float)
    fun setZIndex(zIndex: Float)
    fun setYOffset(yOffset: Int)
    fun setIcon(iBitmapDescriptor: DerivedValueProvider)
}
