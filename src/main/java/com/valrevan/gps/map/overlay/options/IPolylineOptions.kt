/*
 * Platform-neutral builder for polyline settings such as points, color, integer z-index, width,
 * textures with their indexes, and end caps. The result is exposed through provide.
 */
package com.valrevan.gps.map.overlay.options

import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.ValueProvider

public interface IPolylineOptions : ValueProvider {
    fun setPositions(positions: List<LatLng>)
    fun setColor(color: Int)
    fun setDotted(isDotted: Boolean)
    fun setZIndex(zIndex: Int)
    fun setTextures(textureList: List<DerivedValueProvider>)
    /**
     * 宽度
     * @param width 宽度
     */
    fun setWidth(width: Int)

    /**
     * 每个纹理的索引位置
     */
    fun setTextureIndexes(textureIndex: MutableList<Int>)
    /**
     * Takes no arguments, so the cap shape is left to the implementation.
     */
    fun setCaps()
}
