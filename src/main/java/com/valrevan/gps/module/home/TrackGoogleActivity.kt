/*
 * Runs a map screen that follows the current device through a tracking session. A mode of NONE,
 * TRACKING or PAUSE is driven by the start button: a start sends a device command through a
 * confirmation dialog, and a stop asks the view model to end tracking. While tracking, device
 * results arrive through the view model's LiveData from a one-second poll and redraw text, markers
 * and an animated trail between the last two positions. Once a Bluetooth link to the device is
 * reported, polling stops and a ten-second loop uploads the phone's location instead. An optional
 * timed mode counts down on the main handler and stops tracking at zero, and the lifecycle methods
 * end the session and release the handlers, the animator and the polyline.
 */
package com.valrevan.gps.module.home

import com.valrevan.gps.map.callback.MapLoadedCallback
import com.valrevan.gps.map.callback.OnLocationChangeListener
import android.Manifest
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ActivityTrackGoogleBinding
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.map.base.PolylineOverlay
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.module.main.DialogBluetoothConnectTimeOut
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.wifi.TrackingHintDialog
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.ActionGuard
import com.valrevan.gps.util.ActivityUtils
import com.valrevan.gps.util.AnalyticsUtils
import com.valrevan.gps.util.BluetoothUtils
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.util.CommandSender
import com.valrevan.gps.util.LatLngUtils
import com.valrevan.gps.util.TextFormatter
import com.valrevan.gps.util.SignalLevel
import com.valrevan.gps.widget.DeviceMarkerView
import com.valrevan.gps.widget.DeviceNameView

/**
 * Implements View.OnClickListener so that one onClick method handles every view registered in
 * initListener.
 */
class TrackGoogleActivity : BaseActivity<ActivityTrackGoogleBinding>(
    ActivityTrackGoogleBinding::inflate
), View.OnClickListener {

    // ────────────── 状态枚举 ──────────────
    enum class Mode { NONE, TRACKING, PAUSE }

    // ────────────── 成员变量 ──────────────
    private val vm: BaseApiViewModel by viewModels()
    /**
     * Stays NONE only until the first start. After that, startTracking sets TRACKING and
     * stopTrackingWithoutDialog sets PAUSE, and the start button, the poll and upload handlers and
     * finish all branch on this value.
     */
    private var mode = Mode.NONE
    /**
     * Set from each successful device result in initObserve. The light and sound handlers and both
     * refresh methods read it, so before the first result they see null.
     */
    private var device: Device? = null
    /**
     * Copied from carStatusVo only when serviceStatus is 1. updateAddress returns early while this
     * is null.
     */
    private var deviceStatus: DeviceStatus? = null
    /**
     * Restored from the per-device preference key on every device result and flipped only when the
     * command dialog reports result type 4. It picks the "0" or "1" argument of the next light
     * command.
     */
    private var lightOn = false
    /**
     * Same rule as lightOn, with its own preference key and the sound command template.
     */
    private var soundOn = false
    /**
     * Set true when the state listener reports 2 and false when it reports 0. The poll handler
     * queries the server only while this is false, and the upload handler uploads only while it is
     * true.
     */
    private var bluetoothConnected = false
    private var paused = false


    // ────────────── 位置跟踪 ──────────────
    private var deviceMarker: MarkerOverlay? = null
    /**
     * Created together with deviceMarker in the map-loaded callback and always moved to the same
     * point as it.
     */
    private var deviceNameMarker: MarkerOverlay? = null
    /**
     * Created once the map has loaded. While tracking, drawMarkers rotates it to the device's
     * reported direction.
     */
    private var beginMarker: MarkerOverlay? = null
    /**
     * Created lazily by the first updateLocationMarker call and moved on later calls.
     */
    private var locationMarker: MarkerOverlay? = null
    /**
     * Start point of the next animated leg. updateMarkers seeds it with the first tracked
     * position, so the first animation runs only when a later result reports a different position.
     */
    private var lastLatLng: LatLng? = null
    /**
     * Created on the first animation frame that has two trail points, then reused through
     * setPositions.
     */
    private var polyline: PolylineOverlay? = null
    /**
     * At most one animator runs at a time. A new leg cancels the previous one, and onDestroy
     * cancels it too.
     */
    private var animator: ValueAnimator? = null
    /**
     * Holds the previous and the new position of one leg, or only the new one when the previous
     * point has a zero coordinate.
     */
    private val trackPoints: ArrayList<LatLng> = ArrayList()
    /**
     * The trail drawn by the polyline. It is trimmed past 1000 points and reduced to its last
     * point when a leg ends.
     */
    private var animatedPoints: MutableList<LatLng> = ArrayList()

    // ────────────── UI 状态 ──────────────
    private var addressEnabled = false
    /**
     * Key from DeviceCommandMapper.findCommandKey for the last command, 2 when no key is found. A
     * value of 6 stops startTracking from sending the start command and stops finish from calling
     * the server stop.
     */
    private var commandStatus = 2
    /**
     * Metres between the phone and the device, since updateDistance divides it by 1000 to show
     * kilometres. It starts at 0.0, so the under-30 Bluetooth prompt test passes before any
     * location fix.
     */
    private var distance = 0.0
    /**
     * Set when the duration settings screen is opened. onResume clears it and restarts tracking
     * without the hint dialog.
     */
    private var returningFromTimeSettings = false

    // ────────────── 倒计时 ──────────────
    private var durationMinutes = 5
    /**
     * Countdown length in minutes, default 5. onResume reloads it from "look_pet_time_duration"
     * whenever timed tracking is enabled.
     */
    private var countdownMillis = 0L
    /**
     * Runs countdownTask on the main thread, so the task can touch views directly.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds between countdown ticks. Each tick subtracts exactly this amount, so the shown
     * time keeps pace with real time only while the posts run on schedule.
     */
    private val tickInterval = 16L

    /**
     * Self-reposting tick. startCountdown runs the first tick synchronously, and each tick that
     * still has time left posts the next one.
     */
    private val countdownTask = object : Runnable {
        override fun run() {
            if (countdownMillis > 0) {
                // Rounds the remaining time up to whole minutes. For example, 299,900 ms gives 4 +
                // 1 = 5, and the full 300,000 ms gives 6, which the cap below brings back to 5.
                val fullMinutes = (countdownMillis / 1000 / 60).toInt() + 1
                val time = fullMinutes.coerceAtMost(durationMinutes)
                viewBinding.tvTime.text = time.toString()
                val totalMillis = durationMinutes * 60 * 1000L
                // The sector shows the share of time left. For example, 150,000 of 300,000 ms
                // gives 0.5 × 360 = 180 degrees.
                val angle = countdownMillis.toFloat() / totalMillis * 360f
                viewBinding.sectorView.setAngleRange(0f, angle)
                countdownMillis -= tickInterval
                mainHandler.postDelayed(this, tickInterval)
            } else {
                // Reached once the remaining millis fall to zero or below. The display is reset, a
                // toast is shown, and tracking is stopped, including the server stop request.
                viewBinding.tvTime.text = durationMinutes.toString()
                viewBinding.sectorView.setAngleRange(0f, 0f)
                ActionGuard.showToast(com.blankj.utilcode.util.StringUtils.getString(R.string.a4))
                stopTrackingWithoutDialog()
            }
        }
    }

    // ────────────── 指令消息 ──────────────
    private var commandJson: String? = null
    private var pendingCommand: String? = null

    // ────────────── Handler ──────────────
    private val uploadHandler = Handler(Looper.getMainLooper()) { m ->
        if (m.what == 0) {
            // The mode and the link are checked again on every tick. Once either check fails, the
            // chain ends, and only startUploadRunnable can restart it.
            LogUtils.e("uploadMyLocation")
            if (Mode.TRACKING == mode && bluetoothConnected) {
                vm.uploadMyLocation(this)
                // Queues the next upload ten seconds later.
                startUploadRunnable()
            }
        }
        // Returning false lets the Handler also pass the message to its own handleMessage.
        false
    }

    private val pollHandler = Handler(Looper.getMainLooper()) { m ->
        if (m.what == 0) {
            // Fires once a second. The server is queried only while tracking without a link, but
            // the chain keeps running in other modes as long as no link exists.
            LogUtils.e("getOne")
            if (Mode.TRACKING == mode && !bluetoothConnected) vm.queryDevice()
            // The chain stops rescheduling once a link is up. The connect branch of the state
            // listener also clears any message already queued.
            if (!bluetoothConnected) scheduleNextPoll()
        }
        false
    }

    // ────────────── 初始化 ──────────────
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    override fun onCreate(savedInstanceState: Bundle?) {
        // The views, the click routing and the LiveData observers are set up first. After that,
        // queryCommand starts the first device query and the poll chain, and initBlueTooth
        // registers the RSSI and state callbacks.
        super.onCreate(savedInstanceState)
        initView()
        initListener()
        initObserve()
        queryCommand()
        initBlueTooth()
    }

    private fun initView() {
        viewBinding.apply {
            // The countdown panel is shown only in timed mode and starts at the full duration with
            // an empty sector.
            if (ActionGuard.isTimedTrackingEnabled()) {
                clTime.visibility = View.VISIBLE
                tvTime.text = durationMinutes.toString()
                sectorView.setAngleRange(0f, 0f)
            } else {
                clTime.visibility = View.GONE
            }
            // Drops any existing Bluetooth link, so the real link state starts out matching
            // bluetoothConnected = false.
            BluetoothUtils.disconnect()
            // The Bluetooth signal row is shown only when the current device's machineType is 408.
            if (AppStore.getCurrentDevice()?.machineType == 408) {
                rcvBluetoothSignal.visibility = View.VISIBLE
            } else {
                rcvBluetoothSignal.visibility = View.GONE
            }
            // Each own-location fix from the map refreshes the distance text and then stores the
            // fix and moves the own-location marker.
            viewMap.listenerManager?.locationListener = OnLocationChangeListener { loc, _ ->
                updateDistance(AppStore.getCurrentDevice())
                updateMyLocation(Location(loc.latitude, loc.longitude, loc.radius, loc.direction))
            }
            // The address line begins as a clickable prompt. Tapping it sets addressEnabled, so
            // addresses are only looked up after the user asks for one.
            SpanUtils.with(tvAddress).append(getString(R.string.b1)).setForegroundColor(getColor(R.color.t))
                .setClickSpan(com.blankj.utilcode.util.ColorUtils.getColor(R.color.t), true) {
                    addressEnabled = true; updateAddress()
                }.create()
            // The device markers are created only in this callback, so every marker field is null
            // until the map loads, and every use of them goes through a safe call.
            viewMap.loadedCallback = MapLoadedCallback {
                AppStore.getCurrentDevice()?.let { d ->
                    deviceMarker =
                        viewMap.createDeviceMarker(d, true)
                    beginMarker =
                        viewMap.createBeginMarker(d)
                    deviceNameMarker =
                        viewMap.createDeviceNameMarker(d)
                    d.carStatusVo?.let {
                        // Centres the map on the device's latc/lonc at zoom 16.
                        viewMap.moveTo(LatLng(it.latc, it.lonc), 16f)
                    }
                    updateDeviceUi(d)
                }
                // Places the own-location marker from the last stored position, if there is one.
                AppStore.getMyLatLng()?.let { updateLocationMarker(it) }
            }
            // With auto-stop enabled, the start button starts with the R.string.Yd label, the same
            // label stopTrackingWithoutDialog sets.
            if (ActionGuard.isAutoStopTracking()) btStart.text = getString(R.string.Yd)
        }
    }

    /**
     * Routes every tappable view to onClick.
     */
    private fun initListener() {
        viewBinding.apply {
            ivBack.setOnClickListener(this@TrackGoogleActivity)
            btStart.setOnClickListener(this@TrackGoogleActivity)
            btnLight.setOnClickListener(this@TrackGoogleActivity)
            btnSound.setOnClickListener(this@TrackGoogleActivity)
            tvOpenBluetooth.setOnClickListener(this@TrackGoogleActivity)
            btnLocated.setOnClickListener(this@TrackGoogleActivity)
            clTime.setOnClickListener(this@TrackGoogleActivity)
        }
    }

    @RequiresApi(Build.VERSION_CODES.S)
    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        ]
    )
    /**
     * Dispatches on the view id. The start button branches on mode, the light and sound buttons
     * send formatted device commands, and the remaining views handle back, locate, the Bluetooth
     * prompt and the duration panel.
     */
    override fun onClick(v: View) {
        val b = viewBinding
        when (v.id) {
            b.ivBack.id -> finish()

            b.btStart.id -> {
                // The network check runs before both starting and stopping.
                if (!ActionGuard.checkNetwork(true)) return
                when (mode) {
                    // The first start goes through the online, hint-dialog and permission checks.
                    Mode.NONE -> checkPermissionAndStartTracking()
                    Mode.PAUSE -> {
                        // A resume from PAUSE is refused only when online is exactly 0. A missing
                        // status still lets tracking start, without the hint dialog.
                        if (AppStore.getCurrentDevice()?.carStatusVo?.online == 0) {
                            ToastUtils.showShort(R.string.If)
                        } else {
                            startTracking()
                        }
                    }
                    Mode.TRACKING -> {
                        stopTrackingWithoutDialog()
                    }
                }
            }
            b.btnLight.id -> {
                // Debounced, and refused for devices without an activeTime.
                if (ClickGuard.isFastClick()) return
                if (TextUtils.isEmpty(device?.activeTime)) {
                    ToastUtils.showShort(R.string.U7)
                    return
                }
                val host = ActivityUtils.getActivity(this)
                CommandSender.checkBeforeSend(host, device) {
                    // Looks up template 45 in the command map for the current machine type. If the
                    // map or the template is missing, nothing is sent.
                    DeviceCommandMapper.buildStateCommands(AppStore.getMachineType())?.let { mCommand ->
                        val json = mCommand[45] ?: return@let
                        // The template receives the target state: "0" when the light is on now,
                        // "1" when it is off.
                        val jsonCmd = if (lightOn) {
                            json.format("0")
                        } else {
                            json.format("1")
                        }
                        // The dialog sends the command and reports a result type. Only type 4
                        // flips lightOn and saves it under the device id, so any other result
                        // leaves the button unchanged.
                        AlarmCommandDialog.newInstance(
                            jsonCmd,
                            null,
                            listener = { commandResultType ->
                                if (4 == commandResultType) {
                                    lightOn = !lightOn
                                    device?.deviceId?.let {
                                        PreferenceStore.putBoolean(
                                            "device_light_status$it",
                                            lightOn
                                        )
                                    }
                                    refreshLightState()
                                }
                            }
                        ).setBottomStyle().showNow(supportFragmentManager, "AlarmCommandDialog")
                    }
                }
            }

            b.btnSound.id -> {
                // Mirrors the light flow with template 46, its own toast and the sound preference
                // key.
                if (ClickGuard.isFastClick()) return
                if (TextUtils.isEmpty(device?.activeTime)) {
                    ToastUtils.showShort(R.string.V7)
                    return
                }
                CommandSender.checkBeforeSend(
                    ActivityUtils.getActivity(this),
                    device
                ) {
                    DeviceCommandMapper.buildStateCommands(AppStore.getMachineType())?.let { mCommand ->
                        val json = mCommand[46] ?: return@let
                        val jsonCmd = if (soundOn) {
                            json.format("0")
                        } else {
                            json.format("1")
                        }
                        AlarmCommandDialog.newInstance(
                            jsonCmd,
                            null,
                            listener = { commandResultType ->
                                if (4 == commandResultType) {
                                    soundOn = !soundOn
                                    device?.deviceId?.let {
                                        PreferenceStore.putBoolean(
                                            "device_sound_status$it",
                                            soundOn
                                        )
                                    }
                                    refreshSoundButtonState()
                                }
                            }
                        ).setBottomStyle().showNow(supportFragmentManager, "AlarmCommandDialog")
                    }
                }
            }

            // Opens the locate flow through CommandSender with -1 as its second argument.
            b.btnLocated.id -> CommandSender.openLocate(ActivityUtils.getActivity(this), -1)

            b.tvOpenBluetooth.id -> {
                // After the permission request, an enabled adapter shows the signal text and
                // starts a scan. Otherwise the user is asked to turn Bluetooth on.
                requestBluetoothPermission {
                    if (BluetoothUtils.isEnabled()) {
                        b.tvSignal.visibility = View.VISIBLE
                        connectBluetooth()
                    } else {
                        BluetoothUtils.requestEnable()
                    }
                }
            }

            b.clTime.id -> {
                // The flag must be set before the settings screen opens, because onResume reads it
                // on return to restart tracking.
                returningFromTimeSettings = true
                com.blankj.utilcode.util.ActivityUtils.startActivity(LookPetTimeSettingActivity::class.java)
            }
        }
    }

    /**
     * Wires the three view-model streams: device results drive the screen, the stop result clears
     * MainActivity's tracking flag, and the last-command result sets commandStatus and can start
     * tracking.
     */
    private fun initObserve() {
        vm.deviceLiveData().observe(this) { res ->
            if (res.isSuccess) {
                res.getOrNull()?.let { d ->
                    device = d
                    // The light and sound flags are reloaded on every result, so they always match
                    // what the toggle handlers last saved for this device id.
                    d.deviceId?.let {
                        lightOn = PreferenceStore.getBoolean(
                            "device_light_status$it",
                            false
                        )
                        soundOn = PreferenceStore.getBoolean(
                            "device_sound_status$it",
                            false
                        )
                    }
                    // When serviceStatus is not 1, the device is still stored, but the status,
                    // text and markers are not updated.
                    if (d.serviceStatus == 1) {
                        deviceStatus = d.carStatusVo
                        updateDeviceUi(d)
                        updateMarkers(d)
                    }
                    if (mode == Mode.TRACKING) {
                        // The Bluetooth prompt appears only while tracking, with overallCnt below
                        // 4 (0 when missing), the distance under 30, machineType 408 and no link.
                        // For example, overallCnt 2 at 12 m shows it, and at 45 m hides it.
                        val overall = device?.carStatusVo?.overallCnt ?: 0
                        if (overall < 4 && distance < 30
                            && device != null && device!!.machineType == 408 && !bluetoothConnected
                        ) {
                            viewBinding.tvOpenBluetooth.visibility = View.VISIBLE
                            viewBinding.ivArrowDown.visibility = View.VISIBLE
                        } else {
                            viewBinding.tvOpenBluetooth.visibility = View.GONE
                            viewBinding.ivArrowDown.visibility = View.GONE
                        }
                    } else {
                        viewBinding.tvOpenBluetooth.visibility = View.GONE
                        viewBinding.ivArrowDown.visibility = View.GONE
                    }
                }
            } else {
                // On failure, only the exception message, if there is one, is shown.
                res.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            }
        }
        vm.getStopTrackingLiveData().observe(this) {
            // Runs on any stop result, whatever its content.
            MainActivity.setTrackingState(
                false
            )
        }
        vm.lastCommandResult.observe(this) { res ->
            if (res.isSuccess) {
                res.getOrNull()?.let {
                    // Maps the last command's orderValue to a key for the current machine type,
                    // falling back to 2.
                    val status = DeviceCommandMapper.findCommandKey(
                        AppStore.getMachineType(),
                        it.orderValue
                    ) ?: 2
                    commandStatus = status
                    it.searchValue?.let { json ->
                        if (json.startsWith("FREQ,123456,")
                            || json.startsWith("MODE,5,")
                            || json.startsWith("MODE,2,")
                        ) {
                            checkPermissionAndStartTracking()
                        }
                    }
                }
            }
        }
    }

    // ────────────── 拆分方法 ──────────────
    private fun refreshLightState() {
        // The button is enabled unless the device is expired or shared. Without a device, the
        // enabled state is left as it was, but the selection still shows lightOn.
        device?.let {
            viewBinding.btnLight.isEnabled = !ActionGuard.isDeviceExpired(it) && !it.isShare()
        }
        viewBinding.btnLight.isSelected = lightOn
    }

    /**
     * Same rule as refreshLightState, applied to the sound button and soundOn.
     */
    private fun refreshSoundButtonState() {
        device?.let {
            viewBinding.btnSound.isEnabled = !ActionGuard.isDeviceExpired(it) && !it.isShare()
        }
        viewBinding.btnSound.isSelected = soundOn
    }

    /**
     * Called from the map-loaded callback, from device results when serviceStatus is 1, and from
     * startTracking. Nulls return at once.
     */
    fun updateDeviceUi(d: Device?) {
        if (d == null) return
        val drawable = com.blankj.utilcode.util.ResourceUtils.getDrawable(
            if (d.carType != null && 32 == (d.carType!!.toInt())) R.drawable.i1 else R.drawable.g1
        )
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        viewBinding.tvSpeed.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)

        d.carStatusVo?.let {
            // Speed is shown as a double, for example 10 becomes "10.0km/h". Imperial units pass
            // it through ActionGuard.kmToMile and add "mph".
            val speed = (it.speed * 1.0)
            viewBinding.tvSpeed.text = if (ActionGuard.isMetricUnit()) "${speed}km/h"
            else "${ActionGuard.kmToMile(speed)}mph"
        }


        viewBinding.tvName.text = d.machineName
        viewBinding.tvStatus.text = TextManger.getDeviceStateName(d, false)
        viewBinding.tvStatus.setTextColor(TextManger.getDeviceStateColor(d))

        // Also refreshes the distance, the address when enabled, and both toggle buttons.
        updateDistance(d)
        updateAddress()
        refreshLightState()
        refreshSoundButtonState()
    }

    /**
     * Outside tracking, the markers jump to the new position. While tracking, the icons are
     * redrawn and a three-second leg is animated. In both cases the camera moves to the device.
     */
    private fun updateMarkers(d: Device?) {
        d?.carStatusVo?.let { status ->
            val latLng = LatLng(status.latc, status.lonc)
            if (Mode.TRACKING == mode) {
                drawMarkers(d)
                // Seeding the start point here makes the first tracked result animate nothing.
                // Later results animate from the previous position.
                if (lastLatLng == null) {
                    lastLatLng = LatLng(status.latc, status.lonc)
                }
                animateMarker(status)
            }
            deviceMarker?.setPosition(latLng)
            deviceNameMarker?.setPosition(latLng)
            viewBinding.viewMap.moveTo(latLng)
        }
    }

    /**
     * Rebuilds both marker icons from views on every tracked update, then rotates the begin marker
     * to the reported direction.
     */
    fun drawMarkers(d: Device?) {
        if (d == null) return
        deviceMarker?.setIcon(MapFactory.fromView(
            DeviceMarkerView(this, d, isTracker = true)))
        deviceNameMarker?.setIcon(MapFactory.fromView(
            DeviceNameView(this, d, true)))
        d.carStatusVo?.let { status ->
            beginMarker?.setRotation(status.dir.toFloat())
        }


    }

    fun animateMarker(status: DeviceStatus) {
        val newLoc = LatLng(status.latc, status.lonc)
        // Runs only when the new position differs from the stored one, and always makes the new
        // position the next start point.
        if (lastLatLng != newLoc) {
            trackPoints.clear()
            (lastLatLng)?.let {
                // A start point with a zero latitude or longitude is dropped. The leg then has a
                // single point, no animation runs, and the caller's setPosition places the
                // markers.
                if (it.latitude != 0.0 && it.longitude != 0.0) trackPoints.add(it)
            }
            lastLatLng = newLoc
            trackPoints.add(newLoc)

            if (trackPoints.size > 1) {
                // Update listeners are removed before cancel so that the old animator draws no
                // more frames. Cancel still runs the old end listener, but the trail is cleared
                // right after, so the new leg begins at trackPoints[0].
                animator?.removeAllUpdateListeners()
                animator?.cancel()
                animatedPoints.clear()
                animatedPoints.add(trackPoints[0])

                // One linear pass from 0 to 1 over 3000 ms per leg.
                animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 3000
                    interpolator = LinearInterpolator()
                    addUpdateListener { va ->
                        if (isFinishing) return@addUpdateListener
                        val frac = va.animatedFraction
                        println(
                            "动画间隔：" + va.animatedFraction + " 分割点：" + trackPoints.size
                        )
                        // Linear interpolation between the two leg points. For example, at frac
                        // 0.25 between latitudes 10.0 and 10.4: 0.25 × 10.4 + 0.75 × 10.0 = 10.1.
                        val curLat = frac * trackPoints[1].latitude + (1 - frac) * trackPoints[0].latitude
                        val curLng = frac * trackPoints[1].longitude + (1 - frac) * trackPoints[0].longitude
                        val curPoint = LatLng(curLat, curLng)
                        animatedPoints.add(curPoint)

                        // Past 1000 points, only the newest 500 are kept, so the list cannot grow
                        // without bound.
                        if (animatedPoints.size > 1000) {
                            val skip = animatedPoints.takeLast(500)
                            animatedPoints.clear()
                            animatedPoints.addAll(skip)
                        }
                        if (animatedPoints.size > 1) {
                            // A line needs two points. It is created once and then updated in
                            // place, and if creation returns null the next frame tries again.
                            if (polyline == null) {
                                polyline = createPolyLinePolyLine(animatedPoints)
                            } else {
                                polyline!!.setPositions(animatedPoints)
                            }
                        }
                        // Both markers follow the head of the trail.
                        deviceMarker?.setPosition(curPoint)
                        deviceNameMarker?.setPosition(curPoint)
                    }
                    addListener(object : android.animation.AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: android.animation.Animator) {
                            super.onAnimationEnd(animation)
                            // Reduces the trail to its end point, so the last leg's line is not
                            // carried into the next one.
                            if (animatedPoints.isNotEmpty()) {
                                val last = animatedPoints.last()
                                animatedPoints.clear()
                                animatedPoints.add(last)
                            }
                        }
                    })
                    start()
                }
            }
        }
    }

    fun createPolyLinePolyLine(trackLine: List<LatLng>): PolylineOverlay? {
        // Returns null when the map has no optionsFactory. The line is drawn 18 wide in color t at
        // z-index 0, below the own-location marker at 10.
        return viewBinding.viewMap.optionsFactory?.polygonOptions()?.apply {
            setPositions(trackLine)
            setWidth(18)
            setColor(resources.getColor(R.color.t))
            setZIndex(0)
        }?.let { viewBinding.viewMap.createPolyline(it) }
    }

    fun updateMyLocation(location: Location) {
        // Stores the fix in both forms, then reads the LatLng back from AppStore to move the
        // marker.
        AppStore.setMyLocation(location)
        AppStore.setMyLatLng(LatLng(location.latitude, location.longitude))
        updateLocationMarker(AppStore.getMyLatLng()!!)
    }

    fun updateLocationMarker(location: LatLng) {
        // Created on the first call with a centred anchor and z-index 10, and only moved after
        // that. If optionsFactory is null, the field stays null and the next call tries again.
        if (locationMarker == null) {
            val descriptor =
                MapFactory.fromResource(R.drawable.v4)
            locationMarker = viewBinding.viewMap.optionsFactory?.markerOptions()?.apply {
                setIcon(descriptor)
                setPosition(location)
                setAnchor(0.5f, 0.5f)
                setZIndex(10f)
            }?.let { viewBinding.viewMap.createMarker(it) }
        } else {
            locationMarker?.setPosition(location)
        }
    }

    // ────────────── 命令加载 ──────────────
    private fun queryCommand() {
        // At creation mode is still NONE, so this sends the first device query. The poll chain
        // takes over from there.
        if (Mode.NONE == mode) vm.queryDevice()
        scheduleNextPoll()
        // Queries the last command in two ways: by the machine type's command prefix, and by
        // template 43 wrapped as a one-element JSON array. Both results arrive through
        // lastCommandResult.
        getUserStartCommand()
        DeviceCommandMapper.buildStateCommands(AppStore.getMachineType())?.let { commands ->
            commands[43]?.let {
                pendingCommand = it
                commandJson = JSON.toJSONString(listOf(it))
                vm.queryLastCommand(commandJson!!)
            }
        }
    }

    private fun getUserStartCommand() {
        DeviceCommandMapper.getCommandPrefix(AppStore.getMachineType())?.let { vm.queryLastCommand(it) }
    }

    // ────────────── 蓝牙 ──────────────
    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        ]
    )
    /**
     * Scans until a found device's imei matches the current device. Then it connects, stops the
     * scan and starts the upload loop, which uploads only once the state listener has set
     * bluetoothConnected.
     */
    fun connectBluetooth() {
        showProgress("")
        BluetoothUtils.startScan(
            onDeviceFound = { device ->
                if (device.imei == AppStore.getCurrentDevice()?.imei) {
                    BluetoothUtils.connect(device.address)
                    BluetoothUtils.stopScan()
                    startUploadRunnable()
                }
            },
            onScanComplete = {
                hideProgress()
                runOnUiThread {
                    // When the scan completes, the timeout dialog is shown only if no GATT
                    // connection exists, and never while the activity is finishing or destroyed.
                    // Its rescan callback runs this method again.
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    if (BluetoothUtils.gatt == null) {
                        DialogBluetoothConnectTimeOut().apply {
                            setOnRescanCallback { connectBluetooth() }
                            show(supportFragmentManager, "DialogBluetoothConnectTimeOut")
                        }
                    }
                }
            }
        )
    }

    // ────────────── 距离与地址 ──────────────
    fun updateDistance(d: Device?) {
        try {
            // Returns without touching the text when the device, its status or the phone's
            // position is missing.
            if (d == null || AppStore.getMyLatLng() == null || d.carStatusVo == null) return
            val deviceLat = d.carStatusVo!!.latc
            val deviceLng = d.carStatusVo!!.lonc
            distance = LatLngUtils.getDistance(
                deviceLat,
                deviceLng,
                AppStore.getMyLatLng()?.latitude!!,
                AppStore.getMyLatLng()?.longitude!!
            )
            // A negative distance keeps the previous text. Otherwise metres become kilometres
            // before formatting, for example 1500 becomes 1.5 km, or its mile value in imperial
            // units.
            if (!(distance < 0)) {
                val d1 = TextFormatter.roundToTwoDecimals(distance / 1000.0)
                viewBinding.tvDistance.text =
                    if (ActionGuard.isMetricUnit()) "${d1}km" else "${ActionGuard.kmToMile(d1)}mi"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateAddress() {
        // Looks up an address only after the user has tapped the prompt and a status from a
        // serviceStatus-1 result exists. The value 106 is passed through as it stands.
        if (!addressEnabled || deviceStatus == null) return
        viewBinding.tvAddress.setAddressPoint(
            deviceStatus!!.lat,
            deviceStatus!!.lon,
            deviceStatus!!.latc,
            deviceStatus!!.lonc,
            106
        )
    }

    // ────────────── 看宠开始与停止 ──────────────
    /** 开始看宠（启动轨迹） */
    fun startTracking(isSendCommand: Boolean? = true) {
        // Mode becomes TRACKING first, so the poll, the observer and the marker animation act on
        // the very next result.
        mode = Mode.TRACKING
        viewBinding.btStart.text = getString(R.string.u3)
        AnalyticsUtils.onEvent("Activate_pet_hunting")
        updateDeviceUi(AppStore.getCurrentDevice())
        viewBinding.clTop.visibility = View.VISIBLE
        // Fills the sector to 360 degrees. In timed mode, startCountdown then redraws it to match
        // the time left.
        viewBinding.sectorView.setAngleRange(0f, 360f)
        viewBinding.clBottom.setBackgroundResource(R.drawable.D7)

        if (ActionGuard.isTimedTrackingEnabled()) {
            // The countdown starts before the start command's dialog returns. A result other than
            // 4 calls stopTrackingWithoutDialog(true), which sets PAUSE without a server stop.
            startCountdown()
            if (true == isSendCommand && commandStatus != 6) {
                DeviceCommandMapper.buildStateCommands(AppStore.getMachineType())?.let { commands ->
                    commands[44]?.let {
                        // The timed template receives the duration in seconds, for example 5
                        // minutes gives "300". The command is skipped when isSendCommand is not
                        // true or commandStatus is 6.
                        val json = String.format(it, durationMinutes.times(60).toString())
                        AlarmCommandDialog.newInstance(
                            json,
                            null,
                            listener = { commandResultType -> if (4 != commandResultType) stopTrackingWithoutDialog(true) }
                        ).setBottomStyle().showNow(supportFragmentManager, "AlarmCommandDialog")
                    }
                }
            }
        } else {
            // Without timed tracking, template 44 is sent unformatted, under the same
            // isSendCommand and commandStatus rules.
            if (true == isSendCommand && commandStatus != 6) {
                DeviceCommandMapper.buildStateCommands(AppStore.getMachineType())?.let { commands ->
                    commands[44]?.let {
                        AlarmCommandDialog.newInstance(
                            it,
                            null,
                            listener = { commandResultType -> if (4 != commandResultType) stopTrackingWithoutDialog(true) }
                        ).setBottomStyle().showNow(supportFragmentManager, "AlarmCommandDialog")
                    }
                }
            }
        }
    }

    /** 停止看宠并重置倒计时 */
    fun stopTrackingWithoutDialog(isStartFail: Boolean = false) {
        // Always stops the countdown and sets PAUSE. The server stop is skipped when the start
        // command failed.
        stopCountdown()
        mode = Mode.PAUSE
        viewBinding.btStart.text = getString(R.string.Yd)
        if (isStartFail) return
        vm.stopTracking(AppStore.getDeviceId())
    }

    fun startCountdown() {
        // Removing any queued tick first keeps repeated starts from running two countdowns at
        // double speed.
        mainHandler.removeCallbacks(countdownTask)
        countdownMillis = durationMinutes * 60 * 1000L
        countdownTask.run()
    }

    fun stopCountdown() {
        // Clears any queued tick and resets the panel to the full duration with an empty sector.
        mainHandler.removeCallbacks(countdownTask)
        viewBinding.tvTime.text = durationMinutes.toString()
        viewBinding.sectorView.setAngleRange(0f, 0f)
    }

    /** 检查设备在线后开始看宠，并检查定位权限与定位服务 */
    fun checkPermissionAndStartTracking(showDialog: Boolean = true) {
        // An offline device (online == 0) blocks the start. When there is no current device, the
        // method goes on.
        AppStore.getCurrentDevice()?.let {
            if (it.carStatusVo?.online == 0) {
                ToastUtils.showShort(R.string.If)
                return
            }
        }
        // The hint dialog appears unless "tracking_dialog_no_more_show" is set or showDialog is
        // false. In that case tracking starts only from the dialog's click.
        if (!PreferenceStore.getBoolean("tracking_dialog_no_more_show", false) && showDialog) {
            TrackingHintDialog(this).setClickListener { _, _ ->
                startTracking()
            }.show()
        } else {
            startTracking()
        }
        // The location permission and service checks run after the start or the dialog, so they do
        // not gate tracking. A disabled service offers the settings, and cancelling finishes the
        // activity.
        requiresLocationPermission()
        if (!isLocationServiceEnabled()) {
            DialogTips().setMessage(getString(R.string.Z2))
                .setConfirmListener { _, _ -> jumpToLocationSettings() }
                .setCancelListener { _, _ -> finish() }
                .show(supportFragmentManager, "DialogLocationDisable")
        }
    }

    // ────────────── 轮询与上传 ──────────────
    private fun scheduleNextPoll() {
        // Posts a runnable that sends message 0 after one second. The pollHandler callback then
        // does the work and reschedules.
        pollHandler.postDelayed({ pollHandler.sendEmptyMessage(0) }, 1000)
    }

    private fun startUploadRunnable() {
        // Clears anything queued, so calling this repeatedly leaves one upload chain. The first
        // upload comes ten seconds after the call.
        uploadHandler.removeCallbacksAndMessages(null)
        uploadHandler.postDelayed({ uploadHandler.sendEmptyMessage(0) }, 10 * 1000)
    }

    // ────────────── 生命周期 ──────────────
    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
        ]
    )
    override fun onResume() {
        super.onResume()
        // Resumes the map and, in timed mode, reloads the duration the settings screen may have
        // changed.
        viewBinding.viewMap.resume()
        if (ActionGuard.isTimedTrackingEnabled()) {
            durationMinutes = PreferenceStore.getInt("look_pet_time_duration", 5)
            viewBinding.tvTime.text = durationMinutes.toString()
        }

        paused = false
        // A link recorded as up is scanned and connected again, since onStop drops the connection.
        if (bluetoothConnected) connectBluetooth()
        // On return from the duration settings, tracking restarts without the hint dialog and
        // polling is scheduled again.
        if (returningFromTimeSettings) {
            // 从时长设置页返回
            returningFromTimeSettings = false
            checkPermissionAndStartTracking(false)
            scheduleNextPoll()
        }
    }

    override fun onPause() {
        viewBinding.viewMap.pause()
        super.onPause()
        paused = true
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.viewMap.lowMemory()
    }

    override fun onStart() {
        super.onStart()
        viewBinding.viewMap.start()
    }

    override fun onStop() {
        // 离开页面时取消倒计时
        stopCountdown()
        // A stop while tracking moves the mode to PAUSE and calls the server stop.
        if (Mode.TRACKING == mode) stopTrackingWithoutDialog()
        super.onStop()
        viewBinding.viewMap.stop()
        // The Bluetooth link is dropped on every stop, after the map stops.
        BluetoothUtils.disconnect()
    }

    /**
     * Shows the same location-disabled dialog as checkPermissionAndStartTracking.
     */
    override fun onLocationServiceDisabled() {
        DialogTips().setMessage(getString(R.string.Z2))
            .setConfirmListener { _, _ -> jumpToLocationSettings() }
            .setCancelListener { _, _ -> finish() }
            .show(supportFragmentManager, "DialogLocationDisable")
    }

    override fun hasPermissions(permission: Int) {
        super.hasPermissions(permission)
        // Permission code 1 starts the map's location updates, which feed the locationListener set
        // in initView.
        if (1 == permission) viewBinding.viewMap.startLocation(true)
    }

    /** 返回时若正在看宠则停止看宠 */
    override fun finish() {
        // Leaving while tracking sends the server stop, shows a toast and clears MainActivity's
        // flag, but only with auto-stop enabled and commandStatus not 6. Otherwise the activity
        // just finishes.
        if (Mode.TRACKING == mode && ActionGuard.isAutoStopTracking() && commandStatus != 6) {
            vm.stopTracking(AppStore.getDeviceId())
            ToastUtils.showShort(R.string.N3)
            MainActivity.setTrackingState(false)
            super.finish()
        } else {
            super.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears all three handlers, so no poll, upload or countdown tick runs afterwards. Update
        // listeners are removed before cancel, and the polyline is released.
        try {
            uploadHandler.removeCallbacksAndMessages(null)
            pollHandler.removeCallbacksAndMessages(null)
            mainHandler.removeCallbacksAndMessages(null)
            animator?.removeAllUpdateListeners()
            animator?.cancel()
            animator = null
            polyline?.releaseState()
            polyline = null
            animatedPoints.clear()
            trackPoints.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers two callbacks. The RSSI callback maps the signal level to an icon and a text, and
     * the state listener handles state 0 as a disconnect and state 2 as a connect. Other states
     * are ignored.
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    private fun initBlueTooth() {
        BluetoothUtils.readRssi { rssi ->
            val signalIcon = when (BluetoothUtils.getSignalLevel(rssi)) {
                SignalLevel.WEEK -> R.drawable.N2
                SignalLevel.MEDIUM -> R.drawable.L2
                SignalLevel.STRONG -> R.drawable.M2
            }
            val signalText = when (BluetoothUtils.getSignalLevel(rssi)) {
                SignalLevel.WEEK -> getString(R.string.Rh)
                SignalLevel.MEDIUM -> getString(R.string.Ph)
                SignalLevel.STRONG -> getString(R.string.Qh)
            }
            runOnUiThread {
                viewBinding.ivBluetoothSignal.setImageResource(signalIcon)
                viewBinding.tvSignal.text = signalText
            }
        }
        BluetoothUtils.setOnStateChangedListener { state ->
            if (state == 0) {
                // On disconnect, the flag is cleared and the signal row shows the disconnected
                // icon and text.
                bluetoothConnected = false
                BluetoothUtils.disconnect()
                runOnUiThread {
                    viewBinding.tvSignal.text = getString(R.string.Oh)
                    viewBinding.ivBluetoothSignal.setImageResource(R.drawable.K2)
                }
                // With Bluetooth still enabled, a toast is shown and polling resumes while
                // tracking. With Bluetooth off, a dialog asks to enable it, unless the fragment
                // state is already saved, when showing a dialog fragment is not allowed.
                if (BluetoothUtils.isEnabled()) {
                    ActionGuard.showToast(com.blankj.utilcode.util.StringUtils.getString(R.string.Q9))
                    // 蓝牙断开后恢复轮询
                    if (mode == Mode.TRACKING) scheduleNextPoll()
                } else {
                    runOnUiThread {
                        if (!supportFragmentManager.isStateSaved) {
                            DialogTips().setConfirmListener { _, _ -> BluetoothUtils.requestEnable() }
                                .show(supportFragmentManager, "DialogBlueDisable")
                        }
                    }
                }
            } else if (state == 2) {
                // On connect, the progress and the Bluetooth prompt are hidden, the flag is set,
                // queued polls are dropped, and the ten-second upload loop starts.
                hideProgress()
                runOnUiThread {
                    viewBinding.tvOpenBluetooth.visibility = View.GONE
                    viewBinding.ivArrowDown.visibility = View.GONE
                }
                ActionGuard.showToast(com.blankj.utilcode.util.StringUtils.getString(R.string.y0))
                bluetoothConnected = true
                pollHandler.removeCallbacksAndMessages(null)
                startUploadRunnable()
            }
        }
    }

}
