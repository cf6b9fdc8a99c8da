/*
 * Shows a walk screen for a pet tracker that combines a map marker for the device's last reported
 * position with a Bluetooth link to the same device. On create, the activity wires map callbacks,
 * asks the view model for the device, observes the result and registers Bluetooth RSSI and
 * connection-state listeners. On resume it starts a 10-second device poll and, unless a link is
 * already up, scans for the device whose IMEI matches AppSession.currentDevice. While connected, a
 * second 10-second loop reads RSSI, which is mapped to a signal icon and a distance label; a
 * disconnect offers a silent rescan. Light and sound buttons send formatted commands through a
 * dialog and persist the toggled state per device id.
 */
package com.valrevan.gps.module.home

import com.valrevan.gps.map.callback.MapLoadedCallback
import com.valrevan.gps.map.callback.MapGestureListener
import android.Manifest
import android.bluetooth.BluetoothProfile
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresPermission
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ActivityElectronicWalkPetBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.module.main.DialogBluetoothConnectTimeOut
import com.valrevan.gps.module.main.DialogElectronicPetDescription
import com.valrevan.gps.module.main.DialogPetLeaving
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.BluetoothUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.SignalLevel
import com.valrevan.gps.util.ThrottleGate

/**
 * Forwards each lifecycle callback to viewMap, and handles every click through one onClick that
 * dispatches on view id.
 */
internal class ElectronicWalkPetActivity : BaseActivity<ActivityElectronicWalkPetBinding>(
    ActivityElectronicWalkPetBinding::inflate
), View.OnClickListener {

    /**
     * deviceLiveData carries the device result that initObserve consumes; queryDevice refills it.
     */
    private val viewModel: BaseApiViewModel by viewModels()

    /**
     * Zoom passed to the marker when the fetched device is redrawn, so a refresh keeps the level
     * the user last chose; starts at DEFAULT_MAP_ZOOM.
     */
    private var mapZoom: Float = DEFAULT_MAP_ZOOM

    /**
     * Cached light and sound states, loaded from PreferenceStore under a per-device key and
     * flipped only when the command dialog returns 4.
     */
    private var isLightOn = false
    private var isSoundOn = false
    /**
     * Latest device from the view model; while it is null the button enabled states are left
     * untouched.
     */
    private var device: Device? = null
    /**
     * Set when the user accepts the pet-leaving dialog so the next onResume scan runs as a silent
     * rescan; cleared on connect.
     */
    private var isQuickConnect = false
    /**
     * Set true on STATE_CONNECTED and false on STATE_DISCONNECTED, so true means a link is up;
     * onResume then skips scanning and only reads RSSI.
     */
    private var isConnectFailed = false

    /**
     * initView registers map callbacks and issues the first device query before initObserve
     * attaches the observer that handles results, and initBlueTooth registers the Bluetooth
     * listeners before onResume starts any scan.
     */
    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
        ]
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initClickListeners()
        initObserve()
        initBlueTooth()
    }

    /**
     * On success, stores the device, restores light and sound states from the keys that onClick
     * writes, and redraws the marker; on failure shows the exception message if there is one.
     */
    private fun initObserve() {
        viewModel.deviceLiveData.observe(this) {
            if (it.isSuccess) {
                it.getOrNull()?.let {
                    device = it
                    // Keys are the prefix plus the device id, e.g. id 7 reads
                    // device_light_status7, so each device keeps its own state.
                    device?.deviceId?.let {
                        isLightOn = PreferenceStore.getBoolean("device_light_status$it", false)
                        isSoundOn = PreferenceStore.getBoolean("device_sound_status$it", false)
                    }
                    updateDeviceLocation(device)
                }
            } else {
                it.exceptionOrNull()?.message?.let { message ->
                    ToastUtils.showShort(message)
                }
            }
        }
    }

    private fun initView() {
        viewBinding.run {
            viewModel.queryDevice()
            updateLightButton()
            updateSoundButton()
            // A zoom level of 0 is treated as not yet known and falls back to DEFAULT_MAP_ZOOM, so
            // mapZoom never holds 0.
            viewMap.listenerManager?.cameraListener = MapGestureListener cameraListener@{ it ->
                if (viewMap.zoomLevel == 0f) {
                    mapZoom = DEFAULT_MAP_ZOOM
                    return@cameraListener
                }
                mapZoom = viewMap.zoomLevel
            }
            // Publishes each user location fix to AppSession as both the raw location and a
            // LatLng.
            viewMap.listenerManager?.locationListener = { it, _ ->
                AppSession.location = it
                AppSession.lastLatLng = LatLng(it.latitude, it.longitude)
            }
            // When the map has loaded, draws the marker from AppSession.currentDevice rather than
            // the fetched device, with a relative time and the default zoom; nothing is drawn
            // without a current device or status.
            viewMap.loadedCallback = MapLoadedCallback {
                val device = AppSession.currentDevice ?: return@MapLoadedCallback
                device.carStatusVo?.let { status ->
                    val resultLatLng = LatLng(status.latc, status.lonc, status.lat, status.lon)
                    // The marker is drawn only inside the reverse-geocode callback, with its
                    // address text.
                    AppUtils.reverseGeocode(resultLatLng) { content ->
                        viewMap.createDeviceHomeMarker(
                            true,
                            device,
                            content,
                            DateUtils.formatRelativeTime(status.pointTime),
                            DEFAULT_MAP_ZOOM,
                        )
                    }
                }
            }
        }
    }

    private fun initClickListeners() {
        viewBinding.run {
            btnLight.setOnClickListener(this@ElectronicWalkPetActivity)
            btnSound.setOnClickListener(this@ElectronicWalkPetActivity)
            btnLocated.setOnClickListener(this@ElectronicWalkPetActivity)
            tvQuit.setOnClickListener(this@ElectronicWalkPetActivity)
            ivBackTop.setOnClickListener(this@ElectronicWalkPetActivity)
            ivInfo.setOnClickListener(this@ElectronicWalkPetActivity)
        }
    }

    /**
     * Restarts the device poll and map location, then decides on Bluetooth: with a link up it
     * refreshes RSSI and stops; otherwise it scans if Bluetooth is on, silently when
     * isQuickConnect is set, or asks the user to enable it.
     */
    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
        ]
    )
    override fun onResume() {
        super.onResume()
        scheduleGetOne()
        viewBinding.viewMap.resume()
        viewBinding.viewMap.startLocation(true)
        // This RSSI callback also hides any scanning progress before updating the signal view.
        BluetoothUtils.readRssi {
            hideProgress()
            updateSignalLevel(it)
        }
        // Requests one immediate RSSI read so the signal view is current without waiting for the
        // 10-second loop.
        if (isConnectFailed && BluetoothUtils.gatt != null) {
            BluetoothUtils.gatt?.readRemoteRssi()
        }
        if (isConnectFailed) {
            return
        }
        if (BluetoothUtils.isEnabled()) {
            scanBle(isQuickConnect)
        } else {
            DialogTips().setConfirmListener { _, _ ->
                BluetoothUtils.requestEnable()
            }.show(supportFragmentManager, "DialogBlueDisable")
        }
    }

    /**
     * Polling loop: scheduleGetOne posts a delayed send of message 0, and handling it re-queries
     * the device and schedules the next run, giving one query about every 10 seconds until onPause
     * or onDestroy clears the queue.
     */
    private val getOneHandler: Handler = Handler(Looper.getMainLooper()) {
        if (it.what == 0) {
            LogUtils.e("getOne")
            viewModel.attachActivity(this)
            viewModel.queryDevice()
            scheduleGetOne()
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return@Handler false
    }

    /**
     * The delay is 10000 ms; the runnable only sends message 0, so the work happens in the handler
     * callback above.
     */
    private fun scheduleGetOne() {
        getOneHandler.postDelayed({
            getOneHandler.sendEmptyMessage(0)
        }, 10000)
    }

    /**
     * Enabled only for a known device that is online and not shared; with no device yet the
     * enabled state is kept, while isSelected always mirrors isLightOn.
     */
    private fun updateLightButton() {
        viewBinding.run {
            device?.let {
                btnLight.isEnabled = !AppUtils.isDeviceOffline(it) && !it.isShare()
            }
            btnLight.isSelected = isLightOn
        }
    }

    /**
     * Same rule as updateLightButton, applied to the sound button and isSoundOn.
     */
    private fun updateSoundButton() {
        viewBinding.run {
            device?.let {
                btnSound.isEnabled = !AppUtils.isDeviceOffline(it) && !it.isShare()
            }
            btnSound.isSelected = isSoundOn
        }
    }

    /**
     * RSSI loop with the same delayed-message pattern as getOneHandler: each message 0 asks the
     * GATT for a remote RSSI read and schedules the next one; with a null gatt the read is skipped
     * but the loop continues. It starts on STATE_CONNECTED.
     */
    private var readHandle: Handler = Handler(Looper.getMainLooper()) {
        if (it.what == 0) {
            LogUtils.e("getOne")
            viewModel.attachActivity(this)
            BluetoothUtils.gatt?.readRemoteRssi()
            readRssi()
        }
        return@Handler false
    }

    private fun readRssi() {
        readHandle.postDelayed({
            readHandle.sendEmptyMessage(0)
        }, 10000)
    }

    /**
     * Redraws the marker for a fetched device using its last-location duration and the current
     * mapZoom; a null device or missing carStatusVo draws nothing.
     */
    private fun updateDeviceLocation(device: Device?) {
        device?.carStatusVo?.let { status ->
            val resultLatLng = LatLng(status.latc, status.lonc, status.lat, status.lon)
            AppUtils.reverseGeocode(resultLatLng) { content ->
                viewBinding.viewMap.createDeviceHomeMarker(
                    true,
                    device,
                    content,
                    status.durationSinceLastLocation,
                    mapZoom,
                )
            }
        }
    }

    /**
     * Maps RSSI through BluetoothUtils.getSignalLevel to an icon and a distance label, one pair
     * per level, and applies them on the UI thread so it can be called from listener callbacks on
     * any thread.
     */
    private fun updateSignalLevel(value: Int) {
        val state = BluetoothUtils.getSignalLevel(value)
        val icon = when (state) {
            SignalLevel.WEEK -> R.drawable.electronic_pet_signal_low
            SignalLevel.MEDIUM -> R.drawable.electronic_pet_signal_middle
            SignalLevel.STRONG -> R.drawable.electronic_pet_signal
        }
        val distanceText = when (BluetoothUtils.getSignalLevel(value)) {
            SignalLevel.WEEK -> getString(R.string.electronic_pet_distance_weak)
            SignalLevel.MEDIUM -> getString(R.string.electronic_pet_distance_medium)
            SignalLevel.STRONG -> getString(R.string.electronic_pet_distance_strong)
        }
        runOnUiThread {
            viewBinding.ivSignal.setImageResource(icon)
            viewBinding.tvDistance.text = distanceText
        }
    }

    /**
     * RSSI readings go to updateSignalLevel, and connection changes drive the disconnect dialogs
     * and the RSSI loop.
     */
    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
        ]
    )
    fun initBlueTooth() {
        BluetoothUtils.readRssi {
            updateSignalLevel(it)
        }
        BluetoothUtils.setOnStateChangedListener {
            when (it) {
                // On disconnect, releases the link, clears the connected flag and shows the
                // disconnected signal state before choosing a dialog.
                BluetoothProfile.STATE_DISCONNECTED -> {
                    BluetoothUtils.disconnect()
                    isConnectFailed = false
                    runOnUiThread {
                        viewBinding.run {
                            tvDistance.text = getString(R.string.electronic_pet_distance_disconnected)
                            ivSignal.setImageResource(R.drawable.electronic_pet_signal_disconnect)
                        }
                    }
                    // With Bluetooth still on, vibrates and offers the pet-leaving dialog;
                    // accepting starts a silent rescan and sets isQuickConnect so a later onResume
                    // also rescans silently.
                    if (BluetoothUtils.isEnabled()) {
                        AppUtils.vibrate(5)
                        runOnUiThread {
                            // Showing a dialog after the state is saved throws
                            // IllegalStateException, so the dialog is skipped in that case.
                            if (!supportFragmentManager.isStateSaved) {
                                DialogPetLeaving().setListener { _, _ ->
                                    scanBle(true)
                                    isQuickConnect = true
                                }.show(supportFragmentManager, "DialogPetLeaving")
                            }
                        }
                    } else {
                        // With Bluetooth off, cancelling closes the screen and confirming asks the
                        // system to enable Bluetooth.
                        runOnUiThread {
                            if (!supportFragmentManager.isStateSaved) {
                                DialogTips()
                                    .setCancelListener { _, _ ->
                                        finish()
                                    }.setConfirmListener { _, _ ->
                                        BluetoothUtils.requestEnable()
                                    }.show(supportFragmentManager, "DialogBlueDisable")
                            }
                        }
                    }
                    readHandle.removeMessages(0)
                }

                // On connect, clears the scanning progress and quick-connect mode, sets the flag
                // that makes onResume skip scanning, and starts the 10-second RSSI loop.
                BluetoothProfile.STATE_CONNECTED -> {
                    hideProgress()
                    isConnectFailed = true
                    isQuickConnect = false
                    AppUtils.showCustomToast(StringUtils.getString(R.string.bluetooth_connected))
                    readRssi()
                }
            }
        }
    }

    /**
     * Scans for the device whose IMEI matches AppSession.currentDevice; isRescan suppresses both
     * the progress dialog and the timeout dialog.
     */
    @RequiresPermission(
        allOf = [
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
        ]
    )
    private fun scanBle(isRescan: Boolean = false) {
        if (!isRescan) {
            showProgress(getString(R.string.bluetooth_scanning))
        }
        BluetoothUtils.startScan(onDeviceFound = { device ->
            if (device.imei == AppSession.currentDevice?.imei) {
                // On a match, connects by address and stops the scan.
                BluetoothUtils.connect(device.address)
                BluetoothUtils.stopScan()
            }
        }) {
            // Completion callback of startScan; hideProgress clears the progress shown by a
            // non-rescan.
            hideProgress()
            runOnUiThread {
                // Ignores the result once the activity is finishing or destroyed, so no dialog is
                // shown on it.
                if (isFinishing || isDestroyed) return@runOnUiThread
                // No GATT with Bluetooth on means no link was made: a rescan restarts itself
                // silently, repeating until a GATT exists, Bluetooth goes off or the activity
                // ends, while a normal scan shows the timeout dialog whose rescan runs a normal
                // scan again.
                if (BluetoothUtils.gatt == null && BluetoothUtils.isEnabled()) {
                    if (isRescan) {
                        scanBle(true)
                        return@runOnUiThread
                    }
                    DialogBluetoothConnectTimeOut().apply {
                        setOnRescanCallback {
                            scanBle()
                        }
                    }.apply {
                        show(supportFragmentManager, "DialogBluetoothConnectTimeOut")
                    }
                }
            }
        }
    }

    /**
     * Stops the device poll by clearing both the delayed runnable and any queued message; the RSSI
     * loop is not touched here.
     */
    override fun onPause() {
        getOneHandler.removeCallbacksAndMessages(null)
        viewBinding.viewMap.pause()
        super.onPause()
    }

    /**
     * Tears down in order: queued loop messages, the scan, the Bluetooth link, then the map view.
     */
    override fun onDestroy() {
        super.onDestroy()
        getOneHandler.removeMessages(0)
        readHandle.removeMessages(0)
        BluetoothUtils.stopScan()
        BluetoothUtils.disconnect()
        viewBinding.viewMap.destroy()
    }

    override fun onStart() {
        super.onStart()
        viewBinding.viewMap.start()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.viewMap.stop()
    }

    companion object {
        /**
         * Zoom used for the startup value, on map load and whenever the map reports zoom 0.
         */
        private const val DEFAULT_MAP_ZOOM = 16f
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.viewMap.lowMemory()
    }

    /**
     * When the base class reports permission code 1, starts location updates again.
     */
    override fun hasPermissions(permission: Int) {
        super.hasPermissions(permission)
        if (1 == permission) {
            viewBinding.viewMap.startLocation(true)
        }
    }

    /**
     * Light and sound share one flow: throttle, activation check, service check, command lookup,
     * then a dialog that decides whether the state flips.
     */
    override fun onClick(v: View?) {
        viewBinding.run {
            when (v?.id) {
                btnLight.id -> {
                    // The throttle check and the activation check (empty activeTime, or no device
                    // yet) both stop the click before any command is built.
                    if (ThrottleGate.isThrottled()) return
                    if (TextUtils.isEmpty(device?.activeTime)) {
                        ToastUtils.showShort(R.string.device_not_activated_light)
                        return
                    }
                    // checkServiceThen decides whether the block runs; inside, a null command
                    // table for AppSession.cacheVersion or a missing entry does nothing.
                    DeviceFunctionDispatcher.checkServiceThen(this@ElectronicWalkPetActivity, device) {
                        DeviceCommandMapper.buildStateCommands(AppSession.cacheVersion)?.let { commandMap ->
                            // 45: light switch command template
                            commandMap[45]?.let { template ->
                                val command =
                                    if (isLightOn) {
                                        // The argument is the target state: with the light off the
                                        // template gets "1", and with it on it gets "0".
                                        String.format(template, "0")
                                    } else {
                                        String.format(template, "1")
                                    }
                                val dialog =
                                    AlarmCommandDialog.newInstance(
                                        command,
                                        null,
                                    ) {
                                        // Only a dialog result of 4 flips isLightOn, saves it
                                        // under the same key initObserve reads and refreshes the
                                        // button; any other result leaves the state unchanged.
                                        if (4 == it) {
                                            isLightOn = !isLightOn
                                            device?.deviceId?.let { it1 ->
                                                PreferenceStore.putBoolean("device_light_status$it1", isLightOn)
                                            }
                                            updateLightButton()
                                        }
                                    }.hideToast()
                                // showNow adds the dialog immediately instead of on a later frame.
                                dialog.showNow(supportFragmentManager, "AlarmCommandDialog")
                            }
                        }
                    }
                }

                // Mirrors the light flow with its own activation message, table entry 46, sound
                // key and button.
                btnSound.id -> {
                    if (ThrottleGate.isThrottled()) return
                    if (TextUtils.isEmpty(device?.activeTime)) {
                        ToastUtils.showShort(R.string.device_not_activated_sound)
                        return
                    }
                    DeviceFunctionDispatcher.checkServiceThen(this@ElectronicWalkPetActivity, device) {
                        DeviceCommandMapper.buildStateCommands(AppSession.cacheVersion)?.let { commandMap ->
                            // 46: sound switch command template
                            commandMap[46]?.let { template ->
                                val command =
                                    if (isSoundOn) {
                                        String.format(template, "0")
                                    } else {
                                        String.format(template, "1")
                                    }
                                val dialog =
                                    AlarmCommandDialog.newInstance(
                                        command,
                                        null,
                                    ) {
                                        if (4 == it) {
                                            isSoundOn = !isSoundOn
                                            device?.deviceId?.let { it1 ->
                                                PreferenceStore.putBoolean("device_sound_status$it1", isSoundOn)
                                            }
                                            updateSoundButton()
                                        }
                                    }.hideToast()
                                dialog.showNow(supportFragmentManager, "AlarmCommandDialog")
                            }
                        }
                    }
                }

                btnLocated.id -> {
                    DeviceFunctionDispatcher.openFunction(this@ElectronicWalkPetActivity, -1)
                }

                // Both the quit text and the back arrow close the screen; the Bluetooth link is
                // released in onDestroy.
                tvQuit.id, ivBackTop.id -> finish()

                ivInfo.id -> {
                    val dialog = DialogElectronicPetDescription()
                    dialog.show(supportFragmentManager, "DialogElectronicPetDescription")
                }
            }

        }
    }
}
