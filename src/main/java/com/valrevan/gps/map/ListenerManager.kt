/*
 * Holds the optional callbacks that a map wrapper fires into, with one nullable slot for each kind
 * of event. Screens assign the slots, and the wrapper reads them when its engine reports an event.
 * A slot left null simply drops that event. addCallback fills the camera slot with an adapter, so
 * assigning cameraListener directly afterwards replaces that adapter. clearListeners sets eight of
 * the nine writable slots back to null; markerClickListener keeps its value.
 */
package com.valrevan.gps.map

import com.valrevan.gps.map.callback.CircleClickListener
import com.valrevan.gps.map.callback.MapCallback
import com.valrevan.gps.map.callback.MapEventMarker
import com.valrevan.gps.map.callback.MapGestureListener
import com.valrevan.gps.map.callback.MapLayerMarker
import com.valrevan.gps.map.callback.MapLoadedCallback
import com.valrevan.gps.map.callback.MapStateMarker
import com.valrevan.gps.map.callback.MapTouchMarker
import com.valrevan.gps.map.callback.OnLocationChangeListener
import com.valrevan.gps.map.callback.OnMapClickListener
import com.valrevan.gps.map.callback.OnMarkerClickListener
import com.valrevan.gps.map.callback.OverlayListener

class ListenerManager {

    /**
     * BMapWrapper.onMarkerClick returns this listener's Boolean result to the engine, and returns
     * false when the slot is empty.
     */
    @JvmField
    var markerClickListener: OnMarkerClickListener? = null

    @JvmField
    var mapClickListener: OnMapClickListener? = null

    @JvmField
    var mapLoadedListener: MapLoadedCallback? = null

    @JvmField
    var mapStatusListener: MapEventMarker? = null

    /**
     * Receives the engine's reason code when a move starts, then the settled target followed by an
     * idle call when the move finishes.
     */
    @JvmField
    var cameraListener: MapGestureListener? = null
    /**
     * Both location callbacks in BMapWrapper feed this slot, passing the fromUser flag from the
     * most recent startLocation call.
     */
    @JvmField
    var locationListener: OnLocationChangeListener? = null

    @JvmField
    var overlayListener: OverlayListener? = null

    @JvmField
    var mapTouchListener: MapStateMarker? = null

    // Not backed by a field; always null.
    val routeListener: MapLayerMarker?
        get() = null

    @JvmField
    var myLocationClickListener: CircleClickListener? = null

    // Not backed by a field; always null.
    val statusListener: MapTouchMarker?
        get() = null

    /**
     * Hands camera events to a MapCallback (WifiSettingActivity): each move start, and the
     * camera's target once it settles. It takes the cameraListener slot.
     */
    fun addCallback(callback: MapCallback) {
        // Because the whole slot is replaced, only one MapCallback receives camera events at a
        // time. onCameraIdle, which BMapWrapper also calls, is not overridden here, so the
        // interface's own body runs for it.
        cameraListener = object : MapGestureListener {
            override fun onCameraMoveStarted(reason: Int) = callback.onCameraMoveStarted(reason)
            override fun onTargetChanged(latLng: com.valrevan.gps.map.base.LatLng) = callback.onTargetChanged(latLng)
        }
    }

    /**
     * BMapWrapper.destroy calls this after destroying its view, so that callbacks arriving
     * afterwards find these slots empty.
     */
    fun clearListeners() {
        mapClickListener = null
        mapLoadedListener = null
        mapStatusListener = null
        mapTouchListener = null
        cameraListener = null
        locationListener = null
        overlayListener = null
        myLocationClickListener = null
    }
}
