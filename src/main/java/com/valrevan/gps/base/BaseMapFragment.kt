/*
 * Hosts a map created by MapFactory inside a fragment whose layout the subclass supplies through
 * mapContainer. It keeps two markers on that map: one that follows the user's location and one for
 * a device. onViewCreated builds the map, inserts its view, then installs marker-click, map-loaded
 * and location listeners. Those listeners feed updateLocationMarker and the overridable hooks
 * onMapStatusChanged and onDeviceMarkerSelected. The device marker carries its Device in a state
 * Bundle that the click listener reads back. Map resume, pause and destroy follow the fragment's
 * lifecycle calls, and markers are cleared before each map teardown.
 */
package com.valrevan.gps.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.SizeUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.LayoutMapMarkBinding
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.baidu.BMapWrapper
import com.valrevan.gps.map.baidu.BaiduMapAdapter
import com.valrevan.gps.map.callback.MapLoadedCallback
import com.valrevan.gps.map.callback.OnLocationChangeListener
import com.valrevan.gps.map.callback.OnMarkerClickListener
import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.widget.DeviceMarkerHomeView

abstract class BaseMapFragment<T : ViewBinding>(inflater: Inflate<T>) : BaseFragment<T>(inflater) {

    /**
     * Null until onViewCreated runs, and also when MapFactory returns no map; every call below
     * goes through ?. so it then does nothing.
     */
    var mapView: MapController? = null
    /**
     * Created by showDeviceMarker's icon callback and reused afterwards; set back to null only by
     * clearMarkers.
     */
    open var deviceMarker: MarkerOverlay? = null
    /**
     * Created on the first location fix by updateLocationMarker, then only moved and rotated.
     */
    open var locationMarker: MarkerOverlay? = null

    /** 子类提供地图容器 ViewGroup，用于动态插入 MapView */
    abstract val mapContainer: ViewGroup?

    // ===== 地图生命周期 =====

    override fun onResume() {
        super.onResume()
        mapView?.resume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.pause()
    }

    override fun onDestroy() {
        // Markers are released before the map is destroyed, and nulling them makes the next
        // updates create fresh markers.
        clearMarkers()
        mapView?.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated can run again on the same fragment instance when its view is recreated, so
        // any previous map and its markers are torn down before a new one is built.
        clearMarkers()
        mapView?.destroy()
        mapView = MapFactory.createMap(requireContext())
        mapView?.let { map ->
            val view = map.getMapView(requireHostActivity())
            view?.let {
                // Nothing is added when mapContainer or the map view is null, but the listeners
                // are still registered below.
                mapContainer?.addView(it)

                // Only for the two Baidu map types, an extra inflated layout is stacked on the
                // container, pinned to its top with a 30 dp margin.
                if (mapView is BMapWrapper || mapView is BaiduMapAdapter) {
                    val params = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topMargin = SizeUtils.dp2px(30f)
                    LayoutMapMarkBinding.inflate(LayoutInflater.from(requireHostActivity())).root.apply {
                        mapContainer?.addView(this, params)
                    }
                }
            }
        }

        // registerLocationListeners runs second and assigns the same three listener slots, so its
        // handlers are the ones left in place.
        registerMarkerListeners()
        registerLocationListeners()
    }

    override fun hasPermissions(permission: Int) {
        super.hasPermissions(permission)
        // Only the permission value 1 starts location here, passing false; any other value only
        // reaches the base class.
        if (permission == 1) {
            mapView?.startLocation(false)
        }
    }

    // ===== 地图事件回调 =====

    private fun onMapLoadedCallback() {
        onMapStatusChanged()
    }

    /**
     * Copies the four fields into a new Location before updating the marker; when center is true
     * the camera follows the fix and keeps the current zoom, because moveTo reads its default zoom
     * from the map.
     */
    private fun onLocationChangedAndCenter(location: Location, center: Boolean) {
        updateLocationMarker(
            Location(
                location.latitude, location.longitude, location.radius, location.direction
            )
        )
        if (center) {
            moveTo(LatLng(location.latitude, location.longitude))
        }
    }

    private fun onMapRefreshCallback() {
        onMapStatusChanged()
    }

    /**
     * Same steps as onLocationChangedAndCenter; it is reached through the location listener that
     * registerMarkerListeners sets.
     */
    private fun onLocationSyncAndCenter(location: Location, center: Boolean) {
        updateLocationMarker(
            Location(
                location.latitude, location.longitude, location.radius, location.direction
            )
        )
        if (center) {
            moveTo(LatLng(location.latitude, location.longitude))
        }
    }

    // ===== 地图控制 API =====

    fun moveTo(latLng: LatLng, zoom: Float? = mapView?.getZoomLevel()) {
        // The default zoom is read at call time, so moveTo(latLng) keeps the current zoom (for
        // example, 12 stays 12); if no zoom is available, the fallback is 16.
        mapView?.moveTo(latLng, zoom ?: 16f)
    }

    fun setMapType(type: Int) {
        mapView?.setMapType(type)
    }

    fun setTrafficEnable(enable: Boolean) {
        mapView?.setTrafficEnable(enable)
    }

    fun startLocation(fromUser: Boolean) {
        mapView?.startLocation(fromUser, false)
    }

    // ===== 标记管理 =====

    /**
     * 创建地图标记
     * @param anchorX X锚点 (0.0~1.0)
     * @param anchorY Y锚点 (0.0~1.0)
     * @param zIndex 标记层级
     */
    fun createMarker(
        latLng: LatLng?,
        icon: DerivedValueProvider?,
        anchorX: Float = 0.5f,
        anchorY: Float = 0f,
        zIndex: Float? = 0f,
        rotate: Float? = 0f,
        yOffset: Int? = 0
    ): MarkerOverlay? {
        // A null icon or position gives no marker; null also comes back when there is no map or
        // options factory.
        if (icon == null || latLng == null) return null
        return mapView?.optionsFactory?.markerOptions()
            ?.also { option ->
                option.setIcon(icon)
                option.setPosition(latLng)
                option.setAnchor(anchorX, anchorY)
                // A null zIndex, rotate or yOffset skips its setter, so the option keeps what it
                // had instead of receiving 0.
                zIndex?.let { option.setZIndex(it) }
                rotate?.let { option.setRotation(it) }
                yOffset?.let { option.setYOffset(it) }
            }
            ?.let { mapView?.createMarker(it) }
    }

    open fun registerMarkerListeners() {
        // Reads the marker's saved Bundle; only markerType 8, the value showDeviceMarker writes,
        // calls onDeviceMarkerSelected, passing the Device stored under marker_info.
        mapView?.listenerManager?.markerClickListener = OnMarkerClickListener { marker ->
            val bundle = marker.saveState()
            if (bundle != null) {
                val type = bundle.getInt("markerType")
                if (type == 8) {
                    onDeviceMarkerSelected(type, bundle.getParcelable<Device>("marker_info")!!)
                }
            }
            true
        }
        mapView?.listenerManager?.mapLoadedListener = MapLoadedCallback { onMapRefreshCallback() }
        mapView?.listenerManager?.locationListener = OnLocationChangeListener { loc, moveTo ->
            onLocationSyncAndCenter(
                loc,
                moveTo
            )
        }
    }

    private fun registerLocationListeners() {
        // Writes the same slots as registerMarkerListeners; the difference is that map-loaded and
        // location events are routed through onMapLoadedCallback and onLocationChangedAndCenter.
        mapView?.listenerManager?.markerClickListener = OnMarkerClickListener { marker ->
            val bundle = marker.saveState()
            if (bundle != null) {
                val type = bundle.getInt("markerType")
                if (type == 8) {
                    onDeviceMarkerSelected(type, bundle.getParcelable<Device>("marker_info")!!)
                }
            }
            true
        }
        mapView?.listenerManager?.mapLoadedListener = MapLoadedCallback { onMapLoadedCallback() }
        mapView?.listenerManager?.locationListener = OnLocationChangeListener { loc, moveTo ->
            onLocationChangedAndCenter(
                loc,
                moveTo
            )
        }
    }

    /** 地图加载完成/刷新回调，子类可重写 */
    open fun onMapStatusChanged() {}

    /**
     * 设备标记被点击时回调
     * @param markerType 标记类型
     * @param device 设备信息
     */
    open fun onDeviceMarkerSelected(markerType: Int, device: Device?) {}

    fun showDeviceMarker(
        device: Device,
        fromUser: Boolean,
        address: String?,
        updateTime: String?,
        locateType: Int?
    ) {
        // The device must have a position; a null result from getDeviceLatLng throws here.
        val latLng: LatLng = AppUtils.getDeviceLatLng(device)!!
        // Only a user-initiated call moves the camera, and it goes to zoom 16 whatever the current
        // zoom is.
        if (fromUser) moveTo(latLng, 16f)
        // The marker is set in onSuccess, once the view hands itself back; the icon is rendered
        // from that view with MapFactory.fromView.
        DeviceMarkerHomeView(
            requireHostActivity(), true, device, address, updateTime, locateType,
            object : DeviceMarkerHomeView.OnIconCallBack {
                override fun onSuccess(imageView: DeviceMarkerHomeView) {
                    // An existing device marker is reused: its icon, position and extra info are
                    // updated.
                    deviceMarker?.let {
                        it.setIcon(MapFactory.fromView(imageView))
                        it.setPosition(latLng)
                        it.restoreState(
                            Bundle().apply {
                                // markerType 8 and marker_info are the keys the marker-click
                                // listener reads, so these writes must stay in step with it.
                                putInt("markerType", 8)
                                putParcelable("marker_info", device)
                            }
                        )
                        return
                    }
                    // With no existing marker, a new one is anchored at its bottom centre (anchorX
                    // default 0.5, anchorY 1) so the icon sits above the point, with zIndex 99,
                    // higher than the location marker's 10; if createMarker returns null,
                    // deviceMarker stays null.
                    createMarker(latLng, MapFactory.fromView(imageView), anchorY = 1f, zIndex = 99f)
                        ?.apply {
                            restoreState(
                                Bundle().apply {
                                    putInt("markerType", 8)
                                    putParcelable("marker_info", device)
                                }
                            )
                            deviceMarker = this
                        }
                }
            })
    }

    fun clearMarkers() {
        // releaseState is called before each reference is dropped, and both markers are then
        // recreated by their next update.
        deviceMarker?.releaseState()
        deviceMarker = null
        locationMarker?.releaseState()
        locationMarker = null
    }

    private fun updateLocationMarker(marker: Location) {
        // The first fix creates the marker from the location-point drawable at zIndex 10, rotated
        // to the fix's direction; each later fix only moves and rotates it.
        if (locationMarker == null) {
            val descriptor = MapFactory.fromResource(R.drawable.ic_location_point)
            locationMarker = createMarker(
                LatLng(marker.latitude, marker.longitude),
                descriptor,
                zIndex = 10f,
                rotate = marker.direction
            )
        } else {
            locationMarker?.setPosition(LatLng(marker.latitude, marker.longitude))
            locationMarker?.setRotation(marker.direction)
        }
    }

}
