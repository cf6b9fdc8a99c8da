/*
 * Collects polygon points, stroke and fill into an SDK PolygonOptions and hands it out from
 * provide().
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.Stroke
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.PolylineOptionsBase

/**
 * Baidu polygon 的 [PolylineOptionsBase] 实现
 */
class BaiduPolygonOptions : PolylineOptionsBase {
    val polygonOptions = PolygonOptions()
    val polylineOptions = PolylineOptions()

    override fun setPositions(positions: List<LatLng>) {
        // With fewer than three points the call is ignored, so a two-point list leaves any earlier
        // points unchanged.
        if (positions.size < 3) return
        polygonOptions.points(positions.map { com.baidu.mapapi.model.LatLng(it.latitude, it.longitude) })
    }

    override fun setStroke(width: Int, color: Int) {
        polygonOptions.stroke(Stroke(width, color))
        polylineOptions.color(color)
        polylineOptions.width(width)
    }

    override fun setColor(color: Int) {
        // This color fills the polygon's interior; the outline color comes only from setStroke.
        polygonOptions.fillColor(color)
    }

    override fun provide(): Any {
        return polygonOptions
    }
}
