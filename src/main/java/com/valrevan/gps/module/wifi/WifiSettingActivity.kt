/*
 * Runs a screen for adding (type 1) or editing (type 2) a Wi-Fi zone placed on a map. The intent's
 * "type" and "json" extras seed the mode and originalData, map callbacks keep targetLatLng
 * current, and saveWifi copies both into newData. Editing calls updateWifi directly, while adding
 * first sends requestAddWifi; the serial number it returns starts a CountDownTimer that polls
 * queryInstructionResult until showCommandResult settles the outcome. A success there calls
 * addWifi in add mode or the view model's deleteWifi in edit mode, and wifiOperationResult then
 * closes the screen. finish is overridden so that unsaved edits prompt before leaving.
 */
package com.valrevan.gps.module.wifi

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.WifiData
import com.valrevan.gps.databinding.ActivityWifiSettingBinding
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.callback.MapCallback
import com.valrevan.gps.map.callback.MapLoadedCallback
import com.valrevan.gps.map.callback.OnLocationChangeListener
import com.valrevan.gps.module.home.MapTypeSelectDialog
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.ActionGuard
import com.valrevan.gps.util.AnalyticsUtils
import com.valrevan.gps.util.ClickGuard
import com.valrevan.gps.util.LocationPermissionHelper

class WifiSettingActivity : BaseActivity<ActivityWifiSettingBinding>(ActivityWifiSettingBinding::inflate),
    MapTypeSelectDialog.MapTypeListener, MapCallback, LocationPermissionHelper.PermissionCallback, TextWatcher {

    /**
     * 1 means add and 2 means edit (see isEditMode); 1 is also the default when the intent has no
     * "type" extra.
     */
    private var type = 1

    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * One instance is reused for every save, and saveWifi overwrites its fields each time.
     */
    private val newData = WifiData()
    /**
     * Stays null when the "json" extra is missing or empty.
     */
    private var originalData: WifiData? = null
    /**
     * Last camera target from onTargetChanged; null until the map reports one.
     */
    private var targetLatLng: LatLng? = null
    private var mapTypeDialog: MapTypeSelectDialog? = null

    /**
     * Non-null only while polling; the instructionResult observer drops replies once it is null.
     */
    private var commandTimer: CountDownTimer? = null
    /**
     * -1 means no device reply has arrived yet, which onFinish treats as a timeout.
     */
    private var lastResCode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init must run first, because initView and initObserve read type and originalData.
        init()
        initView()
        initObserve()
    }

    private fun init() {
        type = intent.getIntExtra("type", 1)
        intent.getStringExtra("json")?.takeIf { !StringUtils.isEmpty(it) }?.let { json ->
            originalData = GsonUtils.fromJson(json, WifiData::class.java)
        }
    }

    private fun initObserve() {
        viewModel.wifiOperationResult().observe(this) { result ->
            hideProgress()
            currentFocus?.clearFocus()
            result.onSuccess {
                // The add path goes through the overridden finish, which never prompts in add
                // mode; edit mode calls super.finish because the name and position may still
                // differ from originalData and would trigger the unsaved prompt.
                if (type == 1) {
                    ActionGuard.showToast(StringUtils.getString(R.string.add_success))
                    AnalyticsUtils.trackEvent("Add_WiFi_powersaving_zone")
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ActionGuard.showToast(StringUtils.getString(R.string.operation_success))
                    super.finish()
                }
            }.onFailure { e ->
                e.message?.let { ToastUtils.showShort(it) }
            }
        }

        viewModel.instructionResult().observe(this) { result ->
            result.onSuccess { data ->
                if (data == null || commandTimer == null) return@onSuccess
                // Stored before the switch so onFinish can see the last code, including codes the
                // switch ignores.
                lastResCode = data.resCode
                // Code 10 is success, and 3, 2, 4 and 11 are failures with their own tips. Any
                // other code, such as 1, is only recorded while polling continues; if 1 is still
                // the last code when the timer ends, onFinish reports success.
                when (data.resCode) {
                    10 -> {
                        val res = data.paramValue
                        val tips = getString(R.string.device_reply_success)
                        showCommandResult(4, res, tips)
                    }
                    3 -> {
                        val tips = getString(R.string.command_not_support)
                        showCommandResult(3, null, tips)
                    }
                    2 -> {
                        val tips = getString(R.string.toast_send_command_timeout)
                        showCommandResult(3, null, tips)
                    }
                    4 -> {
                        val tips = getString(R.string.offline_hint)
                        showCommandResult(3, null, tips)
                    }
                    11 -> {
                        val tips = getString(R.string.command_failed_by_reply)
                        showCommandResult(3, null, tips)
                    }
                }
            }.onFailure { e ->
                e.message?.let { showCommandResult(3, null, it) }
            }
        }

        viewModel.commandSerNoResult().observe(this) { result ->
            result.onSuccess { data ->
                if (data == null) return@onSuccess
                // An empty serial number means there is nothing to poll, so the command fails at
                // once.
                if (TextUtils.isEmpty(data.serNO)) {
                    showCommandResult(3, null, StringUtils.getString(R.string.fail))
                } else {
                    startCommandCountdown(data.controlType, data.serNO)
                }
            }.onFailure { e ->
                hideProgress()
                e.message?.let { showCommandResult(3, null, it) }
            }
        }
    }

    private fun initView() {
        LocationPermissionHelper.register(this, this)
        viewBinding.ivMap.setOnClickListener { showMapTypeDialog() }
        viewBinding.viewMap.listenerManager?.addCallback(this)
        viewBinding.viewMap.listenerManager?.mapLoadedListener = MapLoadedCallback {
            val data = originalData
            // toInt truncates, so a stored latc of 0.7 also counts as having no location and shows
            // the move-to-phone hint.
            if (data == null || data?.latc?.toInt() == 0 || data?.lonc?.toInt() == 0) {
                showMobileLocationHint()
                viewBinding.tvFindOutWifi.visibility = View.GONE
            } else {
                viewBinding.tvFindOutWifi.visibility = View.VISIBLE
                // Centers on the saved zone at zoom 16.
                viewBinding.viewMap.moveTo(LatLng(originalData!!.latc, originalData!!.lonc), 16f)
            }
        }
        // Once the phone's location arrives, the map moves there and the hint is hidden.
        viewBinding.viewMap.listenerManager?.locationListener = OnLocationChangeListener { location, _ ->
            val target = LatLng(location.latitude, location.longitude)
            viewBinding.viewMap.moveTo(target, 16f)
            viewBinding.tvMoveToMobile.visibility = View.GONE
            viewBinding.ivArrowDown.visibility = View.GONE
        }

        viewBinding.btnSave.setOnClickListener {
            // Ignores rapid repeat taps so that only one save request is sent.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            saveWifi()
        }

        if (isEditMode()) {
            viewBinding.viewNavigation.setRightIcon1(ContextCompat.getDrawable(this, R.drawable.ic_delete))
            viewBinding.viewNavigation.setOnNaviRight1Listener { showDeleteConfirm() }

            // A prefilled name enables Save, because afterTextChanged alone decides the button's
            // state from then on.
            originalData?.let { data ->
                if (!StringUtils.isEmpty(data.name)) {
                    viewBinding.etName.setText(data.name)
                    viewBinding.btnSave.isEnabled = true
                }
            }
            viewBinding.viewNavigation.setTitle(getString(R.string.edit_area))
        }

        // wifiName can be null here, when originalData is null.
        viewBinding.tvWifiInfo.text = getString(R.string.wifi_info, originalData?.wifiName)
        viewBinding.etName.addTextChangedListener(this)
        // Replaces any existing filters with a 50-character limit.
        viewBinding.etName.filters = arrayOf<InputFilter>(ActionGuard.MaxLengthFilter(50))

        viewBinding.tvMoveToMobile.setOnClickListener {
            // If permission is already granted, location starts here; otherwise hasPermissions
            // starts it once permission is granted.
            requiresLocationPermission()
            if (hasLocationPermission()) {
                viewBinding.viewMap.startLocation(true)
            }
        }
    }

    /**
     * Rebuilds the map after a map-type change: it destroys the old wrapper and its views, creates
     * a new one from MapFactory, and sets mapLoadedListener again. The new listener only recenters
     * on originalData and has no hint branch.
     */
    private fun initMap() {
        viewBinding.viewMap.getMapWrapper()?.destroy()
        viewBinding.viewMap.removeAllViews()
        viewBinding.viewMap.setMapWrapper(MapFactory.createMap(this))
        val mapView = viewBinding.viewMap.getMapWrapper()?.getMapView(this)
        mapView?.let { viewBinding.viewMap.addView(it) }

        viewBinding.viewMap.listenerManager?.mapLoadedListener = MapLoadedCallback {
            originalData?.let { data ->
                viewBinding.viewMap.moveTo(LatLng(data.latc, data.lonc), 16f)
            }
        }
    }

    fun isEditMode(): Boolean = type == 2

    fun showDeleteConfirm() {
        MessageDialog(this)
            .setMessage(getString(R.string.delete_wifi_or_not_hint))
            .setDialogTitle(getString(R.string.delete_wifi_or_not))
            .setNegativeButton(getString(R.string.no), null)
            .setPositiveButton(getString(R.string.yes)) { _, _ -> deleteWifi() }
            .show()
    }

    fun deleteWifi() {
        // Without originalData there is no id, so nothing happens.
        val data = originalData ?: return
        showProgress()
        viewModel.requestDeleteWifi(AppStore.carId(), data.id.toString())
    }

    fun showMobileLocationHint() {
        viewBinding.apply {
            tvMoveToMobile.visibility = View.VISIBLE
            ivArrowDown.visibility = View.VISIBLE
        }
    }

    private fun showMapTypeDialog() {
        if (mapTypeDialog == null) {
            mapTypeDialog = MapTypeSelectDialog().apply {
                setListener(this@WifiSettingActivity)
            }
        }
        // Prevents showNow from being called while the dialog is already on screen.
        if (mapTypeDialog?.dialog?.isShowing == true) {
            return
        }
        mapTypeDialog?.showNow(supportFragmentManager, "MapTypeSelectDialog")
    }

    override fun onMapTypeClick(isChecked: Boolean) {
        // A checked box selects map type 2, and an unchecked one selects type 1.
        viewBinding.viewMap.setMapType(if (isChecked) 2 else 1)
    }

    override fun onMapRoadClick(isChecked: Boolean) {
        viewBinding.viewMap.setTrafficEnable(isChecked)
    }

    override fun onMapTypeSelected(mapType: Int) {
        initMap()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The untrimmed text decides Save's state; saveWifi trims the name later.
        viewBinding.btnSave.isEnabled = !StringUtils.isEmpty(s.toString())
    }

    override fun showFindWifiButton() {
        viewBinding.tvFindOutWifi.visibility = View.VISIBLE
    }

    override fun setBottomOffset(height: Int) {
        // Lifts the bottom panel by the reported height.
        viewBinding.llBottom.translationY = -height.toFloat()
    }

    override fun resetBottomOffset(height: Int) {
        viewBinding.llBottom.translationY = 0f
    }

    override fun onCameraMoveStarted(reason: Int) {
        viewBinding.tvFindOutWifi.visibility = View.GONE
    }

    override fun onTargetChanged(target: LatLng?) {
        targetLatLng = target
    }

    override fun hasPermissions(permission: Int) {
        super.hasPermissions(permission)
        // Only permission code 1 starts location updates.
        if (permission == 1) {
            viewBinding.viewMap.startLocation(true)
        }
    }

    // Polls the command result every 500 ms for up to 10 s.
    private fun startCommandCountdown(controlType: Int, serNo: String) {
        // Cancels any earlier timer so that only one polling loop runs.
        commandTimer?.cancel()
        // 10000 ms at 500 ms intervals gives about 20 ticks, and each tick sends one query.
        commandTimer = object : CountDownTimer(10000L, 500L) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.queryInstructionResult(controlType, serNo)
            }

            override fun onFinish() {
                // The failure codes and code 10 cancel the timer through showCommandResult, so
                // onFinish only runs if no such reply arrived.
                if (lastResCode == -1) {
                    showCommandResult(3, null, getString(R.string.toast_send_command_timeout))
                } else if (lastResCode == 1) {
                    showCommandResult(4, null, StringUtils.getString(R.string.command_send_success_hint))
                }
            }
        }.start()
    }

    // commandType 4: the command succeeded; any other value: it failed.
    fun showCommandResult(commandType: Int, result: String?, tips: String) {
        try {
            // Clearing the timer makes the instructionResult observer ignore any late replies.
            commandTimer?.cancel()
            commandTimer = null
            if (commandType == 4) {
                // Add mode submits newData as filled by saveWifi; edit mode deletes by
                // originalData's id.
                if (1 == type) viewModel.addWifi(newData) else originalData?.let {
                    viewModel.deleteWifi(it.id.toString())
                }
            } else {
                // Any non-4 value hides the progress indicator and shows the generic failure
                // dialog.
                hideProgress()
                ActionGuard.showErrorDialog(this, StringUtils.getString(R.string.fail), R.drawable.ic_fail)
            }
        } catch (e: Exception) {
            // Exceptions are only logged, so the progress indicator may stay visible.
            LogUtils.e(e.message)
        }
    }

    fun hasUnsavedChanges(): Boolean {
        // Add mode never reports unsaved changes, so finish closes without a prompt.
        if (!isEditMode()) return false
        val currentName = viewBinding.etName.text.toString()
        // Compares the untrimmed text with the stored name, so trailing spaces count as a change.
        if (currentName != originalData?.name) return true
        // Without a camera target, only the name can differ.
        val target = targetLatLng ?: return false
        // Target coordinates pass through ActionGuard.roundTo with 6 before being compared with
        // the stored values.
        if (originalData?.latc != ActionGuard.roundTo(target.latitude, 6) ||
            originalData?.lonc != ActionGuard.roundTo(target.longitude, 6)) return true
        return false
    }

    fun saveWifi() {
        val name = viewBinding.etName.text.toString().trim()
        // A missing target saves 0.0, which the map-loaded check later treats as no location.
        newData.latc = targetLatLng?.latitude ?: 0.0
        newData.lonc = targetLatLng?.longitude ?: 0.0
        newData.name = name
        newData.mapType = AppStore.mapType()

        if (isEditMode()) {
            // Carries the existing id so updateWifi edits that record.
            originalData?.let { newData.id = it.id }
            showProgress()
            viewModel.updateWifi(newData)
        } else {
            // In add mode, nothing is sent when originalData is null, because the MAC comes from
            // it.
            newData.carId = AppStore.carId()
            originalData?.let {
                newData.wifiName = it.wifiName
                newData.mac = it.mac
                showProgress()
                viewModel.requestAddWifi(AppStore.carId(), it.mac)
                // Disabled until the command flow finishes, which stops duplicate add requests.
                viewBinding.btnSave.isEnabled = false
            }
        }
    }

    override fun finish() {
        // The Discard button closes without saving, and the Save button runs saveWifi, which then
        // closes through wifiOperationResult.
        if (hasUnsavedChanges()) {
            MessageDialog(this)
                .setMessage(getString(R.string.no_save_msg))
                .setDialogTitle(getString(R.string.no_save_title))
                .setNegativeButton(getString(R.string.discard)) { _, _ -> super.finish() }
                .setPositiveButton(getString(R.string.save)) { _, _ -> saveWifi() }
                .show()
        } else {
            super.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so that no queries are sent after the activity is destroyed.
        commandTimer?.cancel()
    }
}
