/*
 * Supplies the Baidu options builders behind the platform-neutral factory, and each call returns a
 * new, empty builder. polylineOptions() yields the polygon builder, typed as PolylineOptionsBase,
 * and polygonOptions() yields the polyline builder, typed as IPolylineOptions.
 */
package com.valrevan.gps.map.baidu

import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolylineOptionsBase
import com.valrevan.gps.map.overlay.options.IPolylineOptions
import com.valrevan.gps.map.overlay.options.IMarkerOptions
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions

class BaiduOverlayFactory : OverlayOptionsFactory {
    override fun circleOptions(): PolylineStyleOptions = BaiduCircleOptions()

    override fun polylineOptions(): PolylineOptionsBase = BaiduPolygonOptions()

    override fun markerOptions(): IMarkerOptions = BaiduMarkerOptions()

    override fun polygonOptions(): IPolylineOptions = BaiduPolylineOptions()
}
