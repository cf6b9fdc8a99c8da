/*
 * Contract for a circle overlay built on a platform circle. Subclasses set its center and integer
 * radius and keep a FenceManager, which getFence may return as null.
 */
package com.valrevan.gps.map.overlay

import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.map.base.LatLng

public abstract class CircleOverlay(
    open val circle: Any
) : AbstractOverlay(circle) {
    abstract fun setFence(fence: FenceManager)
    abstract fun setCenter(latLng: LatLng)
    abstract fun setRadius(radius: Int)
    abstract fun getFence(): FenceManager?
}
