/*
 * Adapts a Baidu Marker to MarkerOverlay, translating positions between the app and SDK LatLng
 * types in both directions.
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.Marker
import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.OverlayStateHolder

class BaiduMarker(val marker: Marker) : MarkerOverlay(marker) {
    /**
     * Builds a new app LatLng from the marker's current position on each call.
     */
    override fun getPosition(): LatLng? = LatLng(marker.position.latitude, marker.position.longitude)

    override fun setPosition(position: LatLng) {
        marker.position = com.baidu.mapapi.model.LatLng(position.latitude, position.longitude)
    }

    override fun setRotation(rotate: Float) {
        marker.rotate = rotate
    }

    override fun setIcon(provider: DerivedValueProvider) {
        // If the provider yields anything other than a BitmapDescriptor, the method returns early
        // and the marker keeps its previous icon.
        marker.icon = provider.provide() as? BitmapDescriptor ?: return
    }

    override fun createState(): OverlayStateHolder = BaiduOverlay(marker)
}
