/*
 * Adapts a Baidu map Circle to CircleOverlay, converting the app's LatLng to the SDK type whenever
 * the center is set.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.Circle
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.OverlayStateHolder

class BaiduCircle(override val circle: Circle) : CircleOverlay(circle) {
    override fun setRadius(radius: Int) {
        circle.radius = radius
    }

    override fun setFence(fence: FenceManager) {
    }

    override fun setCenter(latLng: LatLng) {
        circle.center = com.baidu.mapapi.model.LatLng(latLng.latitude, latLng.longitude)
    }

    override fun getFence(): FenceManager? {
        return null
    }

    /**
     * State lives in the circle's own extra info through BaiduOverlay, so each call returns a new
     * holder over the same circle.
     */
    override fun createState(): OverlayStateHolder = BaiduOverlay(circle)
}
