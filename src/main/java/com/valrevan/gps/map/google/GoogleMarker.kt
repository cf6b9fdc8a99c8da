/*
 * Wraps a Maps Marker as a MarkerOverlay. State lives in the marker's tag, so a Bundle handed to
 * restoreState is what saveState returns, and releaseState removes the marker from the map.
 */
package com.valrevan.gps.map.google

import android.os.Bundle
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.util.fromGoogleLatLng
import com.valrevan.gps.util.toGoogleLatLng

class GoogleMarker(private val marker: Marker) : MarkerOverlay(marker) {
    override fun saveState(): Bundle? {
        // A tag that is absent or not a Bundle yields null.
        return marker.tag as? Bundle
    }

    override fun restoreState(bundle: Bundle?) {
        marker.tag = bundle
    }

    override fun releaseState() {
        marker.remove()
    }

    override fun getPosition(): LatLng? = marker.position.fromGoogleLatLng()

    override fun setIcon(iBitmapDescriptor: DerivedValueProvider) {
        // A provider that does not yield a BitmapDescriptor leaves the current icon unchanged.
        marker.setIcon(iBitmapDescriptor.provide() as? BitmapDescriptor ?: return)
    }

    override fun setPosition(position: LatLng) {
        marker.position = position.toGoogleLatLng()
    }

    override fun setRotation(rotate: Float) {
        // A NaN angle is ignored, so the previous rotation stays.
        if (rotate.isNaN()) return
        marker.rotation = rotate
    }
}
