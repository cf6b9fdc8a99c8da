/*
 * Collects polyline settings in one Google Maps PolylineOptions builder. provide returns that
 * builder as it is, so setter calls made after provide still change it.
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.IPolylineOptions
import com.valrevan.gps.util.toGoogleLatLngList

public class GooglePolylineOptions : IPolylineOptions {
    private val polylineOptions = PolylineOptions()

    override fun setPositions(positions: List<LatLng>) {
        val googleLatLngList = positions.toGoogleLatLngList()
        // This overwrites any earlier setZIndex with 999; call setZIndex after this method to
        // choose another layer.
        polylineOptions.zIndex(999f)
        // Points are appended, so calling setPositions twice draws both lists as one line.
        polylineOptions.addAll(googleLatLngList)
    }

    override fun setColor(color: Int) {
        polylineOptions.color(color)
    }

    override fun setDotted(isDotted: Boolean) {
    }

    override fun setZIndex(zIndex: Int) {
        polylineOptions.zIndex(zIndex.toFloat())
    }

    override fun setTextures(textureList: List<DerivedValueProvider>) {

    }

    override fun setWidth(width: Int) {
        polylineOptions.width(width.toFloat())
    }

    override fun setTextureIndexes(textureIndex: MutableList<Int>) {

    }

    override fun setCaps() {
        // Both ends of the line are rounded.
        polylineOptions.startCap(RoundCap())
        polylineOptions.endCap(RoundCap())
    }

    override fun provide(): Any = polylineOptions
}
