/*
 * Wraps a Google Maps Circle that is already on the map. Centre and radius changes go straight to
 * that circle, and releaseState removes it from the map. The fence is only stored here; it is null
 * until setFence.
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.Circle
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.BaseCircleOverlay
import com.valrevan.gps.util.MapConverters

class CircleOverlay(private val googleCircle: Circle) : BaseCircleOverlay(googleCircle) {
    private var fence: FenceManager? = null

    override fun releaseState() {
        googleCircle.remove()
    }

    override fun getFence(): FenceManager? {
        return fence
    }

    override fun setCenter(latLng: LatLng) {
        googleCircle.center = MapConverters.toGoogleLatLng(latLng)
    }

    override fun setFence(fence: FenceManager) {
        this.fence = fence
    }

    override fun setRadius(radius: Int) {
        // The radius is in metres, widened from Int to Double.
        googleCircle.radius = radius.toDouble()
    }
}
