/*
 * Adapts a Baidu Polyline to PolylineOverlay. setPositions replaces the whole point list after
 * converting each app LatLng to the SDK type, and state goes through BaiduOverlay.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.Polyline
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.PolylineOverlay
import com.valrevan.gps.map.overlay.OverlayStateHolder

class BaiduPolyline(val polyline: Polyline) : PolylineOverlay(polyline) {
    override fun setPositions(positions: List<LatLng>) {
        polyline.points = positions.map { com.baidu.mapapi.model.LatLng(it.latitude, it.longitude) }
    }

    override fun createState(): OverlayStateHolder {
        return BaiduOverlay(polyline)
    }
}
