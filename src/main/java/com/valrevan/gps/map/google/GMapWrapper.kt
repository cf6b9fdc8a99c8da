/*
 * Adapts a Google Maps MapView to the app's MapController interface. The MapView is built with the
 * wrapper and asks for its GoogleMap asynchronously. Until onMapReady stores that map, camera and
 * overlay calls do nothing or return null or defaults, while bounds requests wait in
 * pendingPositions. onMapReady routes map events to whatever callbacks listenerManager holds at
 * event time, applies fixed UI settings and replays queued bounds. Location fixes come from the
 * shared FusedLocationHelper and pass through handleLocation or handleLocationCn; they are then
 * saved to AppSession and forwarded to listenerManager.locationListener.
 */
package com.valrevan.gps.map.google

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.valrevan.gps.map.ListenerManager
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.base.BaseMapItem
import com.valrevan.gps.map.base.CoordinateConverter
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.base.PolylineOverlay
import com.valrevan.gps.map.callback.OnLocationChangeListener
import com.valrevan.gps.map.overlay.BaseCircleOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.options.IPolylineOptions
import com.valrevan.gps.map.overlay.options.IMarkerOptions
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolylineOptionsBase
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.LocaleUtils
import com.valrevan.gps.util.MapConverters

class GMapWrapper(val context: Context) : MapController, OnMapReadyCallback {
    // Bounds requested before the map was ready; applied in onMapReady
    private var pendingPositions: List<LatLng>? = null
    /**
     * Only the info window adapter reads this; it compares each marker against it.
     */
    var selectedMarker: Marker? = null
    /**
     * Null until onMapReady. Every use is null-safe or returns early, so calls made before the map
     * is ready are silently dropped.
     */
    var map: GoogleMap? = null
    // The listener last handed to FusedLocationHelper; destroy releases it.
    private var fusedListener: OnLocationChangeListener? = null
    override val optionsFactory: OverlayOptionsFactory = GoogleOptionsFactory()
    /**
     * Holds the callbacks that the map listeners installed in onMapReady look up on each event.
     */
    override val listenerManager = ListenerManager()
    /**
     * Created eagerly: onCreate runs with an empty Bundle before getMapAsync, and the map arrives
     * later through onMapReady on this wrapper. create() calls onCreate again with the host's
     * saved state.
     */
    private val mapView: MapView = MapView(context).also { mapView ->
        val savedInstanceState = Bundle()
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync(this)
    }

    override fun create(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
    }

    override fun start() {
        mapView.onStart()
    }

    override fun stop() {
        mapView.onStop()
    }

    override fun pause() {
        mapView.onPause()
    }

    override fun resume() {
        mapView.onResume()
    }

    /**
     * Listeners are cleared before the view is torn down, so no map callback reaches them
     * afterwards. Location updates this wrapper started are stopped unless another caller has
     * taken the helper since. The stored last location is also reset to null.
     */
    override fun destroy() {
        listenerManager.clearListeners()
        val helper = FusedLocationHelper.getInstance()
        if (fusedListener != null && helper.listener === fusedListener) {
            helper.stopLocationUpdates()
            helper.listener = null
        }
        mapView.onDestroy()
        AppSession.instance.saveLastLocation(null)
    }

    override fun lowMemory() {
        mapView.onLowMemory()
    }

    override fun getMapView(context: Context): View? {
        return mapView
    }

    /**
     * Jumps without animation and sets the zoom together with the target; moveToAnimate animates
     * but keeps the current zoom.
     */
    override fun moveTo(latLng: LatLng, zoomLevel: Float) {
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(MapConverters.toGoogleLatLng(latLng), zoomLevel))
    }

    override fun moveTo(latLng: LatLng) {
        map?.moveCamera(CameraUpdateFactory.newLatLng(MapConverters.toGoogleLatLng(latLng)))
    }

    override fun moveToAnimate(latLng: LatLng) {
        map?.animateCamera(CameraUpdateFactory.newLatLng(MapConverters.toGoogleLatLng(latLng)))
    }

    override fun zoomIn() {
        map?.animateCamera(CameraUpdateFactory.zoomIn())
    }

    override fun zoomOut() {
        map?.animateCamera(CameraUpdateFactory.zoomOut())
    }

    override fun zoomTo(zoomLevel: Float) {
        map?.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
    }

    override fun getZoomLevel(): Float {
        // Returns 0f while the map is not ready.
        return map?.cameraPosition?.zoom ?: 0f
    }

    override fun setAllGesturesEnabled(enable: Boolean) {
        map?.uiSettings?.setAllGesturesEnabled(enable)
    }

    override fun setTrafficEnable(enable: Boolean) {
        map?.isTrafficEnabled = enable
    }

    /**
     * Reads the camera target, the same value that mapTarget and target() give.
     */
    override val mapCenter: LatLng? get() {
        return MapConverters.fromGoogleLatLng(map?.cameraPosition?.target)
    }

    override fun getMapType(): Int {
        // Returns 0 while the map is not ready, which equals GoogleMap.MAP_TYPE_NONE.
        return map?.mapType ?: 0
    }

    override fun isTrafficEnabled(): Boolean {
        return map?.isTrafficEnabled == true
    }

    override fun setMapType(mapType: Int) {
        map?.mapType = mapType
    }

    /**
     * Each call stores a new listener in fusedListener, so destroy recognises only the most recent
     * one. Fixes go through handleLocation, which converts any fix inside China whatever the
     * device country.
     */
    override fun startLocation(fromUser: Boolean) {
        FusedLocationHelper.getInstance().requestLastLocation(OnLocationChangeListener { rawLocation, rawFromCache ->
            handleLocation(rawLocation, fromUser, rawFromCache)
        }.also { fusedListener = it }, fromUser)
    }

    /**
     * Keeps receiving updates until destroy unless isOnce is set. handleLocationCn converts only
     * when the country code is CN.
     */
    override fun startLocation(fromUser: Boolean, isOnce: Boolean) {
        FusedLocationHelper.getInstance().requestLastLocationWithUpdates(OnLocationChangeListener { rawLocation, rawFromCache ->
            handleLocationCn(rawLocation, fromUser, rawFromCache)
        }.also { fusedListener = it }, fromUser, !isOnce)
    }

    override fun setPadding(paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int) {
        map?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    override fun clear() {
        map?.clear()
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        LogUtils.e("")
        this.map = googleMap
        // Each listener reads listenerManager at event time, so callbacks set or replaced after
        // onMapReady still receive events.
        googleMap?.setOnMapClickListener { latLng ->
            listenerManager.mapClickListener?.onMapClick(MapConverters.fromGoogleLatLng(latLng))
        }
        // Returns true only if a marker listener exists and reports the click as consumed. False
        // leaves Google Maps to run its default marker handling.
        map?.setOnMarkerClickListener { marker ->
            listenerManager.markerClickListener?.onMarkerClick(MapConverters.wrapMarker(marker)) == true
        }
        // Reports the camera target only once movement has stopped, not on every frame.
        map?.setOnCameraIdleListener {
            val target = map?.cameraPosition?.target
            listenerManager.cameraListener?.onTargetChanged(MapConverters.fromGoogleLatLng(target))
        }
        map?.setOnCameraMoveStartedListener { reason ->
            listenerManager.cameraListener?.onCameraMoveStarted(reason)
        }
        map?.setOnCameraMoveCanceledListener {
            listenerManager.cameraListener?.onCameraIdle()
        }
        map?.setOnPolygonClickListener { polygon ->
            listenerManager.overlayListener?.onPolygonClick(polygon)
        }
        map?.setOnCircleClickListener { circle ->
            listenerManager.myLocationClickListener?.onCircleClick(circle)
        }

        // Rotation, tilt, compass, toolbar and the my-location button are switched off on every
        // map this wrapper receives.
        map?.apply {
            isIndoorEnabled = true
            uiSettings.apply {
                isMyLocationButtonEnabled = false
                isRotateGesturesEnabled = false
                isCompassEnabled = false
                isTiltGesturesEnabled = false
                isMapToolbarEnabled = false
            }
            setInfoWindowAdapter(createInfoWindowAdapter())
        }
        // Replays the latest bounds request that arrived before the map existed, then clears it so
        // it is not fitted twice.
        pendingPositions?.let { fitBoundsWhenLaidOut(it) }
        pendingPositions = null
        // Fires as soon as the GoogleMap object is ready, which can be before its tiles have
        // rendered.
        listenerManager.mapLoadedListener?.onMapLoaded()
        LogUtils.e("onMapLoaded")
    }

    private fun createInfoWindowAdapter() =
        object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                if (marker != selectedMarker) return null
                getInfoWindowHolder()
                return null
            }

            override fun getInfoContents(marker: Marker) = null

        }

    private fun getInfoWindowHolder(): BaseMapItem? {
        return null
    }

    /**
     * Empty lists are ignored. Before the map is ready only the latest list is kept, copied so
     * that later changes to the caller's list don't alter it.
     */
    override fun bounds(positions: List<LatLng>) {
        if (positions.isEmpty()) return
        if (map == null) {
            pendingPositions = positions.toList()
            return
        }
        fitBoundsWhenLaidOut(positions)
    }

    private fun fitBoundsWhenLaidOut(positions: List<LatLng>) {
        val copied = positions.toList()
        // newLatLngBounds with padding throws if the map view has no size yet. The fit therefore
        // waits for a completed layout when the view has not been laid out or has a layout
        // pending.
        if (mapView.isLaidOut && !mapView.isLayoutRequested) {
            map?.let { fitBounds(it, copied) }
            return
        }
        mapView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removes itself first so the fit runs on one layout pass only; later resizes
                // don't refit.
                v.removeOnLayoutChangeListener(this)
                map?.let { fitBounds(it, copied) }
            }
        })
    }

    private fun fitBounds(gMap: GoogleMap, positions: List<LatLng>) {
        if (positions.isEmpty()) return
        // Example: points (10, 20) and (12, 25) give bounds from (10, 20) to (12, 25). The camera
        // then animates to fit them with 32dp of padding on each side, which is 96px at a density
        // of 3. A single point gives a zero-size bounds.
        val builder = LatLngBounds.builder()
        positions.forEach { builder.include(MapConverters.toGoogleLatLng(it)) }
        gMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(32f)))
    }

    override val mapTarget: LatLng? get() {
        return MapConverters.fromGoogleLatLng(map?.cameraPosition?.target)
    }

    override fun toScreenLocation(latLng: LatLng): Point? {
        return map?.projection?.toScreenLocation(MapConverters.toGoogleLatLng(latLng))
    }

    override fun createMarker(markerOptionDelegate: IMarkerOptions): MarkerOverlay? {
        // Returns null while the map is not ready or when the delegate's provide() is not Google
        // MarkerOptions. The same guard protects the other create and add methods below.
        val map = map ?: return null
        val googleOptions = markerOptionDelegate.provide() as? MarkerOptions ?: return null
        return GoogleMarker(map.addMarker(googleOptions)!!)
    }

    override fun createPolyline(polylineOptionsDelegate: IPolylineOptions): PolylineOverlay? {
        val map = map ?: return null
        val googleOptions = polylineOptionsDelegate.provide() as? PolylineOptions ?: return null
        return map.addPolyline(googleOptions).let(::GooglePolyline)
    }

    /**
     * Returns the raw Circle. createCircle adds the same kind of circle but wraps it in
     * CircleOverlay, which adds removal and a fence slot.
     */
    override fun addCircle(circleOptionDelegate: PolylineStyleOptions): Circle? {
        val map = map ?: return null
        val googleOptions = circleOptionDelegate.provide() as? CircleOptions ?: return null
        return map.addCircle(googleOptions)
    }

    override fun createCircle(circleOptionDelegate: PolylineStyleOptions): BaseCircleOverlay? {
        val map = map ?: return null
        val googleOptions = circleOptionDelegate.provide() as? CircleOptions ?: return null
        return map.addCircle(googleOptions).let(::CircleOverlay)
    }

    override fun createPolygonReturn(polygonOptionsDelegate: PolylineOptionsBase): Polygon? {
        val map = map ?: return null
        val googleOptions = polygonOptionsDelegate.provide() as? PolygonOptions ?: return null
        return map.addPolygon(googleOptions)
    }

    override fun target(): LatLng? = mapTarget

    override fun toPoint(point: Point): LatLng? = toLatLng(point)

    /**
     * Converts a screen pixel position to map coordinates through the current projection; toPoint
     * is an alias for this.
     */
    override fun toLatLng(point: Point): LatLng? {
        return MapConverters.fromGoogleLatLng(map?.projection?.fromScreenLocation(point))
    }

    /**
     * 定位坐标处理，仅在国家码为 CN 时转换坐标
     */
    private fun handleLocationCn(rawLocation: Location?, fromUser: Boolean, rawFromCache: Boolean) {
        LogUtils.e("location:${rawLocation}")
        // A null fix is dropped: nothing is saved and no listener is called.
        if (rawLocation != null) {
            var location: com.valrevan.gps.map.base.Location = rawLocation
            // Conversion needs both a CN country code and a fix inside China. With CN and a fix in
            // China the fix is converted. With CN and a fix abroad, or with any other country
            // code, the raw fix passes through.
            if (LocaleUtils.getCountryCode() == "CN" && !CoordinateConverter.isOutOfChina(rawLocation.latitude, rawLocation.longitude)) {
                location = CoordinateConverter.convert(rawLocation.latitude, rawLocation.longitude)
            }
            val finalLocation = location
            // When conversion applied, both the saved last location and the listener get the
            // converted value.
            AppSession.instance.saveLastLocation(LatLng(finalLocation.latitude, finalLocation.longitude))
            listenerManager.locationListener?.onLocationChanged(finalLocation, fromUser)
        }
    }

    /**
     * 定位坐标处理
     */
    private fun handleLocation(rawLocation: Location?, fromUser: Boolean, rawFromCache: Boolean) {
        LogUtils.e("location:${rawLocation}")
        if (rawLocation != null) {
            var location: com.valrevan.gps.map.base.Location = rawLocation
            // Unlike handleLocationCn, this does not check the device country: any fix inside
            // China is converted.
            if (!CoordinateConverter.isOutOfChina(rawLocation.latitude, rawLocation.longitude)) {
                location = CoordinateConverter.convert(rawLocation.latitude, rawLocation.longitude)
            }
            val finalLocation = location
            AppSession.instance.saveLastLocation(LatLng(finalLocation.latitude, finalLocation.longitude))
            listenerManager.locationListener?.onLocationChanged(finalLocation, fromUser)
        }
    }
}
