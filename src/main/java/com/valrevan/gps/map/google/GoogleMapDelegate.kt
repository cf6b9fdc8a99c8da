/*
 * Adapts a GoogleMap to the app's MapController interface. The constructor asks the fragment for
 * the map, and onMapReady stores it, routes map, marker, polygon, circle and camera-idle events to
 * the ListenerManager callbacks, applies UI settings and then reports the map as loaded. Until
 * then googleMap is null, so camera, query and overlay calls do nothing or return null, 0 or
 * false. Location requests go through the FusedLocationHelper singleton, and each fix may pass
 * through CoordinateConverter before it is stored in AppSession.lastLatLng and forwarded to the
 * location listener.
 */
package com.valrevan.gps.map.google

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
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
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.options.IPolylineOptions
import com.valrevan.gps.map.overlay.options.IMarkerOptions
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolylineOptionsBase
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.LocaleUtils
import com.valrevan.gps.util.fromGoogleLatLng
import com.valrevan.gps.util.toGoogleLatLng
import com.valrevan.gps.util.wrapMarker

class GoogleMapDelegate(
    rootView: View,
    supportFragmentManager: FragmentManager,
    mapResId: Int
) : MapController, OnMapReadyCallback {

    /**
     * Null until onMapReady runs; every member that touches the map checks it first.
     */
    private var googleMap: GoogleMap? = null
    // The listener last handed to FusedLocationHelper; destroy releases it.
    private var fusedListener: OnLocationChangeListener? = null
    /**
     * Each option object it makes returns a Google model object from provide(), which the create
     * and add methods below cast back to the concrete type.
     */
    override val optionsFactory: OverlayOptionsFactory = GoogleOptionsFactory()
    override val listenerManager: ListenerManager = ListenerManager()

    /**
     * If mapResId names no fragment, or one that is not a SupportMapFragment, the as? cast yields
     * null, getMapAsync is never called and the map never becomes ready.
     */
    init {
        (supportFragmentManager.findFragmentById(mapResId) as? SupportMapFragment)?.getMapAsync(this)
    }

    private var infoWindowMarker: Marker? = null
    /**
     * Installed in onMapReady; as shown, both methods return null for every marker, which leaves
     * the map's default info window in use.
     */
    private fun createInfoWindowAdapter(): GoogleMap.InfoWindowAdapter = object : GoogleMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker): View? {
            if (marker != infoWindowMarker) return null
            val infoOverlay = getInfoOverlayProvider() ?: return null
            return null
        }

        override fun getInfoContents(marker: Marker): View? {
            return null
        }
    }

    /**
     * The listeners and UI settings are applied before mapLoadedListener fires, so code run from
     * that callback sees a fully configured map.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.setOnMapClickListener { googleLatLng ->
            handleMapClick(googleLatLng)
        }
        googleMap?.setOnMarkerClickListener { marker ->
            handleMarkerClick(marker)
        }
        googleMap?.setOnCameraIdleListener {
            handleCameraIdle()
        }
        googleMap?.setOnPolygonClickListener { polygon ->
            handlePolygonClick(polygon)
        }
        googleMap?.setOnCircleClickListener { circle ->
            handleCircleClick(circle)
        }
        googleMap?.apply {
            isIndoorEnabled = true
            uiSettings.isZoomControlsEnabled = false
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isRotateGesturesEnabled = false
            uiSettings.isCompassEnabled = false
            uiSettings.isTiltGesturesEnabled = false
            uiSettings.isMapToolbarEnabled = false
            setInfoWindowAdapter(createInfoWindowAdapter())
        }
        // Fires when the map object is ready, not when tiles have finished drawing.
        listenerManager.mapLoadedListener?.onMapLoaded()
    }

    /**
     * Jumps without animation and keeps the current zoom, while the overload with a zoom level
     * animates.
     */
    override fun moveTo(latLng: LatLng) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng.toGoogleLatLng()))
    }

    override fun moveTo(latLng: LatLng, zoomLevel: Float) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(latLng.toGoogleLatLng(), zoomLevel)
        )
    }

    override fun moveToAnimate(latLng: LatLng) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng.toGoogleLatLng()))
    }

    override fun zoomTo(zoomLevel: Float) {
        googleMap?.animateCamera(
            CameraUpdateFactory.zoomTo(zoomLevel)
        )
    }

    override fun zoomIn() {
        googleMap?.animateCamera(
            CameraUpdateFactory.zoomIn()
        )
    }

    override fun zoomOut() {
        googleMap?.animateCamera(
            CameraUpdateFactory.zoomOut()
        )
    }

    /**
     * Reads the current camera target, passing null to fromGoogleLatLng while the map is not
     * ready.
     */
    override val mapTarget: LatLng? get() {
        val target = googleMap?.cameraPosition?.target
        return target.fromGoogleLatLng()
    }

    override val mapCenter: LatLng? get() {
        val target = googleMap?.cameraPosition?.target
        return target.fromGoogleLatLng()
    }

    override fun getMapType(): Int {
        return googleMap?.mapType ?: 0
    }

    override fun getMapView(context: Context): View? {
        return null
    }

    override fun getZoomLevel(): Float {
        return googleMap?.cameraPosition?.zoom ?: 0f
    }

    override fun isTrafficEnabled(): Boolean {
        return googleMap?.isTrafficEnabled ?: false
    }

    override fun setTrafficEnable(enable: Boolean) {
        googleMap?.isTrafficEnabled = enable
    }

    override fun setMapType(mapType: Int) {
        googleMap?.mapType = mapType
    }

    override fun setAllGesturesEnabled(enable: Boolean) {
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        googleMap?.setPadding(left, top, right, bottom)
    }

    /**
     * An empty positions list reaches build() with nothing included, and the Maps bounds builder
     * rejects that with an exception.
     */
    override fun bounds(positions: List<LatLng>) {
        val map = googleMap ?: return
        val locationIt = positions.iterator()
        val latLngBoundsBuilder = LatLngBounds.builder()
        while (locationIt.hasNext()) {
            latLngBoundsBuilder.include(locationIt.next().toGoogleLatLng())
        }
        // For example, on a 1080×1920 px screen at density 3, dp2px(100f) is 300 and dp2px(300f)
        // is 900, so the bounds are fitted into a 780×1020 px box.
        val latLngBounds = latLngBoundsBuilder.build()
        // The four-argument newLatLngBounds takes an explicit width and height, here derived from
        // ScreenUtils and SizeUtils, so the map need not be laid out yet; padding is 0.
        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(latLngBounds,
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(100f),
                ScreenUtils.getScreenHeight() - SizeUtils.dp2px(300f),
                0))
    }

    private fun getInfoOverlayProvider(): BaseMapItem? {
        return null
    }

    private fun handleCircleClick(circle: Circle) {
        // Circle clicks are reported through myLocationClickListener, not overlayListener.
        listenerManager.myLocationClickListener?.onCircleClick(circle)
    }

    private fun handleCameraIdle() {
        // Runs after each pan or zoom settles, reporting the final camera target.
        val target = googleMap?.cameraPosition?.target
        listenerManager.cameraListener?.onTargetChanged(target.fromGoogleLatLng())
    }

    private fun handleMapClick(googleLatLng: com.google.android.gms.maps.model.LatLng) {
        listenerManager.mapClickListener?.onMapClick(googleLatLng.fromGoogleLatLng())
    }

    private fun handleMarkerClick(marker: Marker): Boolean {
        // Returns true only when a listener exists and itself returns true; true consumes the
        // click, so the map skips its default centering and info window.
        return listenerManager.markerClickListener?.onMarkerClick(marker.wrapMarker()) == true
    }

    private fun handlePolygonClick(polygon: Polygon) {
        listenerManager.overlayListener?.onPolygonClick(polygon)
    }

    override fun create(savedInstanceState: Bundle?) {
    }

    override fun start() {
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun stop() {
    }

    override fun destroy() {
        listenerManager.clearListeners()
        // The identity check stops updates only while the helper still holds the exact listener
        // this delegate registered, so a listener set later by other code keeps running.
        val helper = FusedLocationHelper.getInstance()
        if (fusedListener != null && helper.listener === fusedListener) {
            helper.stopLocationUpdates()
            helper.listener = null
        }
    }

    override fun lowMemory() {
    }

    override fun clear() {
        googleMap?.clear()
    }

    override fun addCircle(circleOptionDelegate: PolylineStyleOptions): Circle? {
        // Returns null when the map is not ready or provide() does not yield CircleOptions.
        return googleMap?.addCircle(circleOptionDelegate.provide() as? CircleOptions ?: return null)
    }

    override fun createPolygonReturn(polygonOptionsDelegate: PolylineOptionsBase): Polygon? {
        return googleMap?.addPolygon(polygonOptionsDelegate.provide() as? PolygonOptions ?: return null)
    }

    override fun createCircle(circleOptionDelegate: PolylineStyleOptions): CircleOverlay? {
        return googleMap?.run {
            // The !! throws if addCircle returns null; a wrong options type returns null from
            // createCircle instead.
            com.valrevan.gps.map.google.CircleOverlay(addCircle(circleOptionDelegate.provide() as? CircleOptions ?: return null)!!)
        }
    }

    override fun createMarker(markerOptionDelegate: IMarkerOptions): MarkerOverlay? {
        val marker =
            (googleMap ?: return null).addMarker(markerOptionDelegate.provide() as? MarkerOptions ?: return null)
        // Returns null when the map is not ready or the options are not MarkerOptions; the !!
        // throws if addMarker yields null.
        return GoogleMarker(marker!!)
    }

    override fun createPolyline(polylineOptionsDelegate: IPolylineOptions): PolylineOverlay? {
        return googleMap?.run {
            GooglePolyline(addPolyline(polylineOptionsDelegate.provide() as? PolylineOptions ?: return null)!!)
        }
    }

    /**
     * Ignores a null fix. A fix is converted only when the locale country is "CN" and
     * CoordinateConverter places it inside China; with any other country code it passes through
     * unchanged. AppSession is updated before the listener is called, so the listener already sees
     * the new lastLatLng.
     */
    private fun handleLocation(
        supportLocation: Boolean,
        location: Location?,
        isChanged: Boolean
    ) {
        LogUtils.e("location:$location")
        location?.let {
            var locationIt = it

            // Coordinates are converted only when the locale country code is "CN" and the point is
            // not outside China according to CoordinateConverter.
            if (LocaleUtils.getCountryCode() == "CN"
                && !CoordinateConverter.isOutOfChina(locationIt.latitude,
                    locationIt.longitude)) {
                locationIt =
                    CoordinateConverter.transform(locationIt.latitude, locationIt.longitude)
            }
            AppSession.lastLatLng = com.valrevan.gps.map.base.LatLng(locationIt.latitude,
                locationIt.longitude)
            listenerManager.locationListener?.onLocationChanged(locationIt, supportLocation)
        }
    }

    override fun startLocation(fromUser: Boolean, isOnce: Boolean) {
        // The listener is stored in fusedListener before the helper receives it, so destroy can
        // recognise it. The third argument is !isOnce, so continuous updates are requested unless
        // isOnce is true.
        FusedLocationHelper.getInstance().requestLastLocationWithUpdates(OnLocationChangeListener { location,
                                                                           isChanged ->
            handleLocation(fromUser, location, isChanged)
        }.also { fusedListener = it }, fromUser, !isOnce)
    }

    /**
     * Same flow as handleLocation, except that the locale is not checked and any fix
     * CoordinateConverter places inside China is converted.
     */
    private fun handleLocationUnchecked(
        supportLocation: Boolean,
        location: Location?,
        isChanged: Boolean
    ) {
        LogUtils.e("location:$location")
        location?.let {
            var locationIt = it

            if (!CoordinateConverter.isOutOfChina(locationIt.latitude, locationIt.longitude)) {
                locationIt =
                    CoordinateConverter.transform(locationIt.latitude, locationIt.longitude)
            }
            AppSession.lastLatLng = com.valrevan.gps.map.base.LatLng(locationIt.latitude,
                locationIt.longitude)
            listenerManager.locationListener?.onLocationChanged(locationIt, supportLocation)
        }
    }

    override fun startLocation(fromUser: Boolean) {
        // Requests only the last known location, delivered through handleLocationUnchecked;
        // fromUser is passed both to the helper and as the supportLocation flag.
        FusedLocationHelper.getInstance().requestLastLocation(OnLocationChangeListener { location,
                                                                isChanged ->
            handleLocationUnchecked(fromUser, location, isChanged)
        }.also { fusedListener = it }, fromUser)
    }

    override fun toScreenLocation(latLng: LatLng): Point? {
        // Null while the map is not ready, because there is no projection yet.
        return googleMap?.projection?.toScreenLocation(latLng.toGoogleLatLng())
    }

    override fun target(): LatLng? = mapTarget

    /**
     * Same as toLatLng, and shares its null result while the map is not ready.
     */
    override fun toPoint(point: Point): LatLng? = toLatLng(point)

    override fun toLatLng(point: Point): LatLng? {
        return googleMap?.projection?.fromScreenLocation(point) .fromGoogleLatLng()
    }
}
