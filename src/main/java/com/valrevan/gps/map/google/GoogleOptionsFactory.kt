/*
 * Supplies the Google option builders that GoogleMapDelegate exposes as optionsFactory, returning
 * a new instance on each call. The pairing follows the interface types: polylineOptions returns
 * the PolylineOptionsBase that createPolygonReturn accepts, and polygonOptions returns the
 * IPolylineOptions that createPolyline accepts.
 */
package com.valrevan.gps.map.google

import com.valrevan.gps.map.overlay.options.IPolylineOptions
import com.valrevan.gps.map.overlay.options.IMarkerOptions
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolylineOptionsBase
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions

class GoogleOptionsFactory: OverlayOptionsFactory {
    override fun circleOptions(): PolylineStyleOptions {
        return CircleOptionsDelegate()
    }

    override fun polylineOptions(): PolylineOptionsBase {
        return GooglePolygonOptions()
    }

    override fun markerOptions(): IMarkerOptions {
        return GoogleMarkerOptions()
    }

    override fun polygonOptions(): IPolylineOptions {
        return GooglePolylineOptions()
    }
}
