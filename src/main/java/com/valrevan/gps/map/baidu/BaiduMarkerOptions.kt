/*
 * Builds an SDK MarkerOptions step by step through the IMarkerOptions setters. provide() returns
 * that same instance untyped, so setters called afterwards still change what the caller already
 * holds.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.MarkerOptions
import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.IMarkerOptions

class BaiduMarkerOptions : IMarkerOptions {
    val markerOptions = MarkerOptions()

    override fun setRotation(rotate: Float) {
        markerOptions.rotate(rotate)
    }

    override fun setIcon(provider: DerivedValueProvider) {
        // A provider that yields anything other than a BitmapDescriptor is ignored, and any
        // earlier icon stays in place.
        val bitmap = provider.provide() as? BitmapDescriptor ?: return
        markerOptions.icon(bitmap)
    }

    override fun setZIndex(zIndex: Float) {
        // The SDK takes an integer z-index, so the fraction is dropped; for example, 2.9 becomes
        // 2.
        markerOptions.zIndex(zIndex.toInt())
    }

    override fun setPosition(position: LatLng) {
        markerOptions.position(com.baidu.mapapi.model.LatLng(position.latitude, position.longitude))
    }

    override fun provide(): Any = markerOptions

    override fun setAnchor(anchor1: Float, anchor2: Float) {
        markerOptions.anchor(anchor1, anchor2)
    }

    override fun setYOffset(yOffset: Int) {
        markerOptions.yOffset(yOffset)
    }
}
