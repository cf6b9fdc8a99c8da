/*
 * Wraps a Baidu BitmapDescriptor so engine-neutral code can carry it and get it back through
 * provide().
 */
package com.valrevan.gps.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.valrevan.gps.map.base.DerivedValueProvider

class BaiduBitmapDescriptor(private val descriptor: BitmapDescriptor) :
    DerivedValueProvider {
    override fun provide(): Any = descriptor
}
