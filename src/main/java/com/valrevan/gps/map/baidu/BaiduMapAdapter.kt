/*
 * Adapts a Baidu TextureMapView to the app's MapController interface. Requests and events pass
 * through one adapter. Outbound calls convert the app's LatLng and option delegates into Baidu SDK
 * objects and wrap the resulting overlays. Inbound SDK callbacks convert Baidu types back and
 * forward them to whichever listeners ListenerManager holds. Shared state is limited to mapLoaded,
 * which defers camera fits until the map has loaded, and isFromUser, which tags location results.
 */
package com.valrevan.gps.map.baidu

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View

import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.Circle
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLngBounds
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.ListenerManager
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.base.MapStatusChangeEvent
import com.valrevan.gps.map.base.PolylineOverlay
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolylineOptionsBase
import com.valrevan.gps.map.overlay.options.IMarkerOptions
import com.valrevan.gps.map.overlay.options.IPolylineOptions
import com.valrevan.gps.persistence.AppSession

/**
 * The adapter registers itself as the map's click, marker-click, status-change and loaded
 * listener, so every SDK event reaches the methods below before reaching app code.
 */
class BaiduMapAdapter(val rootView: View, mapResId: Int) : MapController,
    BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener,
    BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapLoadedCallback {

    val context = rootView.context
    /**
     * rootView must contain a TextureMapView under mapResId, because the !! throws during
     * construction otherwise.
     */
    val mapView: TextureMapView = rootView.findViewById<TextureMapView>(mapResId)!!
    val baiduMap: BaiduMap = mapView.map

    /**
     * Read when a location result arrives, not when it was requested, so a later startLocation
     * call changes the flag for results still pending from an earlier one.
     */
    var isFromUser = false

    /**
     * Set only in onMapLoaded and read only by bounds to choose between fitting now and waiting.
     */
    private var mapLoaded = false

    override val listenerManager = ListenerManager()

    /**
     * Listeners are attached before configureMap, so SDK callbacks triggered by the settings
     * already reach this adapter; bounds may later replace the loaded callback set here.
     */
    init {
        configureMapView(mapView)
        baiduMap.setOnMapClickListener(this)
        baiduMap.setOnMarkerClickListener(this)
        baiduMap.setOnMapStatusChangeListener(this)
        baiduMap.setOnMapLoadedCallback(this)
        configureMap(baiduMap)
    }

    fun configureMapView(mapView: TextureMapView) {
        mapView.showScaleControl(true)

        mapView.showZoomControls(false)
    }

    fun configureMap(baiduMap: BaiduMap) {

        baiduMap.setIndoorEnable(true)
        baiduMap.uiSettings.isCompassEnabled = false
        baiduMap.uiSettings.isOverlookingGesturesEnabled = false
        baiduMap.isMyLocationEnabled = true
        // Turns on the my-location layer in NORMAL mode with direction display and no custom
        // marker icon.
        baiduMap.setMyLocationConfiguration(
            MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                null
            )
        )

    }

    override fun addCircle(circleOptionDelegate: PolylineStyleOptions): Any? {
        // Returns the raw SDK overlay rather than a wrapper; null when the delegate supplies
        // anything other than Baidu CircleOptions.
        val circleOption = circleOptionDelegate.provide() as? CircleOptions ?: return null
        return baiduMap.addOverlay(circleOption)
    }

    override fun bounds(positions: List<LatLng>) {
        // The fit waits for the map-loaded callback unless the map has already loaded. This setter
        // takes the place of the adapter registered in init, so the callback hands the load on
        // to onMapLoaded before it fits.
        val fit = {
            val builder = LatLngBounds.Builder()
            positions.forEach { latLng ->
                builder.include(com.baidu.mapapi.model.LatLng(latLng.latitude, latLng.longitude))
            }
            val bounds = builder.build()

            val paddingPx = SizeUtils.dp2px(120f)
            val paddingPy = SizeUtils.dp2px(72f)

            val cu = MapStatusUpdateFactory.newLatLngBounds(bounds, paddingPx, paddingPy)

            baiduMap.animateMapStatus(cu)
        }
        // Each call made before loading replaces the pending callback, so only the positions from
        // the last such call get fitted.
        if (mapLoaded) {
            fit()
        } else {
            // The lambda keeps the adapter's own onMapLoaded behaviour, setting mapLoaded and
            // notifying the app, and runs it before fitting.
            baiduMap.setOnMapLoadedCallback {
                onMapLoaded()
                fit()
            }
        }
    }

    override fun clear() {
        baiduMap.clear()
    }

    override fun create(savedInstanceState: Bundle?) {
    }

    /**
     * Same conversion as addCircle, but the overlay is wrapped in BaiduCircle so callers work
     * through CircleOverlay.
     */
    override fun createCircle(circleOptionDelegate: PolylineStyleOptions): CircleOverlay? {
        val circleOption = circleOptionDelegate.provide() as? CircleOptions ?: return null
        val circle = baiduMap.addOverlay(circleOption) as Circle
        return BaiduCircle(circle)
    }

    override fun createMarker(markerOptionDelegate: IMarkerOptions): MarkerOverlay? {
        val markerOption = markerOptionDelegate.provide() as? MarkerOptions ?: return null
        val marker = baiduMap.addOverlay(markerOption) as Marker
        return BaiduMarker(marker)
    }

    override fun createPolygonReturn(polygonOptionsDelegate: PolylineOptionsBase): Any? {
        val polygonOptions = polygonOptionsDelegate.provide() as? PolygonOptions ?: return null
        val points = polygonOptions.points ?: return null
        // Chooses the overlay by vertex count: one point or none gives null, two points give a
        // polyline, and three or more give the polygon itself.
        return if (points.size < 2) {
            null
        } else if (points.size == 2) {
            // Two points cannot form a polygon, so they are drawn as a temporary polyline
            val polylineOptions = PolylineOptions()
            // The polyline copies the polygon's stroke colour and width, so it looks like the
            // outline the polygon would have drawn.
            polylineOptions.color(polygonOptions.stroke.color)
            polylineOptions.width(polygonOptions.stroke.strokeWidth)
            polylineOptions.extraInfo(Bundle().apply {
                // Marks the overlay through its extra info, so code reading the extra info can
                // tell it apart from ordinary polylines.
                putBoolean("polyline_temp", true)
            })
            polylineOptions.points(points)
            baiduMap.addOverlay(polylineOptions)
        } else if (points.size > 2) {
            baiduMap.addOverlay(polygonOptions)
        } else {
            null
        }
    }


    override fun createPolyline(polylineOptionsDelegate: IPolylineOptions): PolylineOverlay? {
        val polylineOptions = polylineOptionsDelegate.provide() as? PolylineOptions ?: return null
        val polyline = baiduMap.addOverlay(polylineOptions) as Polyline
        return BaiduPolyline(polyline)
    }

    /**
     * Supplies the option delegates whose provide() results the create methods cast to Baidu
     * option types; a delegate from elsewhere makes those methods return null.
     */
    override val optionsFactory: OverlayOptionsFactory = BaiduOverlayFactory()


    /**
     * Listeners are cleared after the view is destroyed, so no app listener is called for
     * callbacks that arrive later.
     */
    override fun destroy() {
        mapView.onDestroy()
        listenerManager.clearListeners()
    }

    /**
     * Reads the same mapStatus.target as mapTarget, so the two properties always return the same
     * point.
     */
    override val mapCenter: LatLng? get() {
        return LatLng(
            baiduMap.mapStatus.target.latitude,
            baiduMap.mapStatus.target.longitude
        )
    }

    override val mapTarget: LatLng? get() {
        return LatLng(
            baiduMap.mapStatus.target.latitude,
            baiduMap.mapStatus.target.longitude
        )
    }

    override fun getMapType(): Int {
        return baiduMap.mapType
    }

    override fun getMapView(context: Context): View? {
        TODO("Not yet implemented")
    }

    override fun getZoomLevel(): Float {
        return baiduMap.mapStatus.zoom
    }

    override fun isTrafficEnabled(): Boolean {
        return baiduMap.isTrafficEnabled
    }

    override fun lowMemory() {
    }

    /**
     * Animates only the centre, so the current zoom level is kept.
     */
    override fun moveTo(latLng: LatLng) {
        baiduMap.animateMapStatus(
            MapStatusUpdateFactory.newLatLng(
                com.baidu.mapapi.model.LatLng(
                    latLng.latitude,
                    latLng.longitude
                )
            )
        )
    }

    /**
     * Centres and zooms in one animated update, for example moveTo(point, 16f) ends at zoom 16
     * over that point.
     */
    override fun moveTo(latLng: LatLng, zoomLevel: Float) {
        print("${latLng.latitude}====${latLng.longitude}")
        baiduMap.animateMapStatus(
            MapStatusUpdateFactory.newLatLngZoom(
                com.baidu.mapapi.model.LatLng(
                    latLng.latitude,
                    latLng.longitude
                ), zoomLevel
            )
        )
    }

    override fun moveToAnimate(latLng: LatLng) {
    }

    /**
     * Null SDK coordinates are dropped, so the app listener only ever receives a non-null LatLng.
     */
    override fun onMapClick(latLng: com.baidu.mapapi.model.LatLng?) {
        latLng?.let {
            listenerManager.mapClickListener?.onMapClick(LatLng(it.latitude, it.longitude))
        }
    }

    override fun onMapLoaded() {
        // The flag is set before notifying, so a listener that calls bounds from here fits
        // immediately instead of re-registering a callback.
        mapLoaded = true
        listenerManager.mapLoadedListener?.onMapLoaded()
    }

    override fun onMapPoiClick(mapPoi: MapPoi?) {
    }

    override fun onMapStatusChange(mapStatus: MapStatus?) {
    }

    /**
     * Only the centre of the event is forwarded; it is null when the SDK passes no status or no
     * target.
     */
    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
        val event = MapStatusChangeEvent()
        event.center = if (mapStatus == null || mapStatus.target == null) {
            null
        } else {
            LatLng(mapStatus.target.latitude, mapStatus.target.longitude)
        }
        listenerManager.cameraListener?.onTargetChanged(event.center)
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
    }

    /**
     * A fresh BaiduMarker wraps the SDK marker on every click, so it is not the same object
     * createMarker returned. The result is false when the marker is null or no listener is set.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        marker?.let {
            return listenerManager.markerClickListener
                ?.onMarkerClick(BaiduMarker(marker)) ?: false
        } ?: return false
    }

    override fun pause() {
        mapView.onPause()
    }

    override fun resume() {
        mapView.onResume()
    }

    override fun setAllGesturesEnabled(enable: Boolean) {
    }

    override fun setMapType(mapType: Int) {
        baiduMap.mapType = mapType
    }

    /**
     * Pads the view widget itself rather than the map's logical viewport.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mapView.setPadding(left, top, right, bottom)
    }

    override fun setTrafficEnable(enable: Boolean) {
        baiduMap.isTrafficEnabled = enable
    }

    /**
     * The last position is stored in AppSession before listeners run, so a listener reading the
     * session sees the new fix. Radius and direction are carried over from the BDLocation.
     */
    private fun notifyLocation(location: BDLocation) {
        AppSession.setLastLatLng(LatLng(location.latitude, location.longitude))
        val myLocation = Location(
            location.latitude,
            location.longitude,
            location.radius,
            location.direction
        )
        listenerManager.locationListener?.onLocationChanged(myLocation, isFromUser)
    }

    override fun start() {
    }

    override fun startLocation(fromUser: Boolean) {
        // Set before the request so the callback reads the caller's value.
        isFromUser = fromUser
        BaiduLocator.getInstance().requestLocation(::notifyLocation)
    }

    override fun stop() {
    }

    /**
     * Returns null until the map has a projection, which makes screen-to-map conversion impossible
     * before then.
     */
    override fun toLatLng(point: Point): LatLng? {
        baiduMap.projection ?: return null
        val p = baiduMap.projection.fromScreenLocation(point)
        return LatLng(p.latitude, p.longitude)
    }

    override fun target(): LatLng? = mapTarget

    /**
     * Same as toLatLng; it exists only to satisfy a second interface name.
     */
    override fun toPoint(point: Point): LatLng? = toLatLng(point)

    /**
     * Returns null before a projection exists, matching toLatLng.
     */
    override fun toScreenLocation(latLng: LatLng): Point? {
        baiduMap.projection ?: return null
        return baiduMap.projection.toScreenLocation(
            com.baidu.mapapi.model.LatLng(
                latLng.latitude,
                latLng.longitude
            )
        )
    }

    override fun zoomIn() {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn())
    }

    override fun zoomOut() {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut())
    }

    override fun zoomTo(zoomLevel: Float) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(zoomLevel))
    }

    /**
     * Does the same work as notifyLocation, but serves as the callback for requestLocationOnce.
     */
    private fun notifyLocationOnce(location: BDLocation) {
        AppSession.setLastLatLng(LatLng(location.latitude, location.longitude))
        val myLocation = Location(
            location.latitude,
            location.longitude,
            location.radius,
            location.direction
        )
        listenerManager.locationListener?.onLocationChanged(myLocation, isFromUser)
    }

    override fun startLocation(fromUser: Boolean, isOnce: Boolean) {
        isFromUser = fromUser
        // isOnce is passed through unchanged; how it affects repeated updates is decided by
        // BaiduLocator.
        BaiduLocator.getInstance().requestLocationOnce(::notifyLocationOnce, isOnce)
    }


}
