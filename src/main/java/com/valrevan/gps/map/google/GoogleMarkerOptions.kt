/*
 * Collects marker settings in a single MarkerOptions that the setters change in place; provide()
 * returns that same object, which createMarker casts back to MarkerOptions.
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.BitmapDescriptor
import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.IMarkerOptions
import com.valrevan.gps.util.toGoogleLatLng

class GoogleMarkerOptions : IMarkerOptions {
    private val markerOptions = com.google.android.gms.maps.model.MarkerOptions()

    override fun provide(): Any {
        return markerOptions
    }

    override fun setAnchor(anchor1: Float, anchor2: Float) {
        markerOptions.anchor(anchor1, anchor2)
    }

    override fun setYOffset(yOffset: Int) {
    }

    override fun setRotation(rotate: Float) {
        // NaN is skipped, so the rotation stays at its previous value.
        if (rotate.isNaN()) return
        markerOptions.rotation(rotate)
    }

    override fun setIcon(iBitmapDescriptor: DerivedValueProvider) {
        // Skipped when the provider does not yield a BitmapDescriptor.
        markerOptions.icon(iBitmapDescriptor.provide() as? BitmapDescriptor ?: return)
    }

    override fun setZIndex(zIndex: Float) {
        markerOptions.zIndex(zIndex)
    }

    override fun setPosition(position: LatLng) {
        markerOptions.position(position.toGoogleLatLng())
    }
}
