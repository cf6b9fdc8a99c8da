/*
 * Supplies an options builder for each overlay kind. Circle options are returned as
 * PolylineStyleOptions.
 */
package com.valrevan.gps.map.overlay.options

public interface OverlayOptionsFactory {
    fun markerOptions(): IMarkerOptions
    fun circleOptions(): PolylineStyleOptions
    fun polylineOptions(): PolylineOptionsBase
    fun polygonOptions(): IPolylineOptions
}
