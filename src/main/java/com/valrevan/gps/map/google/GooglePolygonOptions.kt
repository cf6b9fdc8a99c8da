/*
 * Builds the PolygonOptions that createPolygonReturn casts out of provide(), mapping the generic
 * color, stroke and position setters onto it.
 */
package com.valrevan.gps.map.google

import com.google.android.gms.maps.model.PolygonOptions
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.PolylineOptionsBase
import com.valrevan.gps.util.toGoogleLatLngList

class GooglePolygonOptions : PolylineOptionsBase {
    private val polygonOptions = PolygonOptions()
    override fun provide(): Any {
        return polygonOptions
    }

    override fun setColor(color: Int) {
        // Sets only the fill; outline color and width come from setStroke.
        polygonOptions.fillColor(color)
    }

    override fun setStroke(width: Int, color: Int) {
        polygonOptions.strokeColor(color)
        // The integer width is converted to the float pixel width that PolygonOptions expects.
        polygonOptions.strokeWidth(width.toFloat())
    }

    override fun setPositions(positions: List<LatLng>) {
        val toGoogleLatLngList = positions.toGoogleLatLngList()
        // addAll appends, so calling setPositions twice joins both vertex lists into one outline.
        polygonOptions.addAll(toGoogleLatLngList)
    }

}
