/*
 * Collects circle settings into one SDK CircleOptions. provide() hands that object out untyped, so
 * the caller must cast it back before adding it to the map.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.Stroke
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions

class BaiduCircleOptions : PolylineStyleOptions {
    val circleOptions = CircleOptions()

    /**
     * Each call sets a newly built Stroke made from the given width and color.
     */
    override fun setStroke(width: Int, color: Int) {
        circleOptions.stroke(Stroke(width, color))
    }

    override fun setRadius(radius: Int) {
        circleOptions.radius(radius)
    }

    override fun setFillColor(color: Int) {
        circleOptions.fillColor(color)
    }

    override fun setCenter(latLng: LatLng) {
        circleOptions.center(com.baidu.mapapi.model.LatLng(latLng.latitude, latLng.longitude))
    }

    override fun provide(): Any = circleOptions

}
