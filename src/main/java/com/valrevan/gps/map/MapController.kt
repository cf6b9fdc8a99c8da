/*
 * Declares the engine-neutral map surface that screens program against. It combines lifecycle
 * hooks from the support interfaces with overlay creation from option delegates, camera moves, and
 * conversion between screen points and coordinates. It also starts location updates. Each
 * implementation owns a ListenerManager through which engine events come back. It also owns an
 * OverlayOptionsFactory whose options match the types its create methods accept. In BMapWrapper, a
 * delegate whose options have another type makes the create method return null.
 */
package com.valrevan.gps.map

import android.content.Context
import android.graphics.Point
import android.view.View
import com.valrevan.gps.map.base.BaseMap
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.PolylineOverlay
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.options.IPolylineOptions
import com.valrevan.gps.map.overlay.options.IMarkerOptions
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolylineOptionsBase
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions
import com.valrevan.gps.map.support.Creatable
import com.valrevan.gps.map.support.Destroyable
import com.valrevan.gps.map.support.LowMemoryAware
import com.valrevan.gps.map.support.Pausable
import com.valrevan.gps.map.support.Resumable
import com.valrevan.gps.map.support.Startable
import com.valrevan.gps.map.support.Stoppable

interface MapController : Creatable, Destroyable, Pausable, Resumable, Startable, Stoppable, LowMemoryAware,
    BaseMap {

    val listenerManager: ListenerManager

    val optionsFactory: OverlayOptionsFactory

    /**
     * Unlike createCircle, this returns the engine's raw overlay object instead of a CircleOverlay
     * wrapper.
     */
    fun addCircle(circleOptionDelegate: PolylineStyleOptions): Any?

    fun bounds(positions: List<LatLng>)

    fun clear()

    fun createCircle(circleOptionDelegate: PolylineStyleOptions): CircleOverlay?

    fun createMarker(markerOptionDelegate: IMarkerOptions): MarkerOverlay?

    fun createPolygonReturn(polygonOptionsDelegate: PolylineOptionsBase): Any?

    fun createPolyline(polylineOptionsDelegate: IPolylineOptions): PolylineOverlay?

    fun getMapView(context: Context): View?

    fun isTrafficEnabled(): Boolean

    /**
     * In BMapWrapper this animates to the point and keeps the current zoom.
     */
    fun moveTo(latLng: LatLng)

    /**
     * In BMapWrapper this also animates; the "moveTo" name does not mean an instant jump.
     */
    fun moveTo(latLng: LatLng, zoomLevel: Float)

    fun moveToAnimate(latLng: LatLng)

    fun setAllGesturesEnabled(enable: Boolean)

    fun setMapType(mapType: Int)

    fun getMapType(): Int

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    fun setTrafficEnable(enable: Boolean)

    /**
     * The fromUser flag is remembered and passed along with every later fix.
     */
    fun startLocation(fromUser: Boolean)

    /**
     * The isOnce flag is handed to the locator, which decides whether to stop after one fix.
     */
    fun startLocation(fromUser: Boolean, isOnce: Boolean)

    /**
     * In BMapWrapper this returns the same value as mapCenter and mapTarget: a new LatLng built
     * from the current map status on every call.
     */
    fun target(): LatLng?

    fun toScreenLocation(latLng: LatLng): Point?

    fun toPoint(point: Point): LatLng?

    fun zoomIn()

    fun zoomOut()

    fun zoomTo(zoomLevel: Float)


    fun getZoomLevel(): Float

    val mapCenter: LatLng?
}
