/*
 * Contract for a marker overlay built on a platform marker. Subclasses set its icon, position and
 * rotation, and getPosition may return null.
 */
package com.valrevan.gps.map.overlay

import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.LatLng

public abstract class MarkerOverlay(
    marker: Any
) : AbstractOverlay(marker) {
    abstract fun setIcon(iBitmapDescriptor: DerivedValueProvider)
    abstract fun setPosition(position: LatLng)
    abstract fun setRotation(rotate: Float)
    abstract fun getPosition(): LatLng?
}
