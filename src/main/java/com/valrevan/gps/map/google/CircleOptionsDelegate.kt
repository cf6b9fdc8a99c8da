/*
 * Collects circle settings in one Google Maps CircleOptions instance that provide() returns for
 * GMapWrapper.addCircle and createCircle. Each setter changes that same instance in place. Int
 * arguments are widened to the Float or Double types CircleOptions takes.
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.CircleOptions
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions
import com.valrevan.gps.util.MapConverters

class CircleOptionsDelegate : PolylineStyleOptions {
    val options = CircleOptions()

    override fun setStroke(width: Int, color: Int) {
        options.strokeWidth(width.toFloat())
        options.strokeColor(color)
    }

    override fun setRadius(radius: Int) {
        // CircleOptions radius is in metres, so an Int radius of 150 becomes 150.0 m.
        options.radius(radius.toDouble())
    }

    override fun setFillColor(color: Int) {
        options.fillColor(color)
    }

    override fun setCenter(latLng: LatLng) {
        options.center(MapConverters.toGoogleLatLng(latLng))
    }

    override fun provide(): Any {
        return options
    }
}
