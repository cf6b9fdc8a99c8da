/*
 * Builds an SDK PolylineOptions with points, color, width, dashing, z-index, round caps and
 * per-segment textures, and returns it untyped from provide().
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.PolylineOptions
import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.options.IPolylineOptions

/**
 * Baidu polyline 的 [IPolylineOptions] 实现
 */
class BaiduPolylineOptions : IPolylineOptions {
    val polylineOptions = PolylineOptions()

    override fun setPositions(positions: List<LatLng>) {
        polylineOptions.points(positions.map { com.baidu.mapapi.model.LatLng(it.latitude, it.longitude) })
    }

    override fun setColor(color: Int) {
        polylineOptions.color(color)
    }

    override fun setDotted(isDotted: Boolean) {
        polylineOptions.dottedLine(isDotted)
    }

    override fun setTextures(textureList: List<DerivedValueProvider>) {
        // The return inside map exits setTextures itself. If any provider yields something other
        // than a BitmapDescriptor, no textures are set at all, not just that one entry.
        polylineOptions.customTextureList(textureList.map { it.provide() as? BitmapDescriptor ?: return })
    }

    override fun setWidth(width: Int) {
        polylineOptions.width(width)
    }

    override fun setTextureIndexes(textureIndex: MutableList<Int>) {
        // Each index picks an entry from the list given to setTextures, so the two must be set in
        // matching order.
        polylineOptions.textureIndex(textureIndex)
    }

    override fun setZIndex(zIndex: Int) {
        polylineOptions.zIndex(zIndex)
    }

    override fun setCaps() {
        polylineOptions.lineCapType(PolylineOptions.LineCapType.LineCapRound)
    }

    override fun provide(): Any = polylineOptions

}
