/*
 * Shows the user's visible devices as markers on a map, lets the user pick or cycle through them,
 * and runs a manual status refresh with a sliding loading bar. onCreate wires the views, listeners
 * and LiveData observers, then fetches the device list. Each list result rebuilds devices and
 * devicesById and the markers, and each status result patches carStatusVo on those devices. A
 * refresh stores the current pointTime, slides the bar and shows the alarm command dialog. A
 * chosen command then polls status until pointTime changes or 30 seconds pass, with the shared
 * UploadTimer suspended meanwhile. The session's device selection is saved at construction and
 * written back in onDestroy.
 */
package com.valrevan.gps.module.monitor

import com.valrevan.gps.listener.MarkerEventListener
import com.valrevan.gps.map.callback.MapLoadedCallback
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.databinding.ActivityMonitorBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.module.home.DeviceListDialog
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.ShareLocationDialogFragment
import com.valrevan.gps.util.TextFormatter
import com.valrevan.gps.util.UploadTimer
import com.valrevan.gps.util.toVisibility
import com.valrevan.gps.widget.MapLocationView
import com.valrevan.gps.widget.MapPanelView
import com.valrevan.gps.widget.MapZoomView
import java.net.URLEncoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the callback for the panel, zoom and location widgets and as the UploadTimer state
 * listener, so the map controls and periodic timer events all end up in this activity.
 */
class MonitorActivity :
    BaseActivity<ActivityMonitorBinding>(ActivityMonitorBinding::inflate),
    MapPanelView.MapCallBack,
    MapZoomView.MapCallBack,
    MapLocationView.MapCallBack,
    UploadTimer.StateListener {

    /**
     * Its deviceListLiveData and deviceStatusLiveData are observed in initObserve. The fetch calls
     * here only trigger requests, and the results arrive through those observers.
     */
    private val viewModel: BaseApiViewModel by viewModels()

    /**
     * Ordered list of the devices whose displayMarker is true, rebuilt on every list result. The
     * left/right switch buttons cycle through it by index.
     */
    private val devices = mutableListOf<Device>()

    /** 设备的备份，方便快速查找 */
    private val devicesById = mutableMapOf<String, Device>()

    /** 当前选中的设备的备份，方便离开时恢复 */
    private val savedDevice = AppSession.currentDevice

    /** 当前选中的设备 */
    private var currentDevice: Device? = savedDevice?.takeIf { it.displayMarker }

    /** 是否专注当前设备 */
    private var isFocusMode = true

    /**
     * A single animator shared by showLoading and finishLoading. Both return early while it is
     * running, so the slide-in and slide-out animations never overlap.
     */
    private var loadAnimator: ObjectAnimator? = null
    /**
     * Values for loadState. It becomes LOADING only when the slide animation of showLoading ends.
     * It returns to UNLOAD when the finishLoading animation ends or resetState runs.
     */
    private val UNLOAD = 1
    private val LOADING = 2
    private var loadState = UNLOAD
    /**
     * refreshTimer drives the 2-second status polling, and timeoutTimer ends a refresh that never
     * finishes within 30 seconds.
     */
    private var refreshTimer: CountDownTimer? = null
    private var timeoutTimer: CountDownTimer? = null
    /**
     * The pointTime recorded when refresh was pressed. While it is null, status updates never end
     * a refresh (see onPointTimeChanged).
     */
    private var lastPointTime: Long? = null

    /**
     * 加载设备列表数据
     */
    private fun loadDevices() {
        // The progress indicator is hidden by whichever observer receives a result first.
        showProgress()
        viewModel.fetchDeviceList()
        // Restarts the shared timer. initView registers this activity as its listener, so its
        // state changes reach onStateChanged and fetch fresh statuses.
        UploadTimer.getInstance().start(true)
    }

    /**
     * 开启 30 秒超时计时
     */
    private fun startLoadingTimeout() {
        // A new refresh starts only from UNLOAD, so pressing refresh while loadState is LOADING
        // does nothing.
        if (loadState == UNLOAD) {
            showLoading()
            timeoutTimer?.cancel()
            // This is 30 s in total, and the 1 s tick does nothing. onFinish stops polling and
            // then shows the error dialog, whose non-fast path also collapses the loading bar.
            timeoutTimer = object : CountDownTimer(30000L, 1000L) {
                override fun onFinish() {
                    stopRefresh()
                    // 超时，显示错误弹窗
                    showErrorDialog()
                }

                override fun onTick(millisUntilFinished: Long) {
                }
            }.also { it.start() }
        }
    }

    /**
     * 启动轮询获取设备状态，30 秒结束轮询
     */
    private fun startRefreshPolling() {
        refreshTimer?.cancel()
        // Android's CountDownTimer ticks once at start and then every 2000 ms, so a 30000 ms run
        // makes around 15 status fetches unless it is cancelled earlier.
        refreshTimer = object : CountDownTimer(30000L, 2000L) {
            override fun onTick(millisUntilFinished: Long) {
                viewModel.fetchDeviceStatus()
            }

            override fun onFinish() {
                // Restores the shared timer and re-registers the listener that the lines below
                // removed. Without this, periodic refreshes would not resume after polling ends
                // without a pointTime change.
                UploadTimer.getInstance().start(true)
                UploadTimer.getInstance().addStateListener(this@MonitorActivity)
            }
        }.also { it.start() }
        // 暂停定时刷新，交给当前界面的轮询处理
        UploadTimer.getInstance().removeStateListener(this)
        UploadTimer.getInstance().stopTimer()
    }

    /**
     * 显示报警命令的弹窗
     */
    private fun showAlarmCommandDialog() {
        // Takes element 5 of the state commands for the cached version. If there is none, the
        // whole method returns and no dialog appears, while the loading animation and the 30 s
        // timeout already started by the caller keep running. A result of 4 starts polling. Any
        // other result shows the error dialog in fast-hide mode.
        AlarmCommandDialog.newInstance(
            DeviceCommandMapper.buildStateCommands(AppSession.cacheVersion)?.get(5)
                ?: return,
            null
        ) { command ->
            if (command == 4) {
                startRefreshPolling()
            } else {
                showErrorDialog(true)
            }
        }.hideToast().hideFailTips().hideLoadingView()
            .showNow(supportFragmentManager, "AlarmCommandDialog")
    }

    /**
     * 初始化一些监听
     */
    private fun initObserve() {
        // 每当刷新数据，都重新建立设备列表和地图标记
        viewModel.deviceListLiveData.observe(this) { result ->
            hideProgress()
            // Both collections are cleared before repopulating. On a failed result they stay
            // empty, so cycling and status updates have no targets until a later load succeeds.
            devices.clear()
            devicesById.clear()
            result.getOrNull()?.let { list ->
                list.forEach { device ->
                    if (device.displayMarker) {
                        devices.add(device)
                        // Keyed by deviceId. A repeated id overwrites the map entry, but the list
                        // keeps both entries.
                        devicesById[device.deviceId] = device
                    }
                }
                // The switch bar is shown only when more than one device is visible.
                viewBinding.viewSwitch.root.visibility = (devices.size > 1).toVisibility()
                viewBinding.viewMap.createAllMarker(devices)
                // Looks up the current device by id so that the freshly loaded Device object is
                // selected. With no current device the key is null, nothing matches, and the
                // camera and selection are left alone.
                devicesById[currentDevice?.deviceId]?.let { device ->
                    device.carStatusVo?.let { statusVo ->
                        viewBinding.viewMap.moveTo(
                            LatLng(statusVo.latc, statusVo.lonc),
                            16.0f
                        )
                    }
                    selectDevice(device)
                }
            }
        }

        // Each status is matched by carId against the deviceId keys, and statuses for devices not
        // in the map are dropped.
        viewModel.deviceStatusLiveData.observe(this) { result ->
            hideProgress()
            result.getOrNull()?.let { list ->
                list.forEach { device ->
                    devicesById[device.carId]?.carStatusVo = device
                }
                // Reselecting pushes the new status into AppSession and the street and location
                // views. Passing pointTime on lets an active refresh detect a new fix.
                devicesById[currentDevice?.deviceId]?.let { device ->
                    selectDevice(device)
                    device.carStatusVo?.let {
                        onPointTimeChanged(it.pointTime)
                    }
                }
            }
        }

        // 初始化事件订阅，处理事件总线的操作
        EventBus.observeAction(this, "street_event") {
            viewBinding.viewPanel.closStreet()
        }
    }

    private fun initView() {
        // Marker events go through applyDeviceFocus, where type 0 selects the device and any other
        // type leaves focus mode.
        viewBinding.viewMap.listener = MarkerEventListener { device, type ->
            applyDeviceFocus(device, type)
        }
        // Once the map reports it has loaded, it zooms to level 16, the same level used when
        // centring on the current device.
        viewBinding.viewMap.loadedCallback = MapLoadedCallback {
            viewBinding.viewMap.zoomTo(16.0f)
        }
        viewBinding.viewZoom.setMenuVisibility(true)
        // Without permission, location starts later from hasPermissions, which passes true instead
        // of false.
        if (hasLocationPermission()) viewBinding.viewMap.startLocation(false)
        UploadTimer.getInstance().addStateListener(this)
        // 保存的设备不在地图上显示时，取消专注模式
        if (savedDevice != null && !savedDevice.displayMarker) {
            // A saved device that is hidden on the map cannot be focused, so focus mode is turned
            // off and the three map controls get setViewClick(false).
            applyDeviceFocus(null, 1)
        }
    }

    private fun setupClickListeners() {
        viewBinding.apply {
            viewPanel.setMapCallBack(this@MonitorActivity)
            viewZoom.setMapCallBack(this@MonitorActivity)
            viewLocation.setMapCallBack(this@MonitorActivity)
            ivBack.setOnClickListener {
                finish()
            }
            ivShare.setOnClickListener {
                showShareDialog()
            }
            // 设备切换
            viewSwitch.ivDeviceList.setOnClickListener {
                // 显示设备列表
                DeviceListDialog(false) { device, _ ->
                    this@MonitorActivity.viewBinding.viewLocation.setViewClick(true)
                    this@MonitorActivity.viewBinding.viewZoom.setViewClick(true)
                    this@MonitorActivity.viewBinding.viewPanel.setViewClick(true)
                    isFocusMode = true
                    selectDevice(device)
                    // 这里处理重置状态
                    resetState()
                }.showNow(supportFragmentManager, "DeviceListDialog")
            }
            // Outside focus mode, or when the current device is not in the list (indexOf gives -1,
            // so -2), it wraps to the last device. For example, with 3 devices and the current one
            // at index 0, the index becomes -1 and then 2. With an empty list the index is -1, so
            // nothing is selected.
            viewSwitch.ivLeft.setOnClickListener {
                var index = if (isFocusMode) devices.indexOf(currentDevice) - 1 else -1
                if (index < 0) {
                    index = devices.size - 1
                }
                viewLocation.setViewClick(true)
                viewZoom.setViewClick(true)
                viewPanel.setViewClick(true)
                isFocusMode = true
                if (index >= 0) {
                    selectDevice(devices[index])
                    // 这里处理重置状态
                    resetState()
                }
            }
            viewSwitch.ivRight.setOnClickListener {
                // Outside focus mode, or when the current device is missing (-1 + 1), it starts at
                // 0. From the last index it wraps to 0. For example, with 3 devices and the
                // current one at 2, the index becomes 3 and then 0.
                var index = if (isFocusMode) devices.indexOf(currentDevice) + 1 else 0
                if (index >= devices.size) {
                    index = 0
                }
                viewLocation.setViewClick(true)
                viewZoom.setViewClick(true)
                viewPanel.setViewClick(true)
                isFocusMode = true
                selectDevice(devices[index])
                // 这里处理重置状态
                resetState()
            }
        }
    }

    /**
     * 点击分享按钮，显示分享弹窗
     */
    fun showShareDialog() {
        val shareDialog = ShareLocationDialogFragment()
        // Does nothing when no device is selected. A null machineName is sent as an empty string,
        // and the chosen time is sent as the hours parameter.
        shareDialog.setShareListener { shareType: String, time: Int ->
            val device = currentDevice
            device?.let {
                requestShareLink(it.deviceId, it.machineName ?: "", time, shareType)
            }
        }
        shareDialog.showNow(supportFragmentManager, null)
    }

    /**
     * 选中设备，保存并展示该设备的数据
     */
    fun selectDevice(device: Device) {
        // Writes the selection into the session so other screens see it. onDestroy puts back the
        // values captured in savedDevice.
        currentDevice = device
        AppSession.currentDevice = device
        AppSession.deviceStatus = device.carStatusVo
        AppSession.preferenceDeviceId = device.deviceId

        viewBinding.apply {
            device.carStatusVo?.let {
                viewStreet.updateLatLng(LatLng(it.latc, it.lonc))
                viewLocation.setRefreshClick(it)
            }
            // The marker highlight depends on isFocusMode, which is why callers set the flag
            // before calling this method.
            viewMap.clickMarkerInMonitor(device, isFocusMode)
        }
    }

    /**
     * 根据类型切换专注模式，type 为 0 时选中设备
     */
    fun applyDeviceFocus(device: Device?, type: Int) {
        viewBinding.apply {
            // Only type 0 counts as focus. Every other type disables focus mode and the click
            // state of all three map controls, even when a device is passed.
            isFocusMode = type == 0
            viewLocation.setViewClick(type == 0)
            viewZoom.setViewClick(type == 0)
            viewPanel.setViewClick(type == 0)

            if (type == 0 && device != null) {
                selectDevice(device)
            }
        }
    }

    /**
     * 设置刷新视图的宽度
     */
    fun setLoadWidth(width: Int) {
        // Gives clLoad the measured width of llLoad, which is also the distance the loading
        // animations travel.
        viewBinding.clLoad.layoutParams.width = width
    }

    /**
     * 定时器状态回调，刷新设备状态
     */
    override fun onStateChanged(isForeground: Boolean) {
        // Every timer state change triggers a status fetch, whatever value the flag has.
        reloadDevices(isForeground)
    }

    /**
     * Used after switching devices. Cancelling the animator first lets the running-animation check
     * in finishLoading pass, so the bar collapses at once without the success state or the 500 ms
     * delay.
     */
    fun resetState() {
        loadState = UNLOAD
        loadAnimator?.cancel()
        stopRefresh()
        finishLoading(false, false)
    }

    /**
     * 权限回调，获得定位权限后开始定位
     */
    override fun hasPermissions(permission: Int) {
        super.hasPermissions(permission)
        if (permission == 1) {
            viewBinding.viewMap.startLocation(true)
        }
    }

    /**
     * 停止刷新处理
     */
    fun stopRefresh() {
        // Resumes the shared timer and its listener, then cancels both refresh timers. This undoes
        // what startRefreshPolling suspended.
        UploadTimer.getInstance().start(true)
        UploadTimer.getInstance().addStateListener(this)
        refreshTimer?.cancel()
        timeoutTimer?.cancel()
    }

    /**
     * 发送请求分享位置
     */
    fun requestShareLink(
        carId: String,
        machineName: String,
        hours: Int,
        shareType: String
    ) {
        // The server returns the share id as data, and shareViaApp builds the link from it. A
        // response with a null body produces no feedback.
        val params = HashMap<String, Any>()
        params["carId"] = carId
        params["name"] = machineName
        params["hours"] = hours
        PosClient.getPosUrl().addShare(params).enqueue(object : Callback<BaseResponse<String>> {
            override fun onResponse(
                call: Call<BaseResponse<String>>,
                response: Response<BaseResponse<String>>
            ) {
                if (response.body() != null) {
                    if (response.isSuccessful) {
                        shareViaApp(shareType, hours, response.body()?.data)
                    } else {
                        response.body()?.msg?.let { ToastUtils.showShort(it) }
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<String>>, t: Throwable) {
                ToastUtils.showShort(R.string.k5)
            }
        })
    }

    /**
     * 通过 app 去分享
     */
    fun shareViaApp(name: String, timeType: Int, shareId: String?) {
        // The base is the service URL with "/client" removed. The share id and the current
        // device's id are appended as query parameters after the "#/track" fragment, together with
        // fixed maptype, lang and source values.
        val shareUrl = ConstantUrl.serviceUrl.replace("/client", "")
        val shareLink = shareUrl + "#/track?&shareId=" + shareId + "&maptype=" + "2" +
                "&lang=" + "en" + "&carId=" + currentDevice?.deviceId + "&source=" + 1
        // The share type comes from the share dialog. Types other than these three do nothing.
        when (name) {
            "lineLy2" -> {
                try {
                    val uri = Uri.parse(
                        "line://msg/text/" + URLEncoder.encode(
                            getString(R.string.dg) + getString(R.string.eg) + " " + shareLink,
                            "UTF-8"
                        )
                    )
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: java.lang.Exception) {
                    ToastUtils.showShort(R.string.A0)
                    e.printStackTrace()
                }
            }

            "copyLy2" -> {
                TextFormatter.copyToClipboard(this, shareLink)
            }

            "whatsapp" -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    // Restricting the intent to this package makes startActivity throw
                    // ActivityNotFoundException when the app is missing, and the catch block
                    // handles that.
                    intent.setPackage("com.whatsapp")
                    intent.type = "text/plain"
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        currentDevice?.machineName + " " + shareLink
                    )
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    ToastUtils.showShort(R.string.A0)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Views, click listeners and observers are all set up before the first fetch that loadDevices
     * issues.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupClickListeners()
        initObserve()
        loadDevices()
    }

    override fun onDestroy() {
        // Restores the selection from before this screen opened, so devices picked here do not
        // stay selected elsewhere. A missing saved device stores an empty id.
        AppSession.currentDevice = savedDevice
        AppSession.deviceStatus = savedDevice?.carStatusVo
        AppSession.preferenceDeviceId = savedDevice?.deviceId ?: ""
        UploadTimer.getInstance().removeStateListener(this)
        UploadTimer.getInstance().release()
        viewBinding.viewMap.destroy()
        refreshTimer?.cancel()
        timeoutTimer?.cancel()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.viewMap.lowMemory()
    }

    /**
     * clickType 1 centres on the current device and never asks for permission. Other types need a
     * known user location. Type 3 centres on the midpoint between the user and the device: a user
     * at (10, 20) and a device at (12, 24) give (11, 22). When there is no location, or no device
     * status for type 3, permission is requested instead.
     */
    override fun onMapLocationClick(clickType: Int) {
        if (clickType == 1) {
            currentDevice?.carStatusVo?.let {
                viewBinding.viewMap.moveTo(LatLng(it.latc, it.lonc))
            }
            return
        }
        val lastLatLng = AppSession.lastLatLng
        // 移动到当前位置，或当前位置与设备的中点；没有当前位置时请求定位权限
        val moved = if (lastLatLng == null) {
            false
        } else if (clickType != 3) {
            viewBinding.viewMap.moveTo(lastLatLng)
            true
        } else {
            val statusVo = currentDevice?.carStatusVo
            if (statusVo != null) {
                viewBinding.viewMap.moveTo(
                    LatLng(
                        (lastLatLng.latitude + statusVo.latc) / 2,
                        (lastLatLng.longitude + statusVo.lonc) / 2
                    )
                )
                true
            } else {
                false
            }
        }
        if (!moved) {
            requiresLocationPermission()
        }
    }

    override fun onMapLockClick(check: Boolean) {
    }

    override fun onMapRefreshClick() {
        // Stores the pre-refresh pointTime. A later status with a different value is taken to mean
        // the device has reported again.
        lastPointTime = currentDevice?.carStatusVo?.pointTime
        startLoadingTimeout()
    }

    override fun onMapRoadClick(check: Boolean) {
        viewBinding.viewMap.setTrafficEnable(check)
    }

    override fun onMapStreetClick(check: Boolean) {
        viewBinding.apply {
            // Rebuilds the panel's constraints every time. It is placed below the street view when
            // that view is shown, and below another anchor when it is hidden, with the same end
            // constraint in both cases.
            val lp = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            if (check) {
                viewStreet.visibility = View.VISIBLE
                lp.topToBottom = R.id.lq
                lp.endToStart = R.id.W2
            } else {
                viewStreet.visibility = View.GONE
                lp.topToBottom = R.id.C1
                lp.endToStart = R.id.W2
            }
            viewPanel.layoutParams = lp
        }
    }

    override fun onMapTypeClick(check: Boolean) {
        // Checked maps to type 2 and unchecked to type 1.
        viewBinding.viewMap.setMapType(if (check) 2 else 1)
    }

    override fun onMapZoomInClick() {
        viewBinding.viewMap.zoomIn()
    }

    override fun onMapZoomOutClick() {
        viewBinding.viewMap.zoomOut()
    }

    override fun onPause() {
        // Map and street view pause before super.onPause and resume after super.onResume,
        // mirroring the activity lifecycle.
        viewBinding.viewMap.pause()
        viewBinding.viewStreet.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.viewMap.resume()
        viewBinding.viewStreet.resume()
    }

    override fun onStart() {
        super.onStart()
        viewBinding.viewMap.start()
        viewBinding.viewStreet.start()
    }

    override fun onStop() {
        super.onStop()
        viewBinding.viewMap.stop()
        viewBinding.viewStreet.stop()
    }

    /**
     * 刷新失败，显示弹窗
     */
    fun showErrorDialog(fastHide: Boolean = false) {
        // The fast-hide path comes from the command dialog. It cancels only the timeout, and the
        // bar collapses when the user confirms. The other path, used on timeout, collapses the bar
        // first and then shows a dialog whose confirm button has only a label.
        if (fastHide) {
            timeoutTimer?.cancel()
            MessageDialog(this)
                .setTitleVisible(false)
                .setMessage(StringUtils.getString(R.string.Q1))
                .setCancelButtonVisible(false)
                .setConfirm(StringUtils.getString(R.string.T2)) { _, _ ->
                    finishLoading(false, false)
                }
                .setDismissible(false)
                .show()
        } else {
            finishLoading(false, false)
            MessageDialog(this)
                .setTitleVisible(false)
                .setMessage(StringUtils.getString(R.string.Q1))
                .setCancelButtonVisible(false)
                .setConfirmText(StringUtils.getString(R.string.Bk))
                .setDismissible(false)
                .show()
        }
    }

    /**
     * 刷新完成，执行收起动画
     */
    fun finishLoading(isSuccess: Boolean = true, isDelay: Boolean = true) {
        // A call made while an animation is running is dropped. For example, finishing during the
        // 1 s slide in showLoading has no effect.
        if (loadAnimator != null && loadAnimator!!.isRunning) {
            return
        }
        if (isSuccess) {
            viewBinding.apply {
                tvInfo.text = getString(R.string.r9)
                viewLoading.visibility = View.INVISIBLE
                ivOk.visibility = View.VISIBLE
            }
        }
        // Slides llLoad from its measured width back to 0 over 1000 ms. With a width of 300 px,
        // translationX goes from 300 to 0, and the view is then hidden.
        val width = SizeUtils.getMeasuredWidth(viewBinding.llLoad)
        setLoadWidth(width)
        viewBinding.llLoad.translationX = width.toFloat()
        loadAnimator = ObjectAnimator.ofFloat(viewBinding.llLoad, "translationX", width.toFloat(), 0f)
        loadAnimator!!.duration = 1000
        loadAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Returning to UNLOAD here is what allows the next refresh to pass the check in
                // startLoadingTimeout.
                loadState = UNLOAD
                viewBinding.llLoad.visibility = View.GONE
                viewBinding.viewLoading.visibility = View.INVISIBLE
                viewBinding.ivOk.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // The default 500 ms delay leaves the success text and icon visible before the collapse.
        // resetState and the error paths pass false so the collapse starts at once.
        if (isDelay) {
            viewBinding.llLoad.postDelayed({
                loadAnimator?.start()
            }, 500)
        } else {
            loadAnimator?.start()
        }
    }

    /**
     * 刷新当前的设备状态
     */
    fun reloadDevices(fromUser: Boolean) {
        // Results come back through deviceStatusLiveData, which updates the devices and may end an
        // active refresh.
        viewModel.fetchDeviceStatus()
    }

    /**
     * 处理布局动画，开始刷新的时候
     */
    private fun showLoading() {
        // Returning here also skips the command dialog, so a refresh pressed mid-animation shows
        // no dialog.
        if (loadAnimator != null && loadAnimator!!.isRunning) {
            return
        }
        viewBinding.apply {
            llLoad.visibility = View.VISIBLE
            ivOk.visibility = View.INVISIBLE
            tvInfo.text = getString(R.string.na)
            val screenWidth = SizeUtils.getMeasuredWidth(llLoad)
            setLoadWidth(screenWidth)
            // Animates translationX from 0 to the measured width over 1000 ms. Only when it ends
            // does the spinner appear and loadState become LOADING.
            loadAnimator = ObjectAnimator.ofFloat(llLoad, "translationX", 0f, screenWidth.toFloat())
            loadAnimator!!.duration = 1000
            loadAnimator!!.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    viewBinding.viewLoading.visibility = View.VISIBLE
                    loadState = LOADING
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            loadAnimator!!.start()
        }
        showAlarmCommandDialog()
    }

    /**
     * 定位时间有变化时停止刷新
     */
    private fun onPointTimeChanged(lastPointTime: Long) {
        // With no refresh pressed yet, periodic status updates never stop anything.
        if (this.lastPointTime == null) {
            return
        }
        // Any difference from the recorded pointTime ends the refresh. stopRefresh stops polling
        // and resumes the shared timer, and finishLoading shows the success state before
        // collapsing after 500 ms.
        if (this.lastPointTime != lastPointTime) {
            stopRefresh()
            finishLoading()
        }
    }
}
