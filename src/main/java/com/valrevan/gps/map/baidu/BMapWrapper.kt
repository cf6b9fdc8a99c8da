/*
 * Adapts Baidu's map SDK to MapController around a TextureMapView that this object creates. The
 * init block registers this object as the engine's click, status-change, load and
 * my-location-click listener. Each callback converts Baidu coordinates into the app's LatLng and
 * forwards them to the matching ListenerManager slot. Overlay creation takes each delegate's
 * provide() result and casts it to the Baidu option type it expects; a mismatch returns null and
 * adds nothing. Location fixes come from the BaiduLocator singleton and are written to
 * AppSession.lastLatLng before listeners hear of them. destroy clears that value and stops the
 * locator.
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
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLngBounds
import com.valrevan.gps.R
import com.valrevan.gps.map.ListenerManager
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.base.PolylineOverlay
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.options.IPolylineOptions
import com.valrevan.gps.map.overlay.options.IMarkerOptions
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolylineOptionsBase
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions
import com.valrevan.gps.persistence.AppSession

class BMapWrapper(private val context: Context) : MapController, BaiduMap.OnMarkerClickListener,
    BaiduMap.OnMapClickListener, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapLoadedCallback,
    BaiduMap.OnMyLocationClickListener {

    /**
     * Created eagerly so that init can take its BaiduMap. getMapView returns this same instance
     * whatever context is passed to it.
     */
    private val mapView = TextureMapView(context)
    override val listenerManager: ListenerManager = ListenerManager()
    /**
     * Produces the Baidu option types that the create methods below cast to.
     */
    override val optionsFactory: OverlayOptionsFactory = BaiduOverlayFactory()
    /**
     * Assigned in init rather than here, because the view's controls are adjusted first.
     */
    private val baiduMap: BaiduMap

    /**
     * Overwritten by every startLocation call. Fixes that arrive after a new call report the new
     * flag, even if they come from an earlier start.
     */
    private var fromUser = false

    override fun create(savedInstanceState: Bundle?) {

    }

    /**
     * Options of any other type return null instead of throwing a ClassCastException.
     */
    override fun addCircle(circleOptionDelegate: PolylineStyleOptions): Any? {
        val circleOptions = circleOptionDelegate.provide() as? CircleOptions
        if (circleOptions == null) {
            return null
        }
        return baiduMap.addOverlay(circleOptions)
    }

    override fun bounds(positions: List<LatLng>) {
        if (positions.isEmpty()) return

        // Copying the list means that changes the caller makes after this returns do not affect
        // the bounds computed later in the posted block.
        val data = positions.toList()

        // TextureMapView 的尺寸可能暂时为 0，等布局完成后再计算缩放边界。
        mapView.post {
            val boundsBuilder = LatLngBounds.Builder()
            data.forEach {
                boundsBuilder.include(com.baidu.mapapi.model.LatLng(it.latitude, it.longitude))
            }
            // The padding dimension applies to both sides, so it is doubled. For example, a
            // 1080×1920 view with 40 px padding fits the bounds into a 1000×1840 area.
            val padding = context.resources.getDimensionPixelSize(R.dimen.map_bounds_padding) * 2
            // When the view is smaller than twice the padding, the area shrinks to 1 pixel rather
            // than reaching zero or a negative size.
            val width = (mapView.width - padding).coerceAtLeast(1)
            val height = (mapView.height - padding).coerceAtLeast(1)
            val update = MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(), width, height)
            baiduMap.animateMapStatus(update)
        }
    }

    override fun clear() {
        baiduMap.clear()
    }

    override fun createCircle(circleOptionDelegate: PolylineStyleOptions): CircleOverlay? {
        val circleOptions = circleOptionDelegate.provide() as? CircleOptions ?: return null
        // This cast assumes that circle options always make addOverlay return a Circle.
        val circle = baiduMap.addOverlay(circleOptions) as Circle
        return BaiduCircle(circle)
    }

    override fun createMarker(markerOptionDelegate: IMarkerOptions): MarkerOverlay? {
        val markerOptions = markerOptionDelegate.provide() as? MarkerOptions ?: return null
        val marker = baiduMap.addOverlay(markerOptions) as Marker
        return BaiduMarker(marker)
    }

    override fun createPolygonReturn(polygonOptionsDelegate: PolylineOptionsBase): Any? {
        val baiduOptions = polygonOptionsDelegate.provide() as? PolygonOptions ?: return null
        val points = baiduOptions.points ?: return null

        // Two points cannot enclose an area, so they are drawn as a line using the polygon's
        // stroke color and width. With fewer than two points, nothing is added. For example, [A,
        // B] adds a line, and [A, B, C] adds the polygon unchanged.
        return when {
            points.size < 2 -> null
            points.size == 2 -> {
                val polylineOptions = PolylineOptions().apply {
                    color(baiduOptions.stroke.color)
                    width(baiduOptions.stroke.strokeWidth)
                    // The polyline_temp flag lets code that reads extraInfo tell this line apart
                    // from lines made by createPolyline.
                    extraInfo(Bundle().apply { putBoolean("polyline_temp", true) })
                    points(points)
                }
                baiduMap.addOverlay(polylineOptions)
            }
            points.size > 2 -> baiduMap.addOverlay(baiduOptions)
            else -> null
        }
    }

    override fun createPolyline(polylineOptionsDelegate: IPolylineOptions): PolylineOverlay? {

        val polylineOptions =
            polylineOptionsDelegate.provide() as? PolylineOptions ?: return null
        val baiduPolyline = baiduMap.addOverlay(polylineOptions) as Polyline

        return BaiduPolyline(baiduPolyline)
    }

    override fun getMapType(): Int {
        return baiduMap.mapType
    }

    override fun getMapView(context: Context): View? {
        return mapView
    }

    /**
     * Steps run in this order: the view is destroyed, the callback slots are emptied, the shared
     * last position is wiped, and the shared locator is stopped.
     */
    override fun destroy() {
        mapView.onDestroy()
        listenerManager.clearListeners()
        AppSession.lastLatLng = null
        BaiduLocator.getInstance().stop()
    }

    override val mapCenter: LatLng?
        get() = LatLng(baiduMap.mapStatus.target.latitude, baiduMap.mapStatus.target.longitude)

    override fun setMapType(mapType: Int) {
        baiduMap.mapType = mapType
    }

    override fun getZoomLevel(): Float {
        return baiduMap.mapStatus.zoom
    }

    override fun isTrafficEnabled(): Boolean {
        return baiduMap.isTrafficEnabled
    }

    /**
     * Animates the move instead of jumping, and changes target and zoom together.
     */
    override fun moveTo(latLng: LatLng, zoomLevel: Float) {
        val update = MapStatusUpdateFactory.newLatLngZoom(
            com.baidu.mapapi.model.LatLng(latLng.latitude, latLng.longitude),
            zoomLevel
        )
        baiduMap.animateMapStatus(update)
    }

    /**
     * A plain map tap is delivered to the click listener. A null position is passed on as
     * null.
     */
    override fun onMapClick(latLng: com.baidu.mapapi.model.LatLng?) {
        listenerManager.mapClickListener?.onMapClick(
            latLng?.run { LatLng(latLng.latitude, latLng.longitude) }
        )
    }

    override fun onMapPoiClick(mapPoi: MapPoi?) {}

    override fun onMapLoaded() {
        listenerManager.mapLoadedListener?.onMapLoaded()
    }

    /**
     * A missing status or target is reported as 0.0, 0.0 instead of being skipped. The listener
     * receives the target before the idle call.
     */
    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
        listenerManager.cameraListener?.onTargetChanged(
            LatLng(
                mapStatus?.target?.latitude ?: 0.0,
                mapStatus?.target?.longitude ?: 0.0
            )
        )
        listenerManager.cameraListener?.onCameraIdle()
    }

    override fun onMapStatusChangeStart(mapStatus: MapStatus?) {}

    /**
     * Only this overload forwards an event. The other start overload and onMapStatusChange do
     * nothing, so listeners see a start, then target and idle, and nothing in between.
     */
    override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {
        listenerManager.cameraListener?.onCameraMoveStarted(reason)
    }


    /**
     * Each click wraps the engine's marker in a new BaiduMarker, so the listener receives a fresh
     * wrapper object every time.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker == null) return false
        return listenerManager.markerClickListener?.onMarkerClick(BaiduMarker(marker)) ?: false
    }

    override fun onMapStatusChange(mapStatus: MapStatus?) {

    }


    override fun onMyLocationClick(): Boolean {
        listenerManager.statusListener
        return false
    }

    override fun pause() {
        mapView.onPause()
    }

    override fun resume() {
        mapView.onResume()
    }

    override fun setAllGesturesEnabled(enable: Boolean) {
        baiduMap.uiSettings.setAllGesturesEnabled(enable)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mapView.setPadding(left, top, right, bottom)
    }

    override fun setTrafficEnable(enable: Boolean) {
        baiduMap.isTrafficEnabled = enable
    }

    /**
     * The lambda captures this wrapper and routes each fix through onLocationUpdate.
     */
    override fun startLocation(fromUser: Boolean) {
        this.fromUser = fromUser
        BaiduLocator.getInstance().start { onLocationUpdate(this, it) }
    }

    override fun start() {
    }


    override fun stop() {
    }

    override fun lowMemory() {
    }

    /**
     * Stores the fix in AppSession.lastLatLng before notifying anyone, so that shared value stays
     * current even when no location listener is set. Radius and direction are copied exactly as
     * the engine reports them.
     */
    private fun onLocationUpdate(wrapper: BMapWrapper, location: BDLocation) {
        AppSession.lastLatLng = LatLng(location.latitude, location.longitude)
        val mapLocation = Location(
            latitude = location.latitude,
            longitude = location.longitude,
            radius = location.radius,
            direction = location.direction
        )
        wrapper.listenerManager.locationListener?.let {
            wrapper.listenerManager.locationListener?.onLocationChanged(
                mapLocation,
                wrapper.fromUser
            )
        }
    }

    /**
     * Performs the same work as onLocationUpdate. The two startLocation overloads differ only in
     * the isOnce flag they pass to the locator.
     */
    private fun onLocationSingle(wrapper: BMapWrapper, location: BDLocation) {
        AppSession.lastLatLng = LatLng(location.latitude, location.longitude)
        val mapLocation = Location(
            latitude = location.latitude,
            longitude = location.longitude,
            radius = location.radius,
            direction = location.direction
        )
        wrapper.listenerManager.locationListener?.let {
            wrapper.listenerManager.locationListener?.onLocationChanged(
                mapLocation,
                wrapper.fromUser
            )
        }
    }

    override fun moveToAnimate(latLng: LatLng) {}

    override fun startLocation(fromUser: Boolean, isOnce: Boolean) {
        this.fromUser = fromUser
        BaiduLocator.getInstance().start({ onLocationSingle(this, it) }, isOnce)
    }

    /**
     * Keeps the current zoom and animates to the new target.
     */
    override fun moveTo(latLng: LatLng) {
        val update = MapStatusUpdateFactory.newLatLng(
            com.baidu.mapapi.model.LatLng(latLng.latitude, latLng.longitude)
        )
        baiduMap.animateMapStatus(update)
    }

    override val mapTarget: LatLng?
        get() = target()

    /**
     * Shares the projection logic of toPoint, including its null result.
     */
    override fun toLatLng(point: Point): LatLng? = toPoint(point)

    override fun target(): LatLng? {
        return LatLng(baiduMap.mapStatus.target.latitude, baiduMap.mapStatus.target.longitude)
    }

    override fun toScreenLocation(latLng: LatLng): Point? {
        // Returns null while the engine has no projection.
        if (baiduMap.projection == null) return null
        return baiduMap.projection.toScreenLocation(
            com.baidu.mapapi.model.LatLng(
                latLng.latitude, latLng.longitude
            )
        )
    }

    override fun toPoint(point: Point): LatLng? {
        if (baiduMap.projection == null) return null
        val baiduLatLng = baiduMap.projection.fromScreenLocation(point)
        return LatLng(baiduLatLng.latitude, baiduLatLng.longitude)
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
     * Runs after the property initializers above, so mapView and listenerManager already exist
     * when this object registers itself.
     */
    init {
        mapView.showZoomControls(false)
        // Removes a child by position, so the result depends on the order in which TextureMapView
        // arranges its children.
        mapView.removeViewAt(2)
        mapView.showScaleControl(false)
        baiduMap = mapView.map
        // Engine events reach the ListenerManager slots only once these registrations have run.
        baiduMap.setOnMapClickListener(this)
        baiduMap.setOnMarkerClickListener(this)
        baiduMap.setOnMapStatusChangeListener(this)
        baiduMap.setOnMapLoadedCallback(this)
        baiduMap.setOnMyLocationClickListener(this)
        baiduMap.setIndoorEnable(true)
        baiduMap.uiSettings.isCompassEnabled = false
        // Rotation and tilt gestures stay off. Together with the disabled compass, this keeps the
        // camera north-up and flat unless the settings are changed elsewhere.
        baiduMap.uiSettings.isRotateGesturesEnabled = false
        baiduMap.uiSettings.isOverlookingGesturesEnabled = false
        // The engine's own location layer stays off. Fixes reach screens only through the location
        // listener slot.
        baiduMap.isMyLocationEnabled = false
    }
}
