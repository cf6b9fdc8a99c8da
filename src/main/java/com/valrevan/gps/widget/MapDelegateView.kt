/*
 * Wraps a map controller from MapFactory in a ConstraintLayout and manages the markers, polylines,
 * camera moves and reverse-geocoded address labels drawn for live devices, alarms and track
 * replay. Construction runs initMap, which creates the controller and installs its marker-click,
 * map-loaded and location listeners, and then adds the controller's map view as a full-size child.
 * Overlays live in two maps: markers holds icons and markerTexts holds name or message labels.
 * Each overlay carries a Bundle whose "marker" integer decides how the shared click listener
 * routes a tap. Address text comes from getAddress, which caches one lookup in fields shared by
 * every label, and the host must forward the lifecycle calls through create to destroy.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Point
import android.os.Bundle
import android.util.AttributeSet
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.History
import com.valrevan.gps.listener.MarkerEventListener
import com.valrevan.gps.map.ListenerManager
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.baidu.BaiduArrowIcons
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.base.DerivedValueProvider
import com.valrevan.gps.map.base.PolylineOverlay
import com.valrevan.gps.map.base.ValueProvider
import com.valrevan.gps.map.callback.MapLoadedCallback
import com.valrevan.gps.map.overlay.options.IPolylineOptions
import com.valrevan.gps.map.callback.OnLocationChangeListener
import com.valrevan.gps.map.callback.OnMarkerClickListener
import com.valrevan.gps.map.overlay.CircleOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.map.overlay.options.PolylineStyleOptions
import com.valrevan.gps.map.overlay.options.IMarkerOptions
import com.valrevan.gps.map.overlay.options.OverlayOptionsFactory
import com.valrevan.gps.map.overlay.options.PolylineOptionsBase
import com.valrevan.gps.map.support.Creatable
import com.valrevan.gps.map.support.Destroyable
import com.valrevan.gps.map.support.LowMemoryAware
import com.valrevan.gps.map.support.Pausable
import com.valrevan.gps.map.support.Resumable
import com.valrevan.gps.map.support.Startable
import com.valrevan.gps.map.support.Stoppable
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import kotlin.jvm.JvmOverloads

/**
 * The lifecycle interface methods only forward to mapWrapper, so they do nothing while no
 * controller is set.
 */
class MapDelegateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs),
    Creatable, Destroyable, Pausable, Resumable, Startable, Stoppable,
    LowMemoryAware, ValueProvider {

    /**
     * Assigned by initMap and setMapWrapper and nulled by destroy; map work goes through it with
     * safe calls, so a null controller turns those calls into silent no-ops.
     */
    private var mapWrapper: MapController? = null
    /**
     * Icon markers keyed by device id or by fixed keys: "-1" and "-5" for the replay icon and its
     * background, "-2" for speed, "-3" and "-4" for track start and end, and "1", "2", and so on
     * for stop points.
     */
    private val markers = mutableMapOf<String, MarkerOverlay>()
    /**
     * Label markers for device names, device or history messages and the alarm text under "-5";
     * history labels use the history name as key, and clear releases both maps together.
     */
    private val markerTexts = mutableMapOf<String, MarkerOverlay>()
    var listener: MarkerEventListener? = null
    /**
     * Device last chosen through the monitor click methods or createMarker(device); comparing its
     * id decides whether the camera moves and whether older labels are reset.
     */
    private var lastDevice: Device? = null
    var loadedCallback: MapLoadedCallback? = null
    /**
     * Set true only by the controller's map-loaded listener and reset only in destroy.
     */
    var isMapLoaded: Boolean = false
        private set
    private var markMyLocation: MarkerOverlay? = null
    private var fromUser: Boolean = false
    private var polyLineMarkerDelegate: PolylineOverlay? = null
    private var tempPolyLineMarkerDelegate: PolylineOverlay? = null
    /**
     * Last geocoding result, or the loading or failed string, shared by every label; together with
     * addressLatLng it forms a one-entry cache in getAddress.
     */
    private var address: String? = null
    private var addressLatLng: LatLng? = null
    /**
     * Set by clickMarkerName and clickMarkerMessage; createDeviceNameMarker draws a highlighted
     * name for this device.
     */
    private var clickDevice: Device? = null

    /**
     * initMap must run first so that ensureMapViewAdded has a controller whose view it can attach.
     */
    init {
        initMap()
        ensureMapViewAdded()
    }

    /**
     * Releases every tracked overlay and the two polylines, then asks the controller to clear the
     * map; the nulled polyline fields make the next create calls build fresh lines.
     */
    fun clear() {
        for (marker in markers.values) {
            marker.releaseState()
        }
        for (marker in markerTexts.values) {
            marker.releaseState()
        }
        markers.clear()
        markerTexts.clear()
        polyLineMarkerDelegate?.releaseState()
        polyLineMarkerDelegate = null
        tempPolyLineMarkerDelegate?.releaseState()
        tempPolyLineMarkerDelegate = null
        mapWrapper?.clear()
    }

    /**
     * Has the same effect as removeTempPolylineMarker: it drops the dotted temporary line so the
     * next createTempPolylineMarker builds a new one.
     */
    fun removeTempLine() {
        tempPolyLineMarkerDelegate?.releaseState()
        tempPolyLineMarkerDelegate = null
    }

    /**
     * Once the temporary line exists, later calls only replace its points, so the width, color and
     * texture indexes from the first call stay. The first call styles it dotted, width 22 (8 when
     * showSmall), with arrow textures.
     */
    fun createTempPolylineMarker(points: MutableList<LatLng>, textureIndex: MutableList<Int>, showSmall: Boolean = false) {
        tempPolyLineMarkerDelegate?.apply {
            setPositions(points)
            return
        }
        val options = mapWrapper?.optionsFactory?.polygonOptions()?.apply {
            setWidth(if (showSmall) 8 else 22)
            setPositions(points)
            setColor(ColorUtils.getColor(R.color.colorId52))
            setTextures(BaiduArrowIcons.getArrowIcons())
            setTextureIndexes(textureIndex)
            setDotted(true)
        }
        // If the controller or its options factory is missing, nothing is created and the field
        // stays null, so the next call tries again.
        if (options != null) {
            val polyline = mapWrapper?.createPolyline(options)
            if (polyline != null) {
                tempPolyLineMarkerDelegate = polyline
            }
        }
    }

    /**
     * Solid counterpart of createTempPolylineMarker, with width 18 (8 when small) and a different
     * color. The same reuse rule holds, so a new style takes effect only after clear has nulled
     * the field.
     */
    fun createPolylineMarker(points: MutableList<LatLng>, textureIndex: MutableList<Int>, showSmall: Boolean = false) {
        polyLineMarkerDelegate?.apply {
            setPositions(points)
            return
        }
        val options = mapWrapper?.optionsFactory?.polygonOptions()?.apply {
            setWidth(if (showSmall) 8 else 18)
            setPositions(points)
            setColor(resources.getColor(R.color.colorId43))
            setTextures(BaiduArrowIcons.getArrowIcons())
            setTextureIndexes(textureIndex)
            setDotted(false)
        }
        val wrapper = mapWrapper
        if (options != null && wrapper != null) {
            val polyline = wrapper.createPolyline(options)
            if (polyline != null) {
                polyLineMarkerDelegate = polyline
            }
        }
    }

    fun removeTempPolylineMarker() {
        tempPolyLineMarkerDelegate?.releaseState()
        tempPolyLineMarkerDelegate = null
    }

    /**
     * Overlays are released while the old controller still exists and only then is it destroyed;
     * failures are logged so that the rebuild still runs.
     */
    fun recreateMapView() {
        try {
            clear()
            mapWrapper?.destroy()
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
        // The my-location marker belonged to the old map; nulling it makes updateMyLocation create
        // a new one on the next fix.
        markMyLocation = null
        // Detaches the old map view before initMap builds a controller with a new view.
        removeAllViews()
        initMap()
        // The new controller gets an empty Bundle as saved state and is then started and resumed,
        // because the host's lifecycle calls have already passed.
        mapWrapper?.create(Bundle())
        ensureMapViewAdded()
        try {
            mapWrapper?.start()
            mapWrapper?.resume()
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    fun setTrafficEnable(enable: Boolean) {
        mapWrapper?.setTrafficEnable(enable)
    }

    val isTrafficEnabled: Boolean?
        get() = mapWrapper?.isTrafficEnabled()

    /**
     * The three listeners are installed on each new controller, so a controller rebuilt by
     * recreateMapView gets them again.
     */
    private fun initMap() {
        mapWrapper = MapFactory.createMap(context)
        // Routes a tap by the Bundle stored on the marker with restoreState. Tag 1 toggles the
        // device message label, tag 2 toggles a history message label, tag 3 collapses a monitor
        // message back to a name and reports code 3, and any other tag reports code 0. Every path
        // returns true.
        mapWrapper?.listenerManager?.markerClickListener = OnMarkerClickListener {
            val data = it.saveState()
            if (data != null) {
                val device = data.getParcelable<Device>("device")
                val history = data.getParcelable<History>("history")
                when (data.getInt("marker")) {
                    1 -> {
                        if (device != null) {
                            clickMarkerMessage(device)
                        }
                    }
                    2 -> {
                        if (history != null) {
                            clickMarkerHistory(history)
                            return@OnMarkerClickListener true
                        }
                    }
                    3 -> {
                        if (device != null) {
                            clickMarkerInMonitor(device, false)
                            listener?.onClickMarker(device, 3)
                            return@OnMarkerClickListener true
                        }
                    }
                    else ->{
                        if (device != null) {
                            listener?.onClickMarker(device, 0)
                        }
                    }
                }
            }
            return@OnMarkerClickListener true
        }
        mapWrapper?.listenerManager?.mapLoadedListener = MapLoadedCallback {
            isMapLoaded = true
            loadedCallback?.onMapLoaded()
        }
        // Each fix moves the my-location marker; only the first fix also moves the camera there.
        mapWrapper?.listenerManager?.locationListener = OnLocationChangeListener { location, firstLocation ->
            setMyLocationData(Location(location.latitude, location.longitude, location.radius, location.direction))
            if (firstLocation) {
                moveTo(LatLng(location.latitude, location.longitude))
            }
        }
    }

    /**
     * Centers on the alarm at zoom 16 and drops a round sign marker, which is kept in neither map.
     * It also adds a message label, stored under "-5" in markerTexts.
     */
    fun createAlarmMarker(isShowFence: Boolean, latLng: LatLng, remark: String?, speed: String?, time: String?, address: String?, machineName: String?) {
        moveTo(latLng, 16.0f)
        createMarker(latLng, MapFactory.fromResource(R.drawable.ic_map_round_sign), 99.0f, 1.0f, 0.0f)
        val marker = createAlarmMessageMarker(isShowFence, latLng, remark, speed, time, address, machineName)
        if (marker != null) {
            markerTexts["-5"] = marker
        }
    }

    /**
     * Called when a device is picked in monitor mode. If it differs from lastDevice, the previous
     * device's label reverts to a plain name tagged 4 and the camera pans to the new device. The
     * picked device's label then becomes a message view tagged 3 when fromUser is true, or a name
     * tagged 4 otherwise. Tag 3 makes a later tap call back here with fromUser false.
     */
    fun clickMarkerInMonitor(device: Device, fromUser: Boolean) {
        if (lastDevice?.deviceId != device.deviceId) {
            lastDevice?.let {
                val clickMarker = markerTexts[it.deviceId]
                clickMarker?.apply {
                    setIcon(MapFactory.fromView(DeviceNameView(context, it, false)))
                    it.carStatusVo?.let { car ->
                        setPosition(LatLng(car.latc, car.lonc))
                    }
                    val data = Bundle().apply {
                        putInt("marker", 4)
                        putParcelable("device", it)
                    }
                    restoreState(data)
                }
            }
            device.carStatusVo?.let {
                moveTo(LatLng(it.latc, it.lonc))
            }
            lastDevice = device
        }
        LogUtils.d("deviceId:${device.deviceId}")
        val t = markerTexts[device.deviceId]
        if (t != null) {
            // Shows the message with the cached address first. The lookup callback replaces it
            // only while this device is still lastDevice, so a late reply cannot overwrite the
            // label of a device picked since.
            if (fromUser) {
                t.setIcon(MapFactory.fromView(DeviceMessageView(context, device, address)))
                device.carStatusVo?.let { car ->
                    t.setPosition(LatLng(car.latc, car.lonc))
                    getAddress(LatLng(car.latc, car.lonc, car.lat, car.lon), object : OnAddressListener {
                        override fun onAddress(address: String?) {
                            LogUtils.d("deviceId2:${lastDevice?.deviceId}")
                            if (device.deviceId == lastDevice?.deviceId) {
                                val clickMarker = markerTexts[device.deviceId]
                                clickMarker?.setIcon(MapFactory.fromView(DeviceMessageView(context, device, address)))
                            }
                        }
                    })
                }
                val data = Bundle().apply {
                    putInt("marker", 3)
                    putParcelable("device", device)
                }
                t.restoreState(data)
            } else {
                t.setIcon(MapFactory.fromView(DeviceNameView(context, device, false)))
                device.carStatusVo?.let { car ->
                    t.setPosition(LatLng(car.latc, car.lonc))
                }
                val data = Bundle().apply {
                    putInt("marker", 4)
                    putParcelable("device", device)
                }
                t.restoreState(data)
            }
        }
    }

    /**
     * Acts only when the device changes. It removes that device's existing label, resets every
     * other label that holds a device to a name tagged 4, and then adds a message label tagged 1.
     * A second call with the same device does nothing.
     */
    fun clickMarkerInMonitor2(device: Device, fromUser: Boolean) {
        if (lastDevice?.deviceId != device.deviceId) {
            val clickMarker = markerTexts[device.deviceId]
            clickMarker?.releaseState()
            markerTexts.remove(device.deviceId)
            for (it1 in markerTexts.values) {
                val it = it1.saveState()
                if (it != null) {
                    val markerDevice = it.getParcelable<Device>("device")
                    if (markerDevice != null) {
                        it1.setIcon(MapFactory.fromView(DeviceNameView(context, markerDevice, false)))
                        markerDevice.carStatusVo?.let { car ->
                            it1.setPosition(LatLng(car.latc, car.lonc))
                        }
                        val data = Bundle().apply {
                            putInt("marker", 4)
                            putParcelable("device", markerDevice)
                        }
                        it1.restoreState(data)
                    }
                }
            }
            val marker = createDeviceMessageMarker(device)
            if (marker != null) {
                val data = Bundle().apply {
                    putInt("marker", 1)
                    putParcelable("device", device)
                }
                marker.restoreState(data)
                markerTexts[device.deviceId] = marker
            }
            lastDevice = device
        }
    }

    /**
     * Creates or moves the single speed marker under "-2" and redraws its view with the new speed
     * each time; updateSpeedMarker behaves the same way.
     */
    fun createSpeedMarker(startLocation: LatLng, speed: Double) {
        val m = markers["-2"]
        if (m != null) {
            m.setPosition(startLocation)
            m.setIcon(MapFactory.fromView(SpeedMarkerView(context, speed)))
        } else {
            val marker = createMarker(startLocation, MapFactory.fromView(SpeedMarkerView(context, speed)), 100.0f, 1.0f, 0.0f)
            if (marker != null) {
                markers["-2"] = marker
            }
        }
    }

    fun updateSpeedMarker(startLocation: LatLng, speed: Double) {
        val m = markers["-2"]
        if (m != null) {
            m.setPosition(startLocation)
            m.setIcon(MapFactory.fromView(SpeedMarkerView(context, speed)))
        } else {
            val marker = createMarker(startLocation, MapFactory.fromView(SpeedMarkerView(context, speed)), 100.0f, 1.0f, 0.0f)
            if (marker != null) {
                markers["-2"] = marker
            }
        }
    }

    /**
     * Starts from an empty map through clear. Each device with displayMarker gets an icon marker,
     * made once its icon loads, plus a name label tagged 4. createDeviceMarkerNoLoad pans per
     * device, so the camera ends at the last displayed device that has car status.
     */
    fun createAllMarker(devices: MutableList<Device>) {
        clear()
        devices.forEach {
            if (it.displayMarker) {
                createDeviceMarkerNoLoad(it)
                val marker = createDeviceNameMarker(it)
                if (marker != null) {
                    val data = Bundle().apply {
                        putInt("marker", 4)
                        putParcelable("device", it)
                    }
                    marker.restoreState(data)
                    markerTexts[it.deviceId] = marker
                }
            }
        }
    }

    /**
     * Called from init and onFinishInflate; the parent check keeps the map view from being added
     * twice. -1 for both sizes is MATCH_PARENT, so the map fills this layout.
     */
    private fun ensureMapViewAdded() {
        val mapView = mapWrapper?.getMapView(context) ?: return
        if (mapView.parent == null) {
            addView(mapView, ConstraintLayout.LayoutParams(-1, -1))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ensureMapViewAdded()
    }

    fun moveTo(latLng: LatLng) {
        mapWrapper?.moveTo(latLng)
    }

    fun moveTo(latLng: LatLng, zoomLevel: Float) {
        mapWrapper?.moveTo(latLng, zoomLevel)
    }

    fun moveToAnimate(latLng: LatLng) {
        mapWrapper?.moveToAnimate(latLng)
    }

    /**
     * Returns without a marker if the history lacks coordinates or the drawable does not load. The
     * bitmap takes the given dimension if there is one; otherwise it is half the intrinsic size
     * when showSmall (a 65×65 drawable gives 32×32), or else the intrinsic size.
     */
    fun createEndMarker(history: History, showSmall: Boolean = false, @DrawableRes iconRes: Int = R.drawable.ic_map_end_path, @DimenRes iconSizeRes: Int? = null, @DimenRes upwardOffsetRes: Int? = null) {
        val latc = history.latc ?: return
        val lonc = history.lonc ?: return
        val drawable = ResourcesCompat.getDrawable(resources, iconRes, null) ?: return
        val size = iconSizeRes?.let { pixelSize ->
            resources.getDimensionPixelSize(pixelSize)
        }
        val bitmap = when {
            size != null -> Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            showSmall -> Bitmap.createBitmap(drawable.intrinsicWidth / 2, drawable.intrinsicHeight / 2, Bitmap.Config.ARGB_8888)
            else -> Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        // "-2" becomes the markerTexts key that clickMarkerHistory uses when this end marker is
        // tapped; the marker itself is stored under "-4".
        history.name = "-2"
        val end = MapFactory.fromBitmap(bitmap)
        // The vertical anchor is 1 plus the upward offset measured in bitmap heights: a 16 px
        // offset on an 80 px bitmap gives 1.2, which lifts the icon above the point.
        val anchorY = upwardOffsetRes?.let { resources.getDimensionPixelOffset(it) } ?: 0
        val marker = createMarker(LatLng(latc, lonc), end, 99.0f, 1.0f + anchorY.toFloat() / bitmap.height)
        if (marker != null) {
            val data = Bundle().apply {
                putInt("marker", 2)
                putParcelable("history", history)
            }
            marker.restoreState(data)
            markers["-4"] = marker
        }
    }

    /**
     * Draws the start icon the same way as createEndMarker, but rotated and with two offsets; it
     * is stored under "-3" in markers, with history name "-1" as its label key.
     */
    fun createStartMarker(
        history: History,
        showSmall: Boolean = false,
        @DrawableRes iconRes: Int = R.drawable.ic_map_start_path,
        @DimenRes iconSizeRes: Int? = null,
        @DimenRes upwardOffsetRes: Int? = null,
        @DimenRes downwardOffsetRes: Int? = null,
        rotation: Float = 0f,
    ) {
        val latc = history.latc ?: return
        val lonc = history.lonc ?: return
        val drawable = ResourcesCompat.getDrawable(resources, iconRes, null) ?: return
        val size = iconSizeRes?.let { pixelSize ->
            resources.getDimensionPixelSize(pixelSize)
        }
        val bitmap = when {
            size != null -> Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            showSmall -> Bitmap.createBitmap(drawable.intrinsicWidth / 2, drawable.intrinsicHeight / 2, Bitmap.Config.ARGB_8888)
            else -> Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        // Bitmap to Canvas，对图片进行旋转
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        // Rotating the canvas about the bitmap center before draw turns the drawn image itself,
        // and the marker is created with zero rotation.
        canvas.rotate(rotation, canvas.width / 2.0f, canvas.height / 2.0f)
        drawable.draw(canvas)
        val start = MapFactory.fromBitmap(bitmap)
        val startHeightOffset = upwardOffsetRes?.let { resources.getDimensionPixelOffset(it) } ?: 0
        val endHeightOffset = downwardOffsetRes?.let { resources.getDimensionPixelOffset(it) } ?: 0
        // Net offset in bitmap heights: upward 16 and downward 8 on an 80 px bitmap give (16 − 8)
        // / 80 = 0.1, so the anchor passed below is 1.1.
        val anchorY = (startHeightOffset - endHeightOffset).toFloat() / bitmap.height
        history.name = "-1"
        // This LatLng passes the converted latc and lonc as both the map and the source
        // coordinates.
        val marker = createMarker(LatLng(latc, lonc, latc, lonc), start, 99.0f, 1.0f + anchorY)
        if (marker != null) {
            val data = Bundle().apply {
                putInt("marker", 2)
                putParcelable("history", history)
            }
            marker.restoreState(data)
            markers["-3"] = marker
        }
    }

    /**
     * Each History gets a 1-based name from its list position (index 0 gives "1"). The name is its
     * key in markers and its label key when tapped. Entries with neither latLng nor latc and lonc
     * are skipped but still use up their number.
     */
    fun createStopMarker(stopList: List<History>, showSmall: Boolean = false) {
        stopList.forEachIndexed { index, it ->
            val position = it.latLng ?: if (it.latc != null && it.lonc != null) LatLng(it.latc!!, it.lonc!!) else null
            if (position != null) {
                val name = (index + 1).toString()
                it.name = name
                val marker = createMarker(position, MapFactory.fromView(StopMarkerView(context, name, showSmall)), 99.0f, 1.0f)
                if (marker != null) {
                    val data = Bundle().apply {
                        putInt("marker", 2)
                        putParcelable("history", it)
                    }
                    marker.restoreState(data)
                    markers[name] = marker
                }
            }
        }
    }

    /**
     * Single-entry form, where the caller supplies the index; it returns early when the history
     * has no position.
     */
    fun createStopMarker(history: History, index: Int, showSmall: Boolean = false) {
        val position = history.latLng ?: if (history.latc != null && history.lonc != null) LatLng(history.latc!!, history.lonc!!) else return
        val name = (index + 1).toString()
        history.name = name
        val marker = createMarker(position, MapFactory.fromView(StopMarkerView(context, name, showSmall)), 99.0f, 1.0f)
        if (marker != null) {
            val data = Bundle().apply {
                putInt("marker", 2)
                putParcelable("history", history)
            }
            marker.restoreState(data)
            markers[name] = marker
        }
    }

    /**
     * Pans to the device at zoom 16 at once. The marker is made or updated only when
     * DeviceMarkerView reports its icon, so no marker exists before that.
     */
    fun createDeviceMarkerNoLoad(device: Device) {
        val car = device.carStatusVo ?: return
        moveTo(LatLng(car.latc, car.lonc), 16.0f)
        // the marker is created or updated once the icon has been loaded
        DeviceMarkerView(context, device, object : DeviceMarkerView.OnIconCallBack {
            override fun onSuccess(view: DeviceMarkerView) {
                var isDone = false
                val marker = markers[device.deviceId]
                marker?.let { existing ->
                    existing.setIcon(MapFactory.fromView(view))
                    device.carStatusVo?.let {
                        existing.setPosition(LatLng(it.latc, it.lonc))
                        isDone = true
                    }
                }
                // Creates a marker tagged 0 when none is stored under the device id, or when the
                // device no longer has car status at callback time.
                if (!isDone) {
                    val created = createMarker(LatLng(car.latc, car.lonc), MapFactory.fromView(view), 99.0f)
                    if (created != null) {
                        val data = Bundle().apply {
                            putInt("marker", 0)
                            putParcelable("device", device)
                        }
                        created.restoreState(data)
                        markers[device.deviceId] = created
                    }
                }
            }
        })
    }

    /**
     * Lifts the label by half the height of ic_car_bg, which is decoded on each call: an outHeight
     * of 96 gives a yOffset of −48.
     */
    fun createDeviceNameMarker(device: Device): MarkerOverlay? {
        val car = device.carStatusVo ?: return null
        val name = MapFactory.fromView(DeviceNameView(context, device, device.deviceId == clickDevice?.deviceId))
        val options = BitmapFactory.Options()
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_car_bg, options)
        val yOffset = options.outHeight / 2
        return createMarker(LatLng(car.latc, car.lonc), name, 99.0f, 1.0f, 0.0f, -yOffset)
    }

    /**
     * Returns the marker at once, and the icon callback updates it when the view has its icon. A
     * callback that runs before createMarker returns sees marker still null and is skipped, which
     * leaves the descriptor taken from the view as it was constructed.
     */
    fun createDeviceMarker(
        device: Device,
        isTracker: Boolean = false,
        @DrawableRes markerBackgroundRes: Int? = null,
    ): MarkerOverlay? {
        val car = device.carStatusVo ?: return null
        var marker: MarkerOverlay? = null
        val view = DeviceMarkerView(context, device, object : DeviceMarkerView.OnIconCallBack {
            override fun onSuccess(view: DeviceMarkerView) {
                marker?.setIcon(MapFactory.fromView(view))
            }
        }, isTracker = isTracker, markerBackgroundRes = markerBackgroundRes)
        val descriptor = MapFactory.fromView(view)
        marker = createMarker(LatLng(car.latc, car.lonc), descriptor, 100.0f)
        return marker
    }

    /**
     * Home-screen variant of createDeviceMarkerNoLoad. It pans at the given zoom and creates or
     * updates the device's marker when its icon is ready; a marker created here gets no Bundle.
     */
    fun createDeviceHomeMarker(fromHome: Boolean, device: Device, address: String? = "", updateTime: String? = "", currentZoomLevel: Float = 16.0f) {
        val car = device.carStatusVo ?: return
        moveTo(LatLng(car.latc, car.lonc), currentZoomLevel)
        DeviceMarkerHomeView(context, fromHome, device, address, updateTime, null, object : DeviceMarkerHomeView.OnIconCallBack {
            override fun onSuccess(view: DeviceMarkerHomeView) {
                var isDone = false
                val marker = markers[device.deviceId]
                marker?.let { marker ->
                    marker.setIcon(MapFactory.fromView(view))
                    device.carStatusVo?.let {
                        marker.setPosition(LatLng(it.latc, it.lonc))
                        isDone = true
                    }
                }
                if (!isDone) {
                    val marker1 = createMarker(LatLng(car.latc, car.lonc), MapFactory.fromView(view), 99.0f)
                    if (marker1 != null) {
                        markers[device.deviceId] = marker1
                    }
                }
            }
        })
    }

    /**
     * Starts the address lookup before building the label. The first view uses the address field,
     * which holds the cached text on a cache hit and the loading text otherwise. The callback
     * redraws whatever label is stored under the device id at that moment, and z index 199 keeps
     * the message above the 99–100 icons.
     */
    private fun createDeviceMessageMarker(device: Device): MarkerOverlay? {
        val car = device.carStatusVo ?: return null
        getAddress(LatLng(car.latc, car.lonc, car.lat, car.lon), object : OnAddressListener {
            override fun onAddress(address: String?) {
                val clickMarker = markerTexts[device.deviceId]
                clickMarker?.apply {
                    setIcon(MapFactory.fromView(DeviceMessageView(context, device, address)))
                    setPosition(LatLng(car.latc, car.lonc))
                }
            }
        })
        val view = DeviceMessageView(context, device, address)
        val message = MapFactory.fromView(view)
        val options = BitmapFactory.Options()
        BitmapFactory.decodeResource(context.resources, R.drawable.ic_car_bg, options)
        val yOffset = options.outHeight / 2
        return createMarker(LatLng(car.latc, car.lonc), message, 199.0f, 1.0f, 0.0f, -yOffset)
    }

    /**
     * The first view uses the caller's address argument; the lookup callback later redraws the
     * label stored under "-5" with the geocoded text.
     */
    private fun createAlarmMessageMarker(isShowFence: Boolean, position: LatLng, remark: String?, speed: String?, time: String?, address: String?, machineName: String?): MarkerOverlay? {
        getAddress(position, object : OnAddressListener {
            override fun onAddress(address: String?) {
                val clickMarker = markerTexts["-5"]
                clickMarker?.setIcon(MapFactory.fromView(AlarmMessageView(context, isShowFence, remark, speed, time, address, machineName)))
            }
        })
        val view = AlarmMessageView(context, isShowFence, remark, speed, time, address, machineName)
        val message = MapFactory.fromView(view)
        return createMarker(position, message, 99.0f, 1.0f, 0.0f)
    }

    /**
     * This method and createDeviceBgMarker place a DeviceMarkerBg at the device position without
     * storing it, so the caller keeps and releases the returned marker.
     */
    fun createBeginMarker(device: Device): MarkerOverlay? {
        val car = device.carStatusVo ?: return null
        val view = DeviceMarkerBg(context, false, true)
        val marker = MapFactory.fromView(view)
        return createMarker(LatLng(car.latc, car.lonc), marker, 99.0f)
    }

    fun createDeviceBgMarker(device: Device, isSmall: Boolean = false): MarkerOverlay? {
        val car = device.carStatusVo ?: return null
        val view = DeviceMarkerBg(context, isSmall)
        val marker = MapFactory.fromView(view)
        return createMarker(LatLng(car.latc, car.lonc), marker, 99.0f)
    }

    /**
     * Maintains the replay pair: background "-5" and device icon "-1". Existing markers are only
     * moved; new ones are made only while AppSession has a current device, so later calls retry
     * when it was missing.
     */
    fun createDeviceMarker(latLng: LatLng, showSmall: Boolean = false, isReplay: Boolean = true) {
        var isDone = false
        val bg = markers["-5"]
        if (bg != null) {
            bg.setPosition(latLng)
            isDone = true
        }
        if (!isDone) {
            if (AppSession.getCurrentDevice() != null) {
                val marker = createMarker(latLng, MapFactory.fromView(DeviceMarkerBg(context, showSmall)), 99.0f)
                if (marker != null) {
                    markers["-5"] = marker
                }
            }
        }
        isDone = false
        val marker = markers["-1"]
        if (marker != null) {
            marker.setPosition(latLng)
            isDone = true
        }
        if (!isDone) {
            AppSession.getCurrentDevice()?.let { dev ->
                val device = createMarker(latLng, MapFactory.fromView(DeviceMarkerView(context, dev, null, isReplay, showSmall)), 100.0f)
                if (device != null) {
                    markers["-1"] = device
                }
            }
        }
    }

    /**
     * Only the background under "-5" turns, and the device icon under "-1" keeps its rotation.
     */
    fun updateMarkerRotate(rotate: Float) {
        markers["-5"]?.setRotation(rotate)
    }

    /**
     * Updates or creates the device's icon marker, tagged 1. An existing label is refreshed as a
     * message, and a new message label is made only when lastDevice is null. The camera moves at
     * zoom 16 only when the device differs from lastDevice.
     */
    fun createMarker(device: Device) {
        val marker = markers[device.deviceId]
        if (marker != null) {
            marker.setIcon(MapFactory.fromView(DeviceMarkerView(context, device)))
            device.carStatusVo?.let { car ->
                marker.setPosition(LatLng(car.latc, car.lonc))
            }
        } else {
            val deviceMarker = createDeviceMarker(device, false)
            if (deviceMarker != null) {
                val data = Bundle().apply {
                    putInt("marker", 1)
                    putParcelable("device", device)
                }
                deviceMarker.restoreState(data)
                markers[device.deviceId] = deviceMarker
            }
        }
        val t = markerTexts[device.deviceId]
        if (t != null) {
            t.setIcon(MapFactory.fromView(DeviceMessageView(context, device, address)))
            device.carStatusVo?.let { car ->
                t.setPosition(LatLng(car.latc, car.lonc))
                getAddress(LatLng(car.latc, car.lonc, car.lat, car.lon), object : OnAddressListener {
                    override fun onAddress(address: String?) {
                        val clickMarker = markerTexts[device.deviceId]
                        clickMarker?.apply {
                            setIcon(MapFactory.fromView(DeviceMessageView(context, device, address)))
                            setPosition(LatLng(car.latc, car.lonc))
                        }
                    }
                })
            }
        } else if (lastDevice == null) {
            val message = createDeviceMessageMarker(device)
            if (message != null) {
                val data = Bundle().apply {
                    putInt("marker", 1)
                    putParcelable("device", device)
                }
                message.restoreState(data)
                markerTexts[device.deviceId] = message
            }
        }
        if (lastDevice?.deviceId != device.deviceId) {
            device.carStatusVo?.let { car ->
                moveTo(LatLng(car.latc, car.lonc), 16.0f)
            }
            lastDevice = device
        }
    }

    /**
     * anchor is the vertical anchor fraction, paired with a fixed horizontal 0.5; the label
     * callers pass negative yOffset values to raise the marker.
     */
    fun createMarker(
        latLng: LatLng,
        descriptor: DerivedValueProvider?,
        zIndex: Float = 9.0f,
        anchor: Float = 0.5f,
        rotate: Float = 0.0f,
        yOffset: Int = 0,
    ): MarkerOverlay? {
        val options = mapWrapper?.optionsFactory?.markerOptions()?.apply {
            descriptor?.let { setIcon(it) }
            setPosition(latLng)
            setAnchor(0.5f, anchor)
            setZIndex(zIndex)
            setRotation(rotate)
            setYOffset(yOffset)
        }
        return createMarker(options)
    }

    /**
     * Returns null when the options are null or no controller is set.
     */
    fun createMarker(
        markerOptionDelegate: IMarkerOptions?
    ): MarkerOverlay? {
        return if (markerOptionDelegate != null && mapWrapper != null) {
            return mapWrapper?.createMarker(markerOptionDelegate)
        } else null
    }

    fun setMyLocationData(location: Location) {
        updateMyLocation(location)
    }

    /**
     * Stores fromUser and passes it to the controller, which starts locating; fixes then arrive
     * through the location listener set in initMap.
     */
    fun startLocation(fromUser: Boolean) {
        this.fromUser = fromUser
        mapWrapper?.startLocation(fromUser)
    }

    fun startLocation(fromUser: Boolean, isOnce: Boolean) {
        this.fromUser = fromUser
        mapWrapper?.startLocation(fromUser, isOnce)
    }

    fun zoomIn() {
        mapWrapper?.zoomIn()
    }

    fun zoomOut() {
        mapWrapper?.zoomOut()
    }

    fun setAllGesturesEnabled(enable: Boolean) {
        mapWrapper?.setAllGesturesEnabled(enable)
    }

    fun zoomTo(zoomLevel: Float) {
        mapWrapper?.zoomTo(zoomLevel)
    }

    fun createCircle(circleOptions: PolylineStyleOptions): CircleOverlay? {
        return mapWrapper?.createCircle(circleOptions)
    }

    fun createPolyline(polylineOptionsDelegate: IPolylineOptions): PolylineOverlay? {
        return mapWrapper?.createPolyline(polylineOptionsDelegate)
    }

    fun createPolygonReturn(polygonOptionsDelegate: PolylineOptionsBase): Any? {
        return mapWrapper?.createPolygonReturn(polygonOptionsDelegate)
    }

    fun getMapDelegate(): MapController? {
        return mapWrapper
    }

    val listenerManager: ListenerManager?
        get() = mapWrapper?.listenerManager

    val optionsFactory: OverlayOptionsFactory?
        get() = mapWrapper?.optionsFactory

    val mapCenter: LatLng?
        get() = mapWrapper?.mapCenter

    /**
     * Returns 0 when no controller is set, just as zoomLevel falls back to 0.0.
     */
    fun getMapType(): Int {
        return mapWrapper?.getMapType() ?: 0
    }

    fun setMapType(mapType: Int) {
        mapWrapper?.setMapType(mapType)
    }

    val zoomLevel: Float
        get() = mapWrapper?.getZoomLevel() ?: 0.0f

    fun bounds(positions: MutableList<LatLng>) {
        mapWrapper?.bounds(positions)
    }

    /**
     * Only swaps the reference; it does not install the listeners that initMap sets and does not
     * attach the new controller's view.
     */
    fun setMapWrapper(mapWrapper: MapController?) {
        this.mapWrapper = mapWrapper
    }

    fun getMapWrapper(): MapController? {
        return mapWrapper
    }

    /**
     * Creates the my-location marker lazily, centered with anchor 0.5, at z 9 and rotated to the
     * heading; later fixes only move and rotate it.
     */
    private fun updateMyLocation(location: Location) {
        if (markMyLocation == null) {
            val descriptor = MapFactory.fromResource(R.drawable.icon_point_blue)
            markMyLocation = createMarker(LatLng(location.latitude, location.longitude), descriptor, 9.0f, 0.5f, location.direction)
        } else {
            markMyLocation?.setPosition(LatLng(location.latitude, location.longitude))
            markMyLocation?.setRotation(location.direction)
        }
    }

    /**
     * 判断点是否在屏幕外
     */
    fun outOfScreen(point: LatLng, bottomHeight: Int): Boolean {
        // Treats the projected map target as the screen center, so twice its coordinates gives the
        // screen size. With a center at (540, 960) and bottomHeight 200, a point is outside when x
        // < 0 or x > 1080, or when y < 0 or y > 1720. Returns false when either projection is
        // unavailable.
        val centerPoint = mapWrapper?.mapTarget?.let { mapWrapper?.toScreenLocation(it) }
        val left = mapWrapper?.toScreenLocation(point)
        val right = centerPoint
        left ?: return false
        right ?: return false
        if (left.x < 0 || left.x > 2 * right.x || left.y < 0 || left.y > 2 * right.y - bottomHeight) {
            return true
        }
        return false
    }

    override fun pause() {
        mapWrapper?.pause()
    }

    override fun lowMemory() {
        mapWrapper?.lowMemory()
    }

    override fun resume() {
        mapWrapper?.resume()
    }

    override fun create(savedInstanceState: Bundle?) {
        mapWrapper?.create(savedInstanceState)
    }

    override fun start() {
        mapWrapper?.start()
    }

    override fun stop() {
        mapWrapper?.stop()
    }

    /**
     * Resets isMapLoaded and releases overlays before destroying the controller; dropping the
     * reference turns later calls into no-ops until recreateMapView builds a new one.
     */
    override fun destroy() {
        isMapLoaded = false
        clear()
        mapWrapper?.destroy()
        mapWrapper = null
    }

    override fun provide(): Any {
        TODO("Not yet implemented")
    }

    /**
     * Toggles the message label of a history point under its name: an existing label is released
     * and removed, and otherwise a new label tagged 2 is added.
     */
    private fun clickMarkerHistory(h: History) {
        var b = false
        val text = h.name?.let { markerTexts[it] }
        text?.let {
            it.releaseState()
            markerTexts.remove(h.name ?: "")
            b = true
        }
        if (!b) {
            val marker = createHistoryMessageMarker(h)
            if (marker != null) {
                val data = Bundle().apply {
                    putInt("marker", 2)
                    putParcelable("history", h)
                }
                marker.restoreState(data)
                markerTexts[h.name ?: ""] = marker
            }
        }
    }

    /**
     * Uses lat and lon as source coordinates when present, and falls back to the converted latc
     * and lonc otherwise.
     */
    private fun createHistoryMessageMarker(h: History): MarkerOverlay? {
        val latc = h.latc ?: return null
        val lonc = h.lonc ?: return null
        val latSource = h.lat?.toDouble() ?: latc
        val lonSource = h.lon?.toDouble() ?: lonc
        getAddress(LatLng(latc, lonc, latSource, lonSource), object : OnAddressListener {
            override fun onAddress(address: String?) {
                this@MapDelegateView.address = address
                val clickMarker = h.name?.let { markerTexts[it] }
                clickMarker?.apply {
                    h.address = address ?: StringUtils.getString(R.string.no_address)
                    setIcon(MapFactory.fromView(HistoryMessageView(context, h)))
                    setPosition(LatLng(latc, lonc))
                }
            }
        })
        // Read after getAddress. On a cache hit the callback has already set the address field
        // before this marker is stored, so the new label shows the cached text; otherwise it shows
        // the loading string until the reply arrives.
        h.address = address ?: StringUtils.getString(R.string.no_address)
        val view = HistoryMessageView(context, h)
        val descriptor = MapFactory.fromView(view)
        return createMarker(LatLng(latc, lonc), descriptor, 100.0f, 1.0f)
    }

    /**
     * Toggle for device message labels. Removing one clears clickDevice and reports code 5, but b
     * is set only when a listener exists, so without a listener a fresh label is made again.
     * Adding a label reports code 6 and records the device in clickDevice.
     */
    private fun clickMarkerMessage(d: Device) {
        var b = false
        val text = markerTexts[d.deviceId]
        if (text != null) {
            text.releaseState()
            markerTexts.remove(d.deviceId)
            clickDevice = null
            listener?.let {
                it.onClickMarker(d, 5)
                b = true
            }
        }
        if (!b) {
            val marker = createDeviceMessageMarker(d)
            if (marker != null) {
                val data = Bundle().apply {
                    putInt("marker", 1)
                    putParcelable("device", d)
                }
                marker.restoreState(data)
                markerTexts[d.deviceId] = marker
                listener?.onClickMarker(d, 6)
            }
            clickDevice = d
        }
    }

    interface OnAddressListener {
        fun onAddress(address: String?)
    }

    /**
     * Marks the device as clicked and pans at zoom 16 when fromUser is true. It then rebuilds the
     * chosen device's icon and name label, both tagged 0 and with the name now highlighted, and
     * redraws every other label as a plain name. Only labels whose Bundle holds a device are
     * touched.
     */
    fun clickMarkerName(device: Device, fromUser: Boolean) {
        clickDevice = device
        device.carStatusVo?.let {
            if (fromUser) {
                val target = LatLng(it.latc, it.lonc)
                moveTo(target, 16.0f)
            }
        }
        for (it1 in markerTexts.values) {
            val it = it1.saveState()
            if (it != null) {
                val markerDevice = it.getParcelable<Device>("device")
                if (markerDevice != null) {
                    if (device.deviceId == markerDevice.deviceId) {
                        // The icon is rebuilt only when one already exists for this device.
                        markers[markerDevice.deviceId]?.apply {
                            releaseState()
                            val device2 = createDeviceMarker(device, false)
                            if (device2 != null) {
                                val data = Bundle().apply {
                                    putInt("marker", 0)
                                    putParcelable("device", device)
                                }
                                device2.restoreState(data)
                                markers[device.deviceId] = device2
                            }
                        }
                        it1.releaseState()
                        val marker = createDeviceNameMarker(device)
                        if (marker != null) {
                            val data = Bundle().apply {
                                putInt("marker", 0)
                                putParcelable("device", device)
                            }
                            marker.restoreState(data)
                            markerTexts[device.deviceId] = marker
                        }
                    } else {
                        it1.setIcon(MapFactory.fromView(DeviceNameView(context, markerDevice, false)))
                    }
                }
            }
        }
    }

    fun toScreenLocation(latLng: LatLng): Point? {
        return mapWrapper?.toScreenLocation(latLng)
    }

    /**
     * One-entry cache: if latLng equals the last requested position, the listener gets the current
     * address at once, which is still the loading text while that request is pending. Otherwise
     * the field becomes the loading text and PosClient.geo is asked, and success or failure
     * updates the field before calling the listener. With a null latLng no request is sent.
     */
    fun getAddress(latLng: LatLng?, addressListener: OnAddressListener) {
        if (addressLatLng == latLng) {
            addressListener.onAddress(address)
            return
        }
        address = StringUtils.getString(R.string.address_loading)
        addressLatLng = latLng
        if (latLng != null) {
            PosClient.geo(latLng.latSource, latLng.lonSource, latLng.latitude, latLng.longitude, AppSession.getPreferenceDeviceId(), 109, false, object : PosClient.OnGEOListener {
                override fun onFail() {
                    address = StringUtils.getString(R.string.address_failed)
                    addressListener.onAddress(StringUtils.getString(R.string.address_failed))
                }

                override fun onSuccess(address: String) {
                    this@MapDelegateView.address = address
                    addressListener.onAddress(address)
                }
            })
        }
    }
}
