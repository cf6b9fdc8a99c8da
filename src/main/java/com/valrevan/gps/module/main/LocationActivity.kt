/*
 * Shows one tracked device on a map and runs an on-demand locate cycle, fence overlays and light
 * and sound commands. Device data arrives through the view model's live data, filtered by the
 * current device id. Each accepted update refreshes the status views, the device marker and the
 * safety banner. A locate request slides a loading bar in and sends a command or a refresh
 * request, then polls the device until its point time changes or a 45-second timer ends the cycle
 * as a failure. Fences are drawn into two maps keyed by fence id, which clearFences empties
 * together; a map-type switch destroys the map and redraws the same fences once the new map
 * reports loaded.
 */
package com.valrevan.gps.module.main

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Polygon
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ActivityLocationBinding
import com.valrevan.gps.map.MapController
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.callback.CircleClickListener
import com.valrevan.gps.map.callback.MapLoadedCallback
import com.valrevan.gps.map.callback.OnLocationChangeListener
import com.valrevan.gps.map.callback.OnMapClickListener
import com.valrevan.gps.map.callback.OnMarkerClickListener
import com.valrevan.gps.map.callback.OverlayListener
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.module.fence.FenceManagerActivity
import com.valrevan.gps.module.fence.FenceNewActivity
import com.valrevan.gps.module.home.ElectronicWalkPetActivity
import com.valrevan.gps.module.home.MapTypeSelectDialog
import com.valrevan.gps.module.main.screen.VirtualDeviceBindingDialog
import com.valrevan.gps.module.pet.PetDeviceDetailActivity
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.GlobalValue
import com.valrevan.gps.persistence.KeyValueStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.BluetoothUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.EventTracker
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.util.MapConverters
import com.valrevan.gps.util.RefreshTimer
import com.valrevan.gps.widget.DeviceMarkerHomeView
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The activity is its own click listener for every view wired in initListener and the listener of
 * the map-type dialog; map callbacks are registered again each time initMap builds a new map.
 */
class LocationActivity : BaseActivity<ActivityLocationBinding>(ActivityLocationBinding::inflate),
    View.OnClickListener, MapTypeSelectDialog.MapTypeListener {
    /**
     * Replaced on every map-type switch, so listeners, markers and overlays belong to one instance
     * only; the null-safe calls skip all map work when no map was created.
     */
    internal var mapView: MapController? = null

    /**
     * Last device accepted by updateDevice; it starts from the cached global device and is then
     * replaced by each live-data result for the current id.
     */
    private var device: Device? = null
    /**
     * Taken from the launching intent, else the global car id; getCurrentDeviceId falls back to it
     * while device is still null.
     */
    private var carId: String? = null
    private var parameterKey: String? = null
    /**
     * Stored per device under device_sound_status plus the id, reloaded on every updateDevice, and
     * flipped only when the sound command dialog reports result 4.
     */
    private var soundOn = false
    /**
     * Same rule as soundOn, stored under device_light_status plus the id and flipped only by a
     * light command result of 4.
     */
    private var lightOn = false
    private var mapTypeDialog: MapTypeSelectDialog? = null
    /**
     * Current slide animation of the loading bar; showLoading and showLoadResult return early
     * while it runs, so a result arriving during the slide-in only shows its failure toast.
     */
    private var loadAnimator: Animator? = null

    /**
     * Device point time captured when refresh is pressed; checkPointTime treats any later,
     * different value as a finished locate. While it is null that check never fires.
     */
    private var pointTime: Long? = null
    /**
     * Polls the device every 2 s for 45 s once a locate request has been accepted.
     */
    private var refreshTimer: CountDownTimer? = null
    /**
     * 45-second ceiling of one locate cycle; its finish reports failure and also stops the polling
     * timer.
     */
    private var locationTimer: CountDownTimer? = null

    /**
     * Previous device, used only to detect a change of device id, which resets the drawn fences
     * and reloads the fence list.
     */
    private var lastDevice: Device? = null
    /**
     * Traffic and satellite choices are kept here so onMapLoaded can apply them again to a newly
     * created map.
     */
    private var trafficEnabled = false
    private var satelliteEnabled = false
    /**
     * Both set from the fence list response: no fences at all, or none bound to a device.
     * toggleFences refuses with a toast in either case.
     */
    private var noFences = false
    private var noBoundFences = false
    /**
     * True while every bound fence is drawn by toggleFences; fenceApplied is true while only the
     * device's current fence is drawn. clearFences resets both to false.
     */
    private var fencesShown = false
    /**
     * Created once from the first rendered icon, then only moved and given new icons; set to null
     * when the map is rebuilt so the new map gets its own marker.
     */
    internal var deviceMarker: MarkerOverlay? = null
    /**
     * Marker of the phone's own location, created on the first location callback of each map.
     */
    private var gpsMarker: MarkerOverlay? = null
    /**
     * Fence id last reported in the device status; only a change of this value starts a
     * single-fence query.
     */
    private var currentFenceId: String? = null
    private var currentFence: FenceManager? = null
    private var fenceApplied = false
    /**
     * Copied from fencesShown and fenceApplied in onMapTypeSelected so restoreFences can redraw
     * the same set on the new map; restoreFences clears both after one use.
     */
    private var restoreAllFences = false
    private var restoreFocusedFence = false
    /**
     * False until the current map reports loaded; updateDeviceView does nothing before then, and
     * onMapLoaded calls it once the map is ready.
     */
    private var mapReady: Boolean = false

    private val viewModel: BaseApiViewModel by viewModels()

    // 1: ready to locate, 2: loading bar shown
    internal var loadState: Int = 1
    /**
     * Tick counter of locationTimer; the loading text changes when it reaches 10 and 25.
     */
    private var elapsedSeconds: Int = 0
    /**
     * Target of the next locate-button press: 1 centers the device, any other value the phone's
     * own location. Each successful move switches it to the other target.
     */
    private var locationMode = 1
    /**
     * Lets updateDeviceView zoom to the device only on its first render after each map load.
     */
    private var firstCenter = true

    /**
     * Fences from the last list response that are bound to a device; toggleFences draws all of
     * them at once.
     */
    private var boundFences: List<FenceManager> = emptyList()
    /**
     * Map overlays keyed by fence id as a string, holding Google or Baidu polygons or circles;
     * clearFences removes each one by its concrete type.
     */
    private val overlayById = LinkedHashMap<String, Any>()
    /**
     * Drawn fences keyed the same way; map clicks hit-test against it and openFence looks ids up
     * here, so an id missing from it opens nothing.
     */
    private val fenceById = LinkedHashMap<String, FenceManager>()
    /**
     * Periodic device refresh while the activity is resumed; it is stopped on pause and for
     * virtual devices.
     */
    private var scheduler = RefreshTimer()

    /**
     * carId and parameterKey are read first because getCurrentDeviceId, which the observers, the
     * first queries and initView use, falls back to carId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extrasCarId = intent.getStringExtra("carId")
        carId = extrasCarId ?: GlobalValue.getCarId()
        parameterKey = intent.getStringExtra("parameter_key1")
        initMap()
        initListener()
        initObserve()
        initView()
    }

    /**
     * Runs each time a map instance finishes loading, including after a map-type switch. It marks
     * the map ready, queries the device, applies the remembered layer and traffic choices again
     * and starts own-location tracking if permitted. It then draws the device and restores fences
     * before attaching the fence click listeners.
     */
    private fun onMapLoaded() {
        mapReady = true
        refreshDevice()
        mapView?.setMapType(if (satelliteEnabled) 2 else 1)
        mapView?.setTrafficEnable(trafficEnabled)
        if (hasLocationPermission()) {
            mapView?.startLocation(false)
        }
        // updateDeviceView returned early while the map was not ready, so the cached device is
        // drawn now.
        device?.let { updateDeviceView(it) }
        restoreFences()
        initFenceClickListeners()
    }

    /**
     * Polygon and circle clicks reach openFence through the fence id that setFenceTag stored as
     * the overlay's tag.
     */
    fun initFenceClickListeners() {
        mapView?.listenerManager?.let { listener ->
            listener.overlayListener = OverlayListener { polygon ->
                openFence(polygon.tag as? String)
            }
            listener.myLocationClickListener = CircleClickListener { circle ->
                openFence(circle.tag as? String)
            }
            // Only for map type 1 is a plain map click also hit-tested. With all fences shown,
            // each fence containing the point starts its own editor, so overlapping fences open
            // several screens.
            if (GlobalValue.getMapType() == 1) {
                listener.mapClickListener = OnMapClickListener { latLng ->
                    if (fencesShown) {
                        for ((key, fence) in fenceById) {
                            if (isInFence(latLng, fence)) {
                                openFence(key)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * After a map rebuild, the full bound set takes precedence over the single focused fence. Both
     * flags are cleared so the restore runs once per switch.
     */
    fun restoreFences() {
        if (restoreAllFences) {
            boundFences.forEach { fence -> drawFence(fence) }
            fencesShown = true
            viewBinding.btnFence.isSelected = true
        } else if (restoreFocusedFence) {
            currentFence?.let { fence ->
                drawFence(fence)
                fenceApplied = true
            }
        }
        restoreAllFences = false
        restoreFocusedFence = false
    }

    /**
     * Attaches the fence id to an overlay so click handlers can find it. Google overlays get a tag
     * and become clickable; Baidu overlays carry the id in an extra-info bundle under fenceKey.
     * Other types are left as they are, and any exception is swallowed.
     */
    fun setFenceTag(overlay: Any, key: String) {
        try {
            when {
                overlay is Polygon -> {
                    overlay.tag = key
                    overlay.isClickable = true
                }

                overlay is Circle -> {
                    overlay.tag = key
                    overlay.isClickable = true
                }

                overlay is com.baidu.mapapi.map.Polygon -> {
                    overlay.setExtraInfo(Bundle().apply { putString("fenceKey", key) })
                }

                overlay is com.baidu.mapapi.map.Circle -> {
                    overlay.setExtraInfo(Bundle().apply { putString("fenceKey", key) })
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Tears down the whole map to apply a new type. It remembers which fences were drawn and drops
     * the markers and both fence maps without removing overlays one by one, because the map itself
     * is destroyed. The new map's load callback then restores that state.
     */
    override fun onMapTypeSelected(mapType: Int) {
        mapReady = false
        firstCenter = true
        deviceMarker = null
        gpsMarker = null
        restoreAllFences = fencesShown
        restoreFocusedFence = fenceApplied
        overlayById.clear()
        fenceById.clear()
        fencesShown = false
        fenceApplied = false
        mapView?.destroy()
        // The old map view must leave the container before initMap adds the new one.
        viewBinding.viewMap.removeAllViews()
        initMap()
        // The new map is resumed at once because the activity is already resumed and onResume will
        // not run again for this switch.
        mapView?.resume()
    }

    /**
     * Single dispatcher for all wired views. Most device actions first offer the virtual-device
     * binding dialog and stop there when it is shown.
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    override fun onClick(v: View?) {
        // the locate button is never throttled
        if (v?.id != viewBinding.btnLocation.id && ClickGuard.isFastClick()) return
        val id = v?.id
        if (id == viewBinding.btnLayer.id) {
            showMapTypeDialog()
        } else if (id == viewBinding.btnRefresh.id) {
            if (showVirtualDeviceDialogIfNeeded()) return
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.ab);return
            }
            // Snapshot taken before the locate cycle starts; checkPointTime compares each polled
            // point time against it to detect a new fix.
            pointTime = device?.carStatusVo?.pointTime

            startLocate()
        } else if (id == viewBinding.btnLocation.id) {
            // locationMode makes repeated presses switch between centering the device and
            // centering the phone.
            onMapLocationClick(locationMode)
        } else if (id == viewBinding.btnLight.id) {
            if (!showVirtualDeviceDialogIfNeeded()) showLightCommand()
        } else if (id == viewBinding.btnSound.id) {
            if (!showVirtualDeviceDialogIfNeeded()) showSoundCommand()
        } else if (id == viewBinding.viewState.id) {
            if (!showVirtualDeviceDialogIfNeeded()) openDeviceDetail(1)
        } else if (id == viewBinding.ivBackTop.id) {
            finish()
        } else if (id == viewBinding.btnLocated.id) {
            if (showVirtualDeviceDialogIfNeeded()) return
            // Devices without an activation time are refused with a toast; the same check guards
            // the Wi-Fi and mode buttons and the fence toggle.
            if (device?.activeTime.isNullOrEmpty()) {
                AppUtils.showCustomToast(getString(R.string.d4));return
            }
            DeviceFunctionDispatcher.openFunction(this, -1)
        } else if (id == viewBinding.btnFence.id) {
            toggleFences()
        } else if (id == viewBinding.ivCloseStatus.id) {
            viewBinding.tvSafetyStatus.visibility = View.GONE
            viewBinding.ivCloseStatus.visibility = View.GONE
        } else if (id == viewBinding.btnWalkingPet.id) {
            if (showVirtualDeviceDialogIfNeeded()) return
            // From API 31 Bluetooth connect is a runtime permission, so that path asks for it
            // before checking whether Bluetooth is on.
            if (Build.VERSION.SDK_INT >= 31) {
                startWalkPetWithPermission()
            } else {
                startWalkPet()
            }
        } else if (id == viewBinding.llFence.id) {
            // Pets not yet bound to a device go straight to the fence manager; otherwise the
            // dispatcher decides where to go.
            val item = GlobalValue.getPetItem()
            if (item != null && !item.deviceBound) {
                ActivityUtils.startActivity(FenceManagerActivity::class.java)
            } else {
                DeviceFunctionDispatcher.openFunction(this, 4)
            }
        } else if (id == viewBinding.llTrack.id) {
            DeviceFunctionDispatcher.openFunction(this, 2)
        } else if (id == viewBinding.llWifi.id || id == viewBinding.tvWifiWeakGpsBubble.id) {
            EventTracker.onEvent("locationPage_wifiCircle_click")
            EventTracker.onEvent("WifiClick")
            if (showVirtualDeviceDialogIfNeeded()) return
            if (device?.activeTime.isNullOrEmpty()) {
                AppUtils.showCustomToast(getString(R.string.d4));return
            }
            // Only online == 0 shows the blocking notice; a null online value does not match and
            // passes through to the function.
            if (device?.carStatusVo?.online == 0) {
                MessageDialog(this)
                    .setDialogTitle(getString(R.string.oi))
                    .setMessage(getString(R.string.ni))
                    .setDismissible(false)
                    .setPositiveButton(getString(R.string.g7)) { _, _ -> }
                    .show()
                return
            }
            DeviceFunctionDispatcher.openFunction(this, -20)
        } else if (id == viewBinding.llChangeMode.id) {
            EventTracker.onEvent("locationPage_locationMode_click")
            if (showVirtualDeviceDialogIfNeeded()) return
            if (device?.activeTime.isNullOrEmpty()) {
                AppUtils.showCustomToast(getString(R.string.d4));return
            }
            if (device?.carStatusVo?.online == 0) {
                MessageDialog(this)
                    .setDialogTitle(getString(R.string.oi))
                    .setMessage(getString(R.string.ni))
                    .setDismissible(false)
                    .setPositiveButton(getString(R.string.g7)) { _, _ -> }
                    .show()
                return
            }
            DeviceFunctionDispatcher.openFunction(this, -10)
        } else if (id == viewBinding.llTrackPet.id) {
            if (!showVirtualDeviceDialogIfNeeded()) DeviceFunctionDispatcher.openFunction(this, -15)
        }
    }

    /**
     * Mode 1 centers the device, any other mode centers the user's own location.
     */
    private fun onMapLocationClick(type: Int) {
        // If the device has no status, or no own location is stored, nothing moves and
        // locationMode is unchanged, so the next press tries the same target again.
        if (type == 1) {
            device?.carStatusVo?.let { status ->
                mapView?.moveTo(
                    LatLng(
                        status.latc,
                        status.lonc
                    )
                )
                locationMode = 2
            }
        } else {
            requiresLocationPermission()
            GlobalValue.getMyLocation()?.let {
                mapView?.moveTo(it)
                locationMode = 1
            }
        }
    }

    /**
     * Registers the four live-data observers once per activity; they stay in place across map
     * rebuilds.
     */
    private fun initObserve() {
        viewModel.deviceLiveData.observe(this) { result ->
            val data = result.getOrNull()
            // Results for any other device id are dropped, so a late response for a previous
            // device cannot replace the current one; accepted data is also cached globally.
            if (data != null && data.deviceId == getCurrentDeviceId()) {
                updateDevice(data)
                GlobalValue.setDevice(data)
                GlobalValue.setDeviceStatus(data.carStatusVo)
                // Ends a locate cycle only if a refresh press captured pointTime.
                data.carStatusVo?.let { checkPointTime(it.pointTime) }
            }
        }
        viewModel.fenceLiveData.observe(this) { result ->
            val fence = result.getOrNull()?.firstOrNull()
            if (fence != null) {
                currentFence = fence
                updateSafetyStatus(device, fence)
                // Draws the device's current fence only if no single fence is drawn yet.
                // clearFences(false) also removes a full set shown by the toggle and resets its
                // button.
                if (!fenceApplied) {
                    clearFences(false)
                    drawFence(fence)
                    fenceApplied = true
                }
            } else {
                currentFence = null
            }
        }
        viewModel.commandResultLiveData.observe(this) { result ->
            if (result.isSuccess) {
                val commandResult = result.getOrNull()
                if (commandResult != null) {
                    // Maps the returned order value back to a command key for this machine type;
                    // key 1, key 8 and any other key each select their own mode label.
                    val mode = DeviceCommandMapper.findCommandKey(
                        device?.machineType ?: GlobalValue.getMachineType(),
                        commandResult.orderValue
                    )
                    viewBinding.tvMode.text = if (mode == 1) {
                        StringUtils.getString(R.string.sf)
                    } else if (mode == 8) {
                        StringUtils.getString(R.string.ub)
                    } else {
                        StringUtils.getString(R.string.r3)
                    }
                }
            } else {
                // A failure shows its message only when it has one.
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            }
        }
        // Result of the refresh-location request sent on the weak-GPS path of sendLocateCommand.
        viewModel.refreshLocationLiveData.observe(this) { result ->
            if (result.isFailure) {
                // A failure without a message leaves the loading bar up until locationTimer ends
                // the cycle after 45 s.
                if (result.exceptionOrNull()?.message != null) {
                    showLoadResult(false)
                }
            } else {
                val serNo = result.getOrNull()
                // Online with a serial number starts polling; online with an empty one fails at
                // once. An offline or null result does nothing here, which leaves the 45-second
                // timer to decide.
                if (serNo != null && serNo.online) {
                    if (TextUtils.isEmpty(serNo.serNO)) {
                        showLoadResult(false)
                    } else {
                        startRefreshTimer()
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: activated device, any fences at all, any bound fences. Showing replaces
     * a drawn single fence with all bound fences; hiding clears everything and shows the cleared
     * toast. Before the fence list has loaded, boundFences is empty, so showing draws nothing yet
     * still marks fences as shown.
     */
    fun toggleFences() {
        if (device?.activeTime.isNullOrEmpty()) {
            AppUtils.showCustomToast(getString(R.string.d4));return
        }
        if (noFences) {
            AppUtils.showCustomToast(getString(R.string.H9));return
        }
        if (noBoundFences) {
            AppUtils.showCustomToast(getString(R.string.p5));return
        }
        if (!fencesShown) {
            if (fenceApplied) clearFences(false)
            boundFences.forEach { fence -> drawFence(fence) }
            fencesShown = true
            viewBinding.btnFence.isSelected = true
            AppUtils.showCustomToast(getString(R.string.x4))
        } else {
            clearFences()
        }
    }

    /**
     * Type 0 is a circle centred on the parsed point with fence.radius; any other type is a
     * polygon built from the parsed point list. Label 2 selects the other fill colour. The fence
     * is stored in fenceById before any drawing, so a fence whose points fail to parse, or that
     * meets a null map, is recorded without an overlay.
     */
    fun drawFence(fence: FenceManager) {
        val color = if (fence.label == 2) R.color.o else R.color.u
        val id = fence.carFenceId.toString()
        fenceById[id] = fence
        when (fence.type) {
            0 -> {
                val center = MapConverters.parseLatLng(fence.points)
                if (center == null) return
                val circle = mapView?.optionsFactory?.circleOptions()?.apply {
                    setRadius(fence.radius)
                    setStroke(0, 0)
                    setFillColor(ColorUtils.getColor(color))
                    setCenter(center)
                }?.let {
                    mapView?.addCircle(it)
                } ?: return
                setFenceTag(circle, id)
                overlayById[id] = circle
            }

            else -> {
                val points = AppUtils.parseLatLngList(fence.points)
                if (points.isNullOrEmpty()) return
                val polygon = mapView?.optionsFactory?.polylineOptions()?.apply {
                    setStroke(0, 0)
                    setColor(ColorUtils.getColor(color))
                    setPositions(points)
                }?.let {
                    mapView?.createPolygonReturn(it)
                } ?: return
                setFenceTag(polygon, id)
                overlayById[id] = polygon
            }
        }
    }

    /**
     * Removes overlays of the four known types and swallows removal errors. It then empties both
     * maps and resets both fence flags and the button, so afterwards nothing counts as drawn.
     */
    fun clearFences(showToast: Boolean = true) {
        overlayById.values.forEach { overlay ->
            try {
                when (overlay) {
                    is Polygon -> overlay.remove()
                    is Circle -> overlay.remove()
                    is com.baidu.mapapi.map.Polygon -> overlay.remove()
                    is com.baidu.mapapi.map.Circle -> overlay.remove()
                }
            } catch (_: Exception) {
            }
        }
        overlayById.clear()
        fenceById.clear()
        fencesShown = false
        fenceApplied = false
        viewBinding.btnFence.isSelected = false
        if (showToast) AppUtils.showCustomToast(getString(R.string.Re))
    }

    /**
     * index is passed on unchanged as an extra; the device marker passes 0 and the status view
     * passes 1.
     */
    fun openDeviceDetail(index: Int) {
        EventTracker.onEvent("locationPage_deviceStatus_click")
        val intent = Intent(this, PetDeviceDetailActivity::class.java)
        intent.putExtra("carId", device?.deviceId)
        intent.putExtra("index", index)
        startActivity(intent)
    }

    /**
     * After the service check passes, fills command template 45 with the state opposite to
     * lightOn: "1" when off and "0" when on. lightOn itself changes only when the dialog reports
     * result 4. If the machine type has no template, no dialog is shown.
     */
    fun showLightCommand() {
        DeviceFunctionDispatcher.checkServiceThen(this, device) {
            val template = DeviceCommandMapper.buildStateCommands(GlobalValue.getMachineType())?.get(45)
            if (template != null) {
                val command = String.format(template, if (lightOn) "0" else "1")
                AlarmCommandDialog.newInstance(command, null) { result ->
                    onLightCommandResult(result)
                }.setBottomStyle().showNow(supportFragmentManager, "AlarmCommandDialog")
            }
        }
    }

    /**
     * Same flow as showLightCommand, using template 46 and soundOn.
     */
    fun showSoundCommand() {
        DeviceFunctionDispatcher.checkServiceThen(this, device) {
            val template = DeviceCommandMapper.buildStateCommands(GlobalValue.getMachineType())?.get(46)
            if (template != null) {
                val command = String.format(template, if (soundOn) "0" else "1")
                AlarmCommandDialog.newInstance(command, null) { result ->
                    onSoundCommandResult(result)
                }.setBottomStyle().showNow(supportFragmentManager, "AlarmCommandDialog")
            }
        }
    }

    /**
     * Result 4 flips the light state, stores it under the device id and refreshes the button and
     * the weak-GPS bubble; any other result leaves the state untouched.
     */
    private fun onLightCommandResult(i1: Int) {
        if (i1 == 4) {
            lightOn = !lightOn
            device?.deviceId?.let { KeyValueStore.putBoolean("device_light_status$it", lightOn) }
            updateWifiWeakGpsBubble(device)
            updateLightButton()
        }
    }

    /**
     * Result 4 flips and stores the sound state; other results change nothing.
     */
    private fun onSoundCommandResult(i1: Int) {
        if (i1 == 4) {
            soundOn = !soundOn
            device?.deviceId?.let { KeyValueStore.putBoolean("device_sound_status$it", soundOn) }
            updateSoundButton()
        }
    }

    /**
     * Starts a locate cycle only when loadState is 1, so presses during a running cycle are
     * ignored. The weak-GPS texts apply when GPS is flagged weak, the global machine type is
     * neither 194 nor 340 and isPremiumUser is true; sendLocateCommand uses the same test to
     * choose the refresh-location request.
     */
    fun startLocate() {
        val isNot = GlobalValue.getMachineType() == 194 || GlobalValue.getMachineType() == 340
        val isAPP = AppUtils.isPremiumUser()
        if (loadState != 1) return
        viewBinding.tvInfo.text = if (device?.carStatusVo?.gpsIsWeek == true
            && !isNot && isAPP
        ) getString(R.string.M7) else getString(R.string.D7)

        showLoading()
        locationTimer?.cancel()
        elapsedSeconds = 0
        // 45 ticks of 1 s; the text changes when the counter reaches 10 and 25. On finish the
        // cycle fails unless checkPointTime cancelled this timer first.
        locationTimer = object : CountDownTimer(45000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedSeconds++
                if (device?.carStatusVo?.gpsIsWeek == true
                    && !isNot && isAPP
                ) {
                    if (elapsedSeconds == 10) setLoadingText(StringUtils.getString(R.string.N7)) else if (elapsedSeconds == 25) setLoadingText(
                        StringUtils.getString(R.string.O7)
                    )
                } else {
                    if (elapsedSeconds == 10) {
                        setLoadingText(StringUtils.getString(R.string.E7))
                    } else if (elapsedSeconds == 25) {
                        setLoadingText(StringUtils.getString(R.string.F7))
                    }
                }
            }

            override fun onFinish() {
                showLoadResult(false)
                refreshTimer?.cancel()
            }
        }
        locationTimer?.start()
    }

    /**
     * Ends a cycle. The failure toast appears even when the call returns early because an
     * animation is running. Otherwise it swaps the spinner for a result icon and text, then slides
     * the bar left by its own width after 500 ms, over 1 s. Only when that slide ends does
     * loadState go back to 1, which lets a new locate start.
     */
    fun showLoadResult(isSuccess: Boolean = true) {
        if (!isSuccess) AppUtils.showCustomToast(StringUtils.getString(R.string.C7))
        if (loadAnimator?.isRunning == true) return
        viewBinding.viewLoading.visibility = View.INVISIBLE
        viewBinding.ivOk.setImageResource(if (isSuccess) R.drawable.A1 else R.drawable.z1)
        viewBinding.ivOk.visibility = View.VISIBLE

        val ss = getString(if (isSuccess) R.string.r9 else R.string.B7)
        setLoadingText(ss)
        // Posted so the measured width reflects the text that was just set.
        viewBinding.clLoad.post {
            // slide the loading bar out to the left
            val measuredWidth = viewBinding.llLoad.measuredWidth
            val animator = ObjectAnimator.ofFloat(
                viewBinding.llLoad, "translationX", 0f, -measuredWidth.toFloat()
            )
            animator.duration = 1000
            animator.startDelay = 500
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    viewBinding.clLoad.visibility = View.GONE
                    viewBinding.viewLoading.visibility = View.VISIBLE
                    loadState = 1
                }
            })
            animator.start()
            loadAnimator = animator
        }
    }

    /**
     * Resets the bar to wrap its content and removes its end constraints. After layout it measures
     * the bar unconstrained, sizes the container to that width and slides the bar from minus that
     * width to 0 over 1 s; loadState becomes 2 when the slide ends. The locate request is sent as
     * soon as the slide starts. If the measured width is 0, neither the slide nor the request
     * happens.
     */
    fun showLoading() {
        if (loadAnimator?.isRunning == true) return

        viewBinding.clLoad.visibility = View.INVISIBLE
        viewBinding.llLoad.visibility = View.VISIBLE
        viewBinding.ivOk.visibility = View.INVISIBLE
        viewBinding.llLoad.layoutParams = (viewBinding.llLoad.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            // -1 is ConstraintLayout's unset value, so both end constraints are removed and the
            // width can wrap its content.
            endToStart = -1
            endToEnd = -1
        }
        viewBinding.tvInfo.layoutParams = viewBinding.tvInfo.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        viewBinding.clLoad.requestLayout()
        viewBinding.llLoad.requestLayout()
        viewBinding.tvInfo.requestLayout()
        viewBinding.clLoad.post {
            // slide the loading bar in from the left, then send the locate command
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            viewBinding.tvInfo.measure(widthSpec, heightSpec)
            viewBinding.llLoad.measure(widthSpec, heightSpec)
            val measuredWidth = viewBinding.llLoad.measuredWidth
            if (measuredWidth > 0) {
                setLoadingWidth(measuredWidth)
                val start = -measuredWidth.toFloat()
                viewBinding.llLoad.translationX = start
                viewBinding.clLoad.visibility = View.VISIBLE
                val animator = ObjectAnimator.ofFloat(viewBinding.llLoad, "translationX", start, 0f)
                animator.duration = 1000
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        loadState = 2
                    }
                })
                animator.start()
                loadAnimator = animator
                sendLocateCommand()
            }
        }
    }

    /**
     * Fallback order: the loaded device's id, then carId, then the global pet item's car id, else
     * an empty string. Example: device null, carId null and a pet item with car id 42 give "42".
     */
    fun getCurrentDeviceId(): String {
        device?.deviceId?.let { return it }
        var id = carId ?: ""
        if (id.isEmpty()) {
            id = GlobalValue.getPetItem()?.carId ?: return ""
        }
        return id
    }

    /**
     * Builds a map of the selected type, adds its view and sets every listener on this instance,
     * so it must run again for each new map. Marker clicks are always reported as handled.
     */
    fun initMap() {
        mapView = MapFactory.createMap(this)
        mapView?.getMapView(this)?.let {
            viewBinding.viewMap.addView(it)
        }
        mapView?.listenerManager?.mapLoadedListener = MapLoadedCallback { onMapLoaded() }
        mapView?.listenerManager?.markerClickListener = OnMarkerClickListener { marker ->
            val bundle = marker.saveState()
            // markerType 8 is the value updateDeviceView stores on the device marker, so only that
            // marker opens the detail screen.
            if (bundle != null && bundle.getInt("markerType") == 8) {
                openDeviceDetail(0)
            }
            true
        }
        // Each own-location update moves the phone marker; the camera follows only when the
        // callback asks for it.
        mapView?.listenerManager?.locationListener = OnLocationChangeListener { location, moveCamera ->
            updateMyLocationMarker(
                Location(location.latitude, location.longitude, location.radius, location.direction)
            )
            if (moveCamera) {
                mapView?.moveTo(LatLng(location.latitude, location.longitude))
            }
        }
    }

    /**
     * The first call only creates the marker and returns; later calls move and rotate it. Z-index
     * 10 keeps it below the device marker at 99.
     */
    private fun updateMyLocationMarker(location: Location) {
        val marker = gpsMarker
        if (marker == null) {
            val markerIcon = MapFactory.fromResource(R.drawable.q5)
            gpsMarker = mapView?.optionsFactory?.markerOptions()?.apply {
                setIcon(markerIcon)
                setPosition(LatLng(location.latitude, location.longitude))
                setAnchor(0.5f, 0.5f)
                setZIndex(10f)
                setRotation(location.direction)
            }?.let {
                mapView?.createMarker(it)
            }
            return
        }
        marker.setPosition(LatLng(location.latitude, location.longitude))
        gpsMarker?.setRotation(location.direction)
    }

    /**
     * Returns true when the click was used up by showing the binding dialog, which then receives
     * the current device id through the returned state.
     */
    private fun showVirtualDeviceDialogIfNeeded(): Boolean {
        if (!isVirtualDevice()) return false
        val state = showVirtualDeviceBindingDialog()
        lifecycleScope.launch {
            state.value = getCurrentDeviceId()
        }
        return true
    }

    /**
     * A negative numeric id always counts as virtual. A non-negative or non-numeric id counts as
     * virtual only when a global pet item exists and is not bound to a device. Examples: "-3"
     * gives true; "123" with no pet item gives false; "abc" with an unbound pet item gives true.
     */
    fun isVirtualDevice(device: Device? = this.device): Boolean {
        val deviceId = device?.deviceId ?: getCurrentDeviceId()
        val numericId = deviceId.toLongOrNull()
        if (numericId == null || numericId >= 0L) {
            val item = GlobalValue.getPetItem()
            if (item == null || item.deviceBound) return false
        }
        return true
    }

    /**
     * Lays a full-size Compose view over the content root instead of opening a dialog window; its
     * dismiss callback disposes the composition and removes the view. On a finishing or destroyed
     * activity, or without a content group, it returns the state without showing anything.
     */
    fun showVirtualDeviceBindingDialog(): MutableState<String?> {
        val errorState = mutableStateOf<String?>(null)
        if (isFinishing || isDestroyed) return errorState

        val content = findViewById<View>(android.R.id.content) as? ViewGroup ?: return errorState
        val composeView = ComposeView(this)
        composeView.setContent {
            VirtualDeviceBindingDialog(errorState.value) {
                composeView.disposeComposition()
                content.removeView(composeView)
            }
        }
        content.addView(
            composeView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return errorState
    }

    /**
     * A point time that differs from the snapshot means the device reported a new fix, so both
     * timers stop and the cycle ends as a success. Example: snapshot 1000 and a poll returning
     * 1000 keep waiting; a poll returning 1600 succeeds.
     */
    fun checkPointTime(time: Long) {
        if (pointTime != null && pointTime != time) {
            refreshTimer?.cancel()
            locationTimer?.cancel()
            showLoadResult()
        }
    }

    /**
     * Hides the loading bar and renders the cached global device; the sound and Wi-Fi controls are
     * hidden for machine type 425. The guide is posted so the highlighted views have been laid
     * out, and is skipped if the activity is already closing.
     */
    private fun initView() {
        viewBinding.clLoad.visibility = View.GONE
        updateDevice(GlobalValue.getDevice())
        if (device?.machineType == 425) {
            viewBinding.btnSound.visibility = View.GONE
            viewBinding.llWifi.visibility = View.GONE
        } else {
            viewBinding.btnSound.visibility = View.VISIBLE
            viewBinding.llWifi.visibility = View.VISIBLE
        }
        viewBinding.root.post {
            if (!isFinishing && !isDestroyed) {
                showGuide()
            }
        }
    }

    /**
     * Scheduler ticks query the device; every clickable view goes through onClick.
     */
    private fun initListener() {
        scheduler.setTickListener { refreshDevice() }
        viewBinding.apply {
            btnLayer.setOnClickListener(this@LocationActivity)
            btnRefresh.setOnClickListener(this@LocationActivity)
            btnLocation.setOnClickListener(this@LocationActivity)
            btnLight.setOnClickListener(this@LocationActivity)
            btnSound.setOnClickListener(this@LocationActivity)
            viewState.setOnClickListener(this@LocationActivity)
            ivBackTop.setOnClickListener(this@LocationActivity)
            btnLocated.setOnClickListener(this@LocationActivity)
            btnFence.setOnClickListener(this@LocationActivity)
            ivCloseStatus.setOnClickListener(this@LocationActivity)
            btnWalkingPet.setOnClickListener(this@LocationActivity)

            llFence.setOnClickListener(this@LocationActivity)
            llTrackPet.setOnClickListener(this@LocationActivity)

            llTrack.setOnClickListener(this@LocationActivity)

            llWifi.setOnClickListener(this@LocationActivity)
            tvWifiWeakGpsBubble.setOnClickListener(this@LocationActivity)
            llChangeMode.setOnClickListener(this@LocationActivity)
        }
    }

    /**
     * No query is made when no id can be resolved; the answer arrives through deviceLiveData.
     */
    fun refreshDevice() {
        val id = getCurrentDeviceId()
        if (id.isNotEmpty()) {
            viewModel.queryDevice(id)
        }
    }

    /**
     * Restarts polling with one query every 2 s for 45 s. Its finish does nothing because
     * locationTimer reports failure and checkPointTime detects success from these polls.
     */
    private fun startRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = object : CountDownTimer(45000, 2000) {
            override fun onTick(millisUntilFinished: Long) {
                refreshDevice()
            }

            override fun onFinish() {
            }
        }
        refreshTimer?.start()
    }

    /**
     * Result 4 of the locate command starts polling; any other result ends the cycle as a failure.
     */
    private fun onLocateCommandResult(i1: Int) {
        if (i1 == 4) {
            startRefreshTimer()
        } else {
            showLoadResult(false)
        }
    }

    /**
     * Central update for every device object, null included. A change of device id, the first
     * non-null device included, clears drawn fences and reloads the fence list. Light and sound
     * states are read back from storage, and a changed current fence id either queries that fence
     * or clears currentFence. The walking button shows only for machine type 408.
     */
    private fun updateDevice(device: Device?) {
        this.device = device
        viewBinding.tvVirtualDeviceBanner.visibility =
            if (isVirtualDevice(device)) View.VISIBLE else View.GONE
        if (device?.deviceId != lastDevice?.deviceId) {
            lastDevice = device
            clearFences(false)
            loadFenceList()
        }
        // Uses the currentFence held so far; a fence query started below updates the banner again
        // when it returns.
        updateSafetyStatus(this.device, currentFence)
        if (device != null) {
            val deviceId = device.deviceId
            lightOn = KeyValueStore.getBoolean("device_light_status$deviceId", false)
            soundOn = KeyValueStore.getBoolean("device_sound_status$deviceId", false)
            updateDeviceView(device)
            updateWifiView(device)
            val fenceId = device.carStatusVo?.currentFenceId
            if (fenceId != currentFenceId) {
                currentFenceId = fenceId
                if (fenceId != null) {
                    viewModel.queryFence(fenceId)
                } else {
                    currentFence = null
                }
            }
        }
        updateWifiWeakGpsBubble(device)
        updateLightButton()
        updateSoundButton()
        viewBinding.btnWalkingPet.visibility =
            if (this.device?.machineType == 408) View.VISIBLE else View.GONE
    }

    /**
     * Builds four highlight pages for the guide label. Machine type 425 leaves out the Wi-Fi page,
     * as initView hides that row for the same type. The button in the mode page's layout jumps to
     * page 2 of whichever list was built, and that page differs between the two lists.
     */
    fun showGuide() {
        val builder = NewbieGuide.with(this).setLabel("guide_location")
        val shape = HighLight.Shape.ROUND_RECTANGLE
        val statePage = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
            viewBinding.viewState, shape, SizeUtils.dp2px(14f), 0,
            HighlightOptions.Builder().setRelativeGuide(object : RelativeGuide(R.layout.A4, Gravity.BOTTOM) {
                override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, viewGroup: ViewGroup, view: View) {
                    marginInfo.leftMargin = SizeUtils.dp2px(1f)
                }
            }).build()
        )
        val modeLayout = if (device?.machineType == 425) R.layout.z4 else R.layout.y4
        val modePage = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
            viewBinding.llChangeMode, shape, SizeUtils.dp2px(12f), 0,
            HighlightOptions.Builder().setRelativeGuide(object : RelativeGuide(modeLayout, Gravity.BOTTOM) {
                override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, viewGroup: ViewGroup, view: View) {
                    marginInfo.leftMargin = SizeUtils.dp2px(1f)
                }

                override fun onLayoutInflated(view: View, controller: Controller) {
                    view.findViewById<View>(R.id.Qi).setOnClickListener {
                        controller.showPage(2)
                    }
                }
            }).build()
        )
        val wifiPage = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
            viewBinding.llWifi, shape, SizeUtils.dp2px(12f), 0,
            HighlightOptions.Builder().setRelativeGuide(object : RelativeGuide(R.layout.C4, Gravity.BOTTOM) {
                override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, viewGroup: ViewGroup, view: View) {
                    marginInfo.leftMargin = SizeUtils.dp2px(1f)
                }
            }).build()
        )
        val trackPage = GuidePage.newInstance().setEverywhereCancelable(false).addHighLightWithOptions(
            viewBinding.ivTrackPet, HighLight.Shape.CIRCLE, SizeUtils.dp2px(16f), 0,
            HighlightOptions.Builder().setRelativeGuide(object : RelativeGuide(R.layout.B4, Gravity.TOP) {
                override fun offsetMargin(marginInfo: RelativeGuide.MarginInfo, viewGroup: ViewGroup, view: View) {
                    marginInfo.leftMargin = SizeUtils.dp2px(1f)
                }
            }).build()
        )
        if (device?.machineType == 425) {
            builder.addGuidePage(statePage).addGuidePage(modePage).addGuidePage(trackPage).show()
            return
        }
        builder.addGuidePage(statePage).addGuidePage(modePage).addGuidePage(wifiPage)
            .addGuidePage(trackPage).show()
    }

    /**
     * When GPS is weak, isPremiumUser is true and the machine type is neither 194 nor 340, this
     * sends a refresh-location request whose reply goes to refreshLocationLiveData. Otherwise it
     * opens a non-cancelable dialog for command 5, whose result goes to onLocateCommandResult.
     * Without a command for the machine type nothing is sent, and the 45-second timer ends the
     * cycle.
     */
    fun sendLocateCommand() {
        val isAPP = AppUtils.isPremiumUser()
        val machineType = device?.machineType ?: GlobalValue.getMachineType()
        val isNot = machineType == 194 || machineType == 340
        if (device?.carStatusVo?.gpsIsWeek == true
            && !isNot && isAPP
        ) {
            viewModel.refreshLocation(getCurrentDeviceId())
            return
        }
        val commandMap = DeviceCommandMapper.buildStateCommands(device?.machineType ?: GlobalValue.getMachineType())
        commandMap?.get(5)?.let { command ->
            AlarmCommandDialog.newInstance(command, null) { i1 ->
                onLocateCommandResult(i1)
            }.setBottomStyle().hideFailTips().setNotCancelable().apply {
                showNow(supportFragmentManager, "AlarmCommandDialog")
            }
        }
    }

    /**
     * Enabled only when online is exactly 1; the selected state mirrors the stored light state.
     */
    private fun updateLightButton() {
        viewBinding.btnLight.isEnabled = device?.carStatusVo?.online == 1
        viewBinding.btnLight.isSelected = lightOn
    }

    private fun updateSoundButton() {
        viewBinding.btnSound.isEnabled = device?.carStatusVo?.online == 1
        viewBinding.btnSound.isSelected = soundOn
    }

    /**
     * Checked passes 2 and unchecked 1; the choice is kept so onMapLoaded can apply it to a
     * rebuilt map.
     */
    override fun onMapTypeClick(isChecked: Boolean) {
        mapView?.setMapType(if (isChecked) 2 else 1)
        satelliteEnabled = isChecked
    }

    override fun onMapRoadClick(isChecked: Boolean) {
        mapView?.setTrafficEnable(isChecked)
        trafficEnabled = isChecked
    }

    /**
     * Timers and the animator are cancelled before the map is destroyed, so none of their
     * callbacks runs against a destroyed map.
     */
    override fun onDestroy() {
        refreshTimer?.cancel()
        locationTimer?.cancel()
        loadAnimator?.cancel()
        scheduler.release()
        gpsMarker?.releaseState()
        gpsMarker = null
        mapView?.destroy()
        super.onDestroy()
    }

    /**
     * Periodic refresh stops while the activity is in the background.
     */
    override fun onPause() {
        super.onPause()
        scheduler.stopCallbacks()
        mapView?.pause()
    }

    /**
     * Each resume queries the device at once, restarts periodic refresh with 10 for real devices
     * only, reloads the fence list and sends the machine type's query command when one exists.
     */
    override fun onResume() {
        super.onResume()
        mapView?.resume()
        refreshDevice()
        if (isVirtualDevice()) {
            scheduler.stopCallbacks()
        } else {
            scheduler.start(10)
        }
        loadFenceList()
        DeviceCommandMapper.getCommandPrefix(device?.machineType ?: GlobalValue.getMachineType())?.let {
            viewModel.sendQueryCommand(it)
        }
    }

    /**
     * Sets the text and, after layout, resets widths to wrap content. The container is measured
     * and resized again only while the bar is fully in, meaning visible with loadState 2; before
     * that point showLoading sizes it itself.
     */
    fun setLoadingText(text: String) {
        viewBinding.tvInfo.text = text
        viewBinding.tvInfo.layoutParams = viewBinding.tvInfo.layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        viewBinding.clLoad.post {
            viewBinding.clLoad.layoutParams = viewBinding.clLoad.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            viewBinding.llLoad.layoutParams = viewBinding.llLoad.layoutParams.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            viewBinding.clLoad.requestLayout()
            viewBinding.llLoad.requestLayout()
            viewBinding.tvInfo.requestLayout()
            if (viewBinding.clLoad.visibility == View.VISIBLE && loadState == 2) {
                val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                viewBinding.llLoad.measure(widthSpec, heightSpec)
                val measuredWidth = viewBinding.llLoad.measuredWidth
                if (measuredWidth > 0) {
                    setLoadingWidth(measuredWidth)
                }
            }
        }
    }

    /**
     * The bubble shows only when the device is online, has no Wi-Fi and no power-saving name, has
     * an overallCnt of 0 to 3, and its machine type is not 425.
     */
    fun updateWifiWeakGpsBubble(d: Device?) {
        val powerName = d?.carStatusVo?.powerSavingName
        //是否显示首页wifi气泡提示
        val isWifiTip =
            (d?.carStatusVo?.isExistWifi == 1
                    || !powerName.isNullOrEmpty())
        // Elvis binds tighter than in, so a null count is tested as 0 and passes. Example: a count
        // of 2 passes, 5 does not.
        val isSign = if (d?.carStatusVo?.overallCnt ?: 0 in 0..3) true else false
        val isShowWifiWeakGpsBubble =
            (d?.carStatusVo?.online == 1 && !isWifiTip && isSign && d.machineType != 425)
        viewBinding.tvWifiWeakGpsBubble.visibility = if (isShowWifiWeakGpsBubble) View.VISIBLE else View.GONE
    }

    /**
     * Renders state, battery, signal, location way and the device marker; it does nothing until
     * the map is ready.
     */
    fun updateDeviceView(c: Device) {
        if (!mapReady) return
        viewBinding.apply {
            val online = c.carStatusVo?.online == 1
            btnRefresh.isEnabled = AppUtils.isDeviceOnline(c)

            tvState.text =
                TextManger.getDeviceStateName(c).ifEmpty { "-" }
            // The status icon is looked up by device state; a state with no icon leaves the
            // previous drawable in place.
            val resId = IconManger.statusIcon[TextManger.getStateDevice(c)]
            resId?.let {
                val drawable = ResourceUtils.getDrawable(it)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tvState.setCompoundDrawables(drawable, null, null, null)
            }

            val power = ExDataUtils.getValue(c.carStatusVo?.exData, "power")
            IconManger.powerIcon[AppUtils.parseSignalStrength(power)]?.let {
                ivBattery.setImageResource(it)
            }
            IconManger.powerColor[AppUtils.parseSignalStrength(power)]?.let {
                vBattery.setBackgroundColor(ColorUtils.getColor(it))
            }
            // The bar's width scales the full-scale width SizeUtils.dp2px(17f) by percent power. Example:
            // power "50" gives half that width, and an empty power gives 0.
            val with = SizeUtils.dp2px(17f) / 100.0 * if (TextUtils.isEmpty(power)) 0 else Integer.parseInt(
                power
            )
            vBattery.layoutParams = vBattery.layoutParams.apply {
                width = with.toInt()
            }
            tvBattery.text =
                if (!TextUtils.isEmpty(AppUtils.getPowerValue(c))) "${AppUtils.getPowerValue(c)}%" else "-"

            val exData = ExDataUtils.getValue(c.carStatusVo?.exData, "terminalChargingStatus") == "1"
            ivCharge.visibility = if (exData) View.VISIBLE else View.GONE

            val wirelessNetwork = c.carStatusVo?.wirelessNetwork
            // A missing, empty or non-numeric network value counts as CSQ 0.
            val CSQ = wirelessNetwork?.toIntOrNull() ?: 0
            // Offline, or CSQ below 1, uses icon A4; CSQ 1 to 10 uses C4, 11 to 20 uses z4 and
            // above 20 uses B4. Example: online with "15" gives z4.
            val resourceId = if (!online) {
                R.drawable.A4
            } else {
                if (CSQ < 1) {
                    R.drawable.A4
                } else if (CSQ <= 10) {
                    R.drawable.C4
                } else if (CSQ <= 20) {
                    R.drawable.z4
                } else {
                    R.drawable.B4
                }
            }
            ivSignal.setImageResource(resourceId)
            if (online) {
                tvSignal.setTextColor(ColorUtils.getColor(R.color.h))
                tvLocationWay.setTextColor(ColorUtils.getColor(R.color.h))
            } else {
                tvSignal.setTextColor(ColorUtils.getColor(R.color.I))
                tvLocationWay.setTextColor(ColorUtils.getColor(R.color.I))
            }
            tvSignal.text = c.getNetWorkStrength()
            tvLocationWay.text = device?.getGpsSignal()

            val location = AppUtils.getDeviceLatLng(c)

            // Zoom 16 is applied only on the first render after each map load.
            if (firstCenter) {
                mapView?.moveTo(location, 16f)
                firstCenter = false
            }

            val status = c.carStatusVo
            // A raw position of exactly 0,0 counts as no position: there is no reverse geocoding,
            // and the marker gets a fixed text and no time.
            if (status != null && !(status.lat == 0.0 && status.lon == 0.0)) {
                // The marker is built inside the geocode callback, so it appears only after the
                // address resolves; the return below keeps the fallback path from running as well.
                AppUtils.reverseGeocode(LatLng(status.latc, status.lonc, status.lat, status.lon)) { address ->
                    val time = DateUtils.formatTime(status.pointTime)
                    DeviceMarkerHomeView(
                        this@LocationActivity, true, c,
                        address, time, c.carStatusVo?.pointType ?: 0,
                        object :
                            DeviceMarkerHomeView.OnIconCallBack {
                            override fun onSuccess(icon: DeviceMarkerHomeView) {
                                val bitmapDescriptor = MapFactory.fromView(icon)
                                // The first icon creates the marker and tags it with markerType 8
                                // and the device, which the marker click listener in initMap
                                // checks; later icons only update the image and position.
                                if (deviceMarker == null) {
                                    deviceMarker = mapView?.optionsFactory?.markerOptions()?.apply {
                                        setIcon(bitmapDescriptor)
                                        setPosition(location)
                                        setAnchor(0.5f, 1f)
                                        setZIndex(99f)
                                    }?.let {
                                        mapView?.createMarker(it)
                                    }
                                    deviceMarker?.restoreState(Bundle().apply {
                                        putInt("markerType", 8)
                                        putParcelable("marker_info", c)
                                    })
                                } else {
                                    deviceMarker?.setIcon(bitmapDescriptor)
                                    deviceMarker?.setPosition(location)
                                }
                            }
                        },
                        true
                    )
                    firstCenter = false
                }
                return
            }
            DeviceMarkerHomeView(
                this@LocationActivity, true, c,
                StringUtils.getString(R.string.Q1), null, c.carStatusVo?.pointType ?: 0,
                object :
                    DeviceMarkerHomeView.OnIconCallBack {
                    override fun onSuccess(icon: DeviceMarkerHomeView) {
                        val bitmapDescriptor = MapFactory.fromView(icon)
                        if (deviceMarker == null) {
                            deviceMarker = mapView?.optionsFactory?.markerOptions()?.apply {
                                setIcon(bitmapDescriptor)
                                setPosition(location)
                                setAnchor(0.5f, 1f)
                                setZIndex(99f)
                            }?.let {
                                mapView?.createMarker(it)
                            }
                            deviceMarker?.restoreState(Bundle().apply {
                                putInt("markerType", 8)
                                putParcelable("marker_info", c)
                            })
                        } else {
                            deviceMarker?.setIcon(bitmapDescriptor)
                            deviceMarker?.setPosition(location)
                        }
                    }
                },
                true
            )
            firstCenter = false
        }
    }

    /**
     * Sizes the container to the bar's measured width so the container wraps the sliding bar.
     */
    fun setLoadingWidth(width: Int) {
        viewBinding.clLoad.layoutParams.width = width
        viewBinding.clLoad.requestLayout()
    }

    /**
     * Makes the banner visible on every call, even after the close button hid it. Offline shows
     * one fixed text. Online with safeState 1 or 2 formats that state's text with the fence name
     * when a fence is known, else sets it unformatted; a missing safeState counts as 3 and gets
     * the default text. Example: online, safeState 2 and fence "Home" give the state-2 text with
     * Home on background d.
     */
    fun updateSafetyStatus(device: Device?, fence: FenceManager?) {
        val online = device?.carStatusVo?.online == 1
        val safeState = device?.carStatusVo?.safeState ?: 3
        viewBinding.tvSafetyStatus.visibility = View.VISIBLE
        val textRes = if (online) {
            when (safeState) {
                1 -> R.string.k6
                2 -> R.string.j6
                else -> R.string.C4
            }
        } else {
            R.string.X3
        }
        viewBinding.tvSafetyStatus.setBackgroundResource(
            if (online && safeState == 2) R.drawable.d else R.drawable.e
        )
        if (safeState != 1 && safeState != 2 || !online || fence == null) {
            viewBinding.tvSafetyStatus.setText(textRes)
            return
        }
        viewBinding.tvSafetyStatus.text = StringUtils.getString(textRes, fence.name)
    }

    fun updateWifiView(device: Device) {
        if (device.carStatusVo == null) {
            viewBinding.tvWifi.text = StringUtils.getString(R.string.wf)
            viewBinding.tvWifi.setTextColor(ColorUtils.getColor(R.color.I))
            viewBinding.ivWifi.setImageResource(R.drawable.j8)
        }
        val status = device.carStatusVo ?: return
        if (status.online == 0) {
            if (!StringUtils.isEmpty(status.powerSavingName)) {
                viewBinding.tvWifi.text = status.powerSavingName
            } else {
                viewBinding.tvWifi.text = StringUtils.getString(R.string.wf)
            }
            viewBinding.tvWifi.setTextColor(ColorUtils.getColor(R.color.I))
            viewBinding.ivWifi.setImageResource(R.drawable.j8)
            return
        }
        if (!StringUtils.isEmpty(status.powerSavingName)) {
            viewBinding.tvWifi.text = status.powerSavingName
            if (status.inPowerSavingZone) {
                viewBinding.tvWifi.setTextColor(ColorUtils.getColor(R.color.h))
                viewBinding.ivWifi.setImageResource(R.drawable.D4)
                return
            }
            viewBinding.ivWifi.setImageResource(R.drawable.j8)
            viewBinding.tvWifi.setTextColor(ColorUtils.getColor(R.color.I))
            return
        }
        viewBinding.tvWifi.text = StringUtils.getString(R.string.wf)
        viewBinding.tvWifi.setTextColor(ColorUtils.getColor(R.color.h))
        viewBinding.ivWifi.setImageResource(R.drawable.D4)
    }

    /**
     * One dialog instance is reused and shown only when it is not already showing.
     */
    fun showMapTypeDialog() {
        if (mapTypeDialog == null) {
            mapTypeDialog = MapTypeSelectDialog().apply {
                setListener(this@LocationActivity)
            }
        }
        mapTypeDialog?.let {
            if (it.dialog?.isShowing != true) {
                it.showNow(supportFragmentManager, "MapTypeDialog")
            }
        }
    }

    /**
     * Opens the walking screen only once the permission callback runs and Bluetooth is on; if
     * Bluetooth is off it only requests enabling, so the user must press again.
     */
    @RequiresApi(31)
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun startWalkPetWithPermission() {
        requestBluetoothPermission {
            if (!BluetoothUtils.isEnabled()) {
                BluetoothUtils.requestEnable()
            } else {
                startActivity(Intent(this, ElectronicWalkPetActivity::class.java))
            }
        }
    }

    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    fun startWalkPet() {
        if (!BluetoothUtils.isEnabled()) {
            BluetoothUtils.requestEnable()
            return
        }
        startActivity(Intent(this, ElectronicWalkPetActivity::class.java))
    }

    /**
     * Asks for up to 20 fences of the current device for the current map type. A null body or a
     * failure leaves the previous flags and list as they were.
     */
    fun loadFenceList() {
        val body = HashMap<String, Any?>()
        body["carId"] = getCurrentDeviceId()
        body["rowCount"] = 20
        body["mapType"] = GlobalValue.getMapType()
        PosClient.getPosUrl().getFenceList(body).enqueue(object : Callback<BaseResponse<List<FenceManager>>> {
            override fun onResponse(
                call: Call<BaseResponse<List<FenceManager>>>,
                response: Response<BaseResponse<List<FenceManager>>>
            ) {
                response.body()?.data?.apply {
                    noFences = this.isEmpty()
                    boundFences = this.filter { it.boundCar }
                    noBoundFences = boundFences.isEmpty()
                }
            }

            override fun onFailure(call: Call<BaseResponse<List<FenceManager>>>, t: Throwable) {
            }
        })
    }

    /**
     * Only fences present in fenceById open; the whole fence goes to the editor as JSON under the
     * json extra.
     */
    fun openFence(id: String?) {
        if (id == null) return
        val fence = fenceById[id] ?: return
        startActivity(Intent(this, FenceNewActivity::class.java).apply {
            putExtra("json", GsonUtils.toJson(fence))
        })
    }

    /**
     * A circle contains the point when the haversine distance to the centre is within the radius
     * in metres, with radiusFt converted by 0.3048 when the unit is not metric. A polygon contains
     * the point when the number of edges whose longitude span holds the point and whose crossing
     * lies north of it is odd.
     */
    fun isInFence(point: LatLng, fence: FenceManager): Boolean {
        return when (fence.type) {
            0 -> {
                val center = MapConverters.parseLatLng(fence.points) ?: return false
                val radiusMeters = if (AppUtils.isMetricUnit()) fence.radius.toDouble() else fence.radiusFt * 0.3048
                distance(point, center) <= radiusMeters
            }

            else -> {
                val points = AppUtils.parseLatLngList(fence.points) ?: return false
                var intersectCount = 0
                for (i in points.indices) {
                    val current = points[i]
                    val next = points[(i + 1) % points.size]
                    // The half-open span [min, max) skips edges of equal longitude, which also
                    // avoids dividing by zero, and counts a shared vertex once. Example: square
                    // (lat,lon) (0,0),(0,2),(2,2),(2,0) and point (1,1). Edge (0,0)-(0,2) crosses
                    // at lat 0, which is not north of the point, and edge (2,2)-(2,0) crosses at
                    // lat 2, which is. The two edges of constant longitude are skipped, so the
                    // count is 1, which is odd: inside.
                    if (!(point.longitude < current.longitude.coerceAtMost(next.longitude)) &&
                        !(point.longitude >= current.longitude.coerceAtLeast(next.longitude)) &&
                        (point.longitude - current.longitude) * (next.latitude - current.latitude) / (next.longitude - current.longitude) + current.latitude > point.latitude
                    ) {
                        intersectCount++
                    }
                }
                intersectCount % 2 == 1
            }
        }
    }

    /**
     * Haversine great-circle distance in metres on a sphere of radius 6,371,000 m. Example: two
     * points 0.001° of latitude apart give about 111 m.
     */
    fun distance(point1: LatLng, point2: LatLng): Double {
        val R = 6371000.0
        val lat1Rad = Math.toRadians(point1.latitude)
        val lat2Rad = Math.toRadians(point2.latitude)
        val deltaLat = Math.toRadians(point2.latitude - point1.latitude)
        val deltaLng = Math.toRadians(point2.longitude - point1.longitude)
        val a = sin(deltaLat / 2) * sin(deltaLat / 2) +
                cos(lat1Rad) * cos(lat2Rad) *
                sin(deltaLng / 2) * sin(deltaLng / 2)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return R * c
    }
}
