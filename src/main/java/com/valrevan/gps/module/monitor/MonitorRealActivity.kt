/*
 * Shows one tracked device on a live map and lets the user ask it for a fresh position. Device
 * data arrives through the view model's deviceLiveData: showDevice redraws the marker and street
 * view, and updateLastPointTime compares the new pointTime with the one recorded at the refresh
 * click. A refresh click plays a slide animation, sends a command through AlarmCommandDialog and
 * then polls every 2 s, while a 30 s timeout shows a failure dialog if no newer point arrives.
 * loadState and loadAnimator keep these steps from overlapping, and the UploadTimer listener is
 * detached while polling runs. Fences are drawn once the map loads, and share links are sent to
 * other apps.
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
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.databinding.ActivityMonitorRealBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.MapConverters
import com.valrevan.gps.util.ShareLocationDialogFragment
import com.valrevan.gps.util.TextFormatter
import com.valrevan.gps.util.UploadTimer
import com.valrevan.gps.util.findFragmentActivity
import com.valrevan.gps.widget.MapLocationView
import com.valrevan.gps.widget.MapPanelView
import com.valrevan.gps.widget.MapZoomView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

class MonitorRealActivity : BaseActivity<ActivityMonitorRealBinding>(ActivityMonitorRealBinding::inflate),
    View.OnClickListener, MapPanelView.MapCallBack, MapZoomView.MapCallBack, MapLocationView.MapCallBack,
    UploadTimer.StateListener {
    /**
     * Supplies deviceLiveData and the queryDevice and sendCommand calls that every refresh path
     * goes through.
     */
    private val viewModel: BaseApiViewModel by viewModels()
    /**
     * Shared by startLoading and animateLoad; both return at once while it is running, so one
     * slide is never cut off by the other.
     */
    private var loadAnimator: Animator? = null
    /**
     * The pointTime recorded at the refresh click. It stays null until the first click, so device
     * updates before that never count as a completed refresh.
     */
    private var lastPointTime: Long? = null
    /**
     * Starts from the session's device and is replaced by each showDevice call, so refresh,
     * location moves and sharing use the latest data.
     */
    private var device: Device? = AppSession.currentDevice
    private var timeoutTimer: CountDownTimer? = null // 长时间未刷新弹框
    private var refreshTimer: CountDownTimer? = null // 命令发送成功后定时刷新

    /**
     * Set to 2 only when startLoading's slide ends and back to 1 when animateLoad's slide ends;
     * startTimeoutRefresh acts only at 1.
     */
    private var loadState = 1 // 1-空闲  2-等待位置更新

    /**
     * initView registers this activity as an UploadTimer listener before initData starts the
     * timer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initClick()
        initObserve()
        initData()
    }

    private fun initData() {
        UploadTimer.instance.start(true) // 计时器
        // Sends the state command once as the screen opens, with no dialog.
        fetchAlarmCommand()
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        viewBinding.viewPanel.setMapCallBack(this)
        viewBinding.viewZoom.setMapCallBack(this)
        viewBinding.viewLocation.setMapCallBack(this)
    }

    private fun initObserve() {
        // Failed results are dropped by getOrNull, but the progress indicator is hidden for every
        // result. Only successful data reaches the marker and the pointTime check.
        viewModel.deviceLiveData.observe(this) {
            hideProgress()
            it.getOrNull()?.let { d ->
                showDevice(d)
                d.carStatusVo?.pointTime?.run {
                    updateLastPointTime(this)
                }
            }
        }

        EventBus.observeAction(this, "street_event") {
            // 关闭街景
            viewBinding.viewPanel.closStreet()
        }
    }

    private fun initView() {
        viewBinding.apply {
            // Type 0 redraws the device marker, and the listener assumes a non-null device in that
            // case. Type 6 enables clicks on the location and panel views, and every other type
            // disables them.
            viewMap.listener = MarkerEventListener { device, type ->
                if (type == 0) {
                    showDevice(device!!)
                }

                viewLocation.setViewClick(type == 6)
                viewPanel.setViewClick(type == 6)
            }
            // Fences are requested only after the map reports it has loaded, and the map is then
            // zoomed to level 16.
            viewMap.loadedCallback = MapLoadedCallback {
                loadFences()
                viewMap.zoomTo(16f)
            }
            viewZoom.setMenuVisibility(true)
            ivBack.setOnClickListener(this@MonitorRealActivity)
            ivShare.setOnClickListener(this@MonitorRealActivity)
            btnStartPet.setOnClickListener(this@MonitorRealActivity)
        }
        // Location starts here only if permission is already held; a later grant starts it from
        // hasPermissions with true.
        if (hasLocationPermission()) {
            viewBinding.viewMap.startLocation(false)
        }
        UploadTimer.instance.addStateListener(this)
    }

    /**
     * Example: a click records 1000. A response with pointTime 1000 does nothing, while 1060
     * cancels the poll and timeout and plays the success slide. Before any click nothing happens.
     */
    private fun updateLastPointTime(time: Long) {
        if (lastPointTime != null && lastPointTime != time) {
            cancelTimers()
            animateLoad() // 获取到新数据
        }
    }

    /**
     * With isFastHide true, the command dialog reported failure: the timeout is cancelled and the
     * bar slides back only after the user confirms. With false, the 30 s timeout has passed: the
     * bar slides back at once and the dialog has no action. Neither dialog can be dismissed
     * without its button.
     */
    private fun showConfirmDialog(isFastHide: Boolean = false) {

        if (isFastHide) {
            timeoutTimer?.cancel()
            MessageDialog(this)
                .setTitleVisible(false)
                .setMessage(StringUtils.getString(R.string.send_location_command_unsuccessful))
                .setCancelButtonVisible(false)
                .setConfirm(StringUtils.getString(R.string.dismiss)) { _, _ ->
                    animateLoad(false, false)
                }
                .setDismissible(false)
                .show()
        } else {
            animateLoad(false, false)
            // 超时未刷新提示
            MessageDialog(this)
                .setTitleVisible(false)
                .setMessage(StringUtils.getString(R.string.send_location_command_unsuccessful))
                .setCancelButtonVisible(false)
                .setDismissible(false)
                .setConfirm(StringUtils.getString(R.string.confirm))
                .show()
        }
    }

    /**
     * Animates translationX from the bar's measured width back to 0 over 1 s and then hides the
     * bar and resets loadState to 1. isSuccess switches the text and icons to the completed state
     * first, and isDelay holds the start for 500 ms. The failure paths pass false for both, so the
     * in-progress text stays and the slide starts at once.
     */
    private fun animateLoad(isSuccess: Boolean = true, isDelay: Boolean = true) {
        if (loadAnimator?.isRunning == true) return
        if (isSuccess) {
            viewBinding.tvInfo.text = getString(R.string.position_update_completed)
            viewBinding.viewLoading.visibility = View.INVISIBLE
            viewBinding.ivOk.visibility = View.VISIBLE
        }
        // The measured width is also written to clLoad's width, so the container matches the bar
        // it animates.
        val width = SizeUtils.getMeasuredWidth(viewBinding.llLoad)
        setLoadWidth(width)
        viewBinding.llLoad.translationX = width.toFloat()
        loadAnimator = ObjectAnimator.ofFloat(viewBinding.llLoad, "translationX", width.toFloat(), 0F)
        loadAnimator?.run {
            duration = 1000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    loadState = 1
                    viewBinding.llLoad.visibility = View.GONE
                    viewBinding.viewLoading.visibility = View.INVISIBLE
                    viewBinding.ivOk.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        if (isDelay) {
            viewBinding.llLoad.postDelayed({ loadAnimator?.start() }, 500)
        } else {
            loadAnimator?.start()
        }
    }

    /**
     * Shows the bar and animates translationX from 0 to its width over 1 s. The spinner appears
     * and loadState becomes 2 only when this slide ends.
     */
    private fun startLoading() {
        if (loadAnimator?.isRunning == true) return
        viewBinding.llLoad.visibility = View.VISIBLE
        viewBinding.ivOk.visibility = View.INVISIBLE
        viewBinding.tvInfo.text = getString(R.string.location_information_being_updated)
        val width = SizeUtils.getMeasuredWidth(viewBinding.llLoad)
        setLoadWidth(width)
        LogUtils.e("width:$width")
        loadAnimator = ObjectAnimator.ofFloat(viewBinding.llLoad, "translationX", 0F, width.toFloat())
        loadAnimator?.run {
            duration = 1000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    viewBinding.viewLoading.visibility = View.VISIBLE
                    loadState = 2
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        loadAnimator?.start()

        // The command dialog opens at once, at the same time as the slide, not after it ends.
        showAlarmDialog()
    }

    /**
     * If carStatusVo is null, only the marker is redrawn and the street view and location panel
     * keep their old values.
     */
    private fun showDevice(device: Device) {
        this.device = device
        viewBinding.apply {
            device.carStatusVo?.run {
                viewStreet.updateLatLng(LatLng(latc, lonc))
                viewLocation.setRefreshClick(this) // 更新设备
            }
            viewMap.createMarker(device)
        }
    }

    /**
     * Changes the width field on the existing layout params object; no new params are set.
     */
    private fun setLoadWidth(width: Int) {
        val layoutParams = viewBinding.clLoad.layoutParams
        layoutParams.width = width
    }

    /**
     * 点击刷新  更新UI与命令发送成功逻辑一致 等待30s后还没刷新出来则认为超时
     */
    private fun startTimeoutRefresh() {
        // Clicks while waiting (state 2) are ignored. A second click during the first 1 s slide
        // still passes, because the state is still 1: startLoading then returns early, but the 30
        // s timeout restarts.
        if (1 == loadState) {
            startLoading()
            timeoutTimer?.cancel()
            // The 1 s ticks are unused. On finish the poll is cancelled and the non-fast failure
            // dialog is shown.
            timeoutTimer = object : CountDownTimer(30 * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    cancelTimers()
                    showConfirmDialog()
                }
            }
            timeoutTimer?.start()
        }
    }

    /**
     * 30s 内不断调用接口查看位置数据是否更新
     *
     */
    private fun startRefreshTimer() {
        // The timer ticks about every 2 s for 30 s, about 15 device queries. Each result goes
        // through the observer, where a changed pointTime ends the refresh.
        refreshTimer = object : CountDownTimer(30 * 1000L, 2000) {
            override fun onFinish() {
                // Polling ended without a newer point, so periodic UploadTimer refreshes resume.
                UploadTimer.instance.addStateListener(this@MonitorRealActivity)
            }

            override fun onTick(millisUntilFinished: Long) {
                viewModel.queryDevice()
            }
        }
        refreshTimer?.start()
        // The listener is detached after the poll starts, so UploadTimer does not add its own
        // queries while polling runs.
        UploadTimer.instance.removeStateListener(this)
    }

    /**
     * Uses entry 5 of the state commands for the cached version. If the list or that entry is
     * null, no dialog appears and only the 30 s timeout can end the wait. Result 4 starts polling,
     * and any other result shows the failure dialog at once.
     */
    private fun showAlarmDialog() {
        DeviceCommandMapper.buildStateCommands(AppSession.cacheVersion)?.run {
            val command = this[5] as String?
            command?.let {
                AlarmCommandDialog
                    .newInstance(it, null) { state ->
                        if (state == 4) {
                            startRefreshTimer()
                        } else {
                            showConfirmDialog(true)
                        }
                    }
                    .hideToast()
                    .hideFailTips()
                    .hideLoadingView()
                    .showNow(supportFragmentManager, "AlarmCommandDialog")
            }
        }
    }

    /**
     * Reattaches the UploadTimer listener that startRefreshTimer removed, then stops both
     * countdowns.
     */
    private fun cancelTimers() {
        UploadTimer.instance.addStateListener(this)
        refreshTimer?.cancel()
        timeoutTimer?.cancel()
    }

    /**
     * Each UploadTimer state change runs a device query, and the result arrives through the
     * deviceLiveData observer.
     */
    override fun onStateChanged(isEnable: Boolean?) {
        refreshData(isEnable!!)
    }

    override fun hasPermissions(permission: Int) {
        super.hasPermissions(permission)
        // Only permission code 1 starts location tracking; other codes get just the base class
        // handling.
        if (permission == 1) {
            viewBinding.viewMap.startLocation(true)
        }
    }

    /**
     * Asks for the device again. The result comes back through the deviceLiveData observer, not as
     * a return value.
     */
    fun refreshData(fromUser: Boolean) {
        viewModel.queryDevice()
    }

    /**
     * 获取设备的所有围栏并在地图中显示
     */
    fun loadFences() {
        // carId comes from the saved device id preference and mapType from the session's app
        // version.
        val params: MutableMap<String?, Any?> = HashMap()
        params["carId"] = AppSession.preferenceDeviceId
        params["mapType"] = AppSession.appVersion
        PosClient.getPosUrl().getFenceList(params)
            .enqueue(object : Callback<BaseResponse<List<FenceManager?>?>?> {
                override fun onResponse(
                    call: Call<BaseResponse<List<FenceManager?>?>?>,
                    response: Response<BaseResponse<List<FenceManager?>?>?>
                ) {
                    // A null body or a non-2xx response draws nothing, and network failures are
                    // ignored. Fences not bound to the car are skipped, type 0 is drawn as a
                    // circle, type 1 as a polygon, and other types are skipped. The loop is inside
                    // the try, so an exception stops all fences after the one that threw.
                    if (response.body() == null || !response.isSuccessful) return
                    try {
                        response.body()?.data?.let {
                            for (fenceManager in it) {
                                if (!fenceManager!!.boundCar) continue
                                if (fenceManager.type == 0) {
                                    drawCircleFence(fenceManager)
                                } else if (1 == fenceManager.type) {
                                    drawPolygonFence(fenceManager)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(
                    call: Call<BaseResponse<List<FenceManager?>?>?>,
                    t: Throwable
                ) {
                }
            })
    }

    /**
     *   绘制圆形围栏
     * @param fenceManager
     */
    fun drawCircleFence(fenceManager: FenceManager) {
        // Stroke and fill use the same colour. If points is empty or cannot be parsed, the circle
        // is created without a centre being set. Nothing is drawn when the map has no options
        // factory.
        viewBinding.run {
            val options = viewMap.optionsFactory?.circleOptions()
            if (options != null) {
                options.setRadius(fenceManager.radius)
                options.setStroke(2, ColorUtils.getColor(R.color.colorId48))
                options.setFillColor(ColorUtils.getColor(R.color.colorId48))
                if (!TextUtils.isEmpty(fenceManager.points)) {
                    val latLng = MapConverters.parseLatLng(fenceManager.points)
                    if (latLng != null) {
                        options.setCenter(latLng)
                    }
                }
                viewMap.createCircle(options)
            }
        }
    }

    /**
     * 绘制多边形围栏
     * @param fenceManager
     */
    fun drawPolygonFence(fenceManager: FenceManager) {
        // An empty or unparsable point list draws nothing. The polyline options are passed to
        // createPolygonReturn to draw the outline.
        val latLngs = MapConverters.parseLatLngList(fenceManager.points)
        if (!CollectionUtils.isEmpty(latLngs)) {
            val options = viewBinding.viewMap.optionsFactory?.polylineOptions()
            if (options != null) {
                options.setColor(ColorUtils.getColor(R.color.colorId48))
                options.setStroke(2, ColorUtils.getColor(R.color.colorId48))
                options.setPositions(latLngs)
                viewBinding.viewMap.createPolygonReturn(options)
            }
        }
    }

    /**
     * If the device or its status is null, the recorded time is null, and updateLastPointTime
     * never reports success; only the timeout can end the wait.
     */
    override fun onMapRefreshClick() {
        val status = device?.carStatusVo
        lastPointTime = status?.pointTime
        startTimeoutRefresh()
    }

    override fun onMapLockClick(isLock: Boolean) {

    }

    /**
     * Type 1 does nothing when the device has no status. All types other than 1 and 3 move to the
     * phone's position. Midpoint example: phone at (10.0, 20.0) and device at (10.2, 20.4) gives
     * (10.1, 20.2).
     */
    override fun onMapLocationClick(type: Int) {
        // 1-移到设备位置  3-移到设备与当前位置的中点  其他-移到当前位置
        when (type) {
            1 -> {
                device?.carStatusVo?.run { viewBinding.viewMap.moveTo(LatLng(latc, lonc)) }
            }

            else -> {
                val ll = AppSession.lastLatLng
                var succeed = false
                if (ll != null) {
                    if (type == 3) {
                        device?.carStatusVo?.run {
                            val latLng =
                                LatLng((ll.latitude + this.latc) / 2, (ll.longitude + this.lonc) / 2)
                            viewBinding.viewMap.moveTo(latLng)
                            succeed = true
                        }
                    } else {
                        viewBinding.viewMap.moveTo(ll)
                        succeed = true
                    }
                }
                // Reached when there is no last phone position, or for type 3 when the device has
                // no status; location permission is then requested.
                if (!succeed) {
                    requiresLocationPermission()
                }
            }
        }
    }

    override fun onMapZoomInClick() {
        viewBinding.viewMap.zoomIn()
    }

    override fun onMapZoomOutClick() {
        viewBinding.viewMap.zoomOut()
    }

    override fun onMapTypeClick(isMapType: Boolean) {
        // Maps the toggle to map type 2 when on and 1 when off.
        viewBinding.viewMap.setMapType(if (isMapType) 2 else 1)
    }

    override fun onMapRoadClick(isRoad: Boolean) {
        viewBinding.viewMap.setTrafficEnable(isRoad)
    }

    /**
     * Replaces the panel's layout params with new WRAP_CONTENT params, so any constraint not set
     * here is dropped. When shown, the panel sits below the street view; when hidden, below
     * panel_top_anchor. In both cases its end is tied to panel_end_anchor.
     */
    override fun onMapStreetClick(isShow: Boolean) {
        viewBinding.run {
            val params = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (isShow) {
                viewStreet.visibility = View.VISIBLE
                params.topToBottom = R.id.view_street
                params.endToStart = R.id.panel_end_anchor
            } else {
                viewStreet.visibility = View.GONE
                params.topToBottom = R.id.panel_top_anchor
                params.endToStart = R.id.panel_end_anchor
            }
            viewPanel.layoutParams = params
        }
    }

    /**
     * The map and street views are paused before the activity's own pause and resumed after its
     * resume.
     */
    override fun onPause() {
        viewBinding.viewMap.pause()
        viewBinding.viewStreet.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.viewMap.resume()
        viewBinding.viewStreet.resume()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        viewBinding.viewMap.lowMemory()
    }

    /**
     * Detaches and releases UploadTimer and cancels both countdowns, so no query or dialog fires
     * after the screen is gone.
     */
    override fun onDestroy() {
        UploadTimer.instance.removeStateListener(this)
        UploadTimer.instance.release()
        viewBinding.viewMap.destroy()
        refreshTimer?.cancel()
        timeoutTimer?.cancel()
        super.onDestroy()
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

    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.ivBack.id -> finish()
            viewBinding.ivShare.id -> { /* 分享 */
                showShareDialog()
            }
            viewBinding.btnStartPet.id -> {
                // Hands the fixed function code -15 to the dispatcher.
                DeviceFunctionDispatcher.openFunction(findFragmentActivity(), -15)
            }
        }
    }

    /**
     * 发送报警指令
     */
    fun fetchAlarmCommand() {
        DeviceCommandMapper
            .buildStateCommands(AppSession.cacheVersion)
            ?.run {
                val command = this[5] as String?
                command?.let {
                    viewModel.sendCommand(it, null)
                }
            }
    }

    /**
     * If device is null when a choice is made, nothing is requested. The chosen hours are passed
     * on as timeType.
     */
    private fun showShareDialog() {
        ShareLocationDialogFragment()
            .apply {
                setShareListener { type, hours ->
                    device?.apply {
                        requestShareLink(this.deviceId, this.machineName, hours, type)
                    }
                }
            }
            .showNow(supportFragmentManager, null)
    }

    private fun requestShareLink(carId: String, machineName: String?, timeType: Int, type: String) {
        val params: MutableMap<String?, Any?> = HashMap()
        params["carId"] = carId
        params["name"] = machineName
        params["hours"] = timeType

        // Only ret == 1 counts as success, and its data is used as the share id. Other codes show
        // the server message if one exists, and a null body is ignored.
        PosClient.getPosUrl().addShare(params).enqueue(object : Callback<BaseResponse<String>> {
            override fun onFailure(call: Call<BaseResponse<String>>, t: Throwable) {
                ToastUtils.showShort(R.string.share_request_failed)
            }

            override fun onResponse(
                call: Call<BaseResponse<String>>,
                response: Response<BaseResponse<String>>
            ) {
                try {
                    val response1 = response.body()
                    if (response1 != null) {
                        if (response1.ret == 1) {
                            shareToApp(type, response1.data)
                        } else {
                            response1.msg?.let { ToastUtils.showShort(it) }
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message)
                }
            }
        })
    }

    fun shareToApp(name: String, shareId: String?) {
        val result = ConstantUrl.serviceUrl.replace("/client", "")
        val url =
            result + "#/track?&shareId=" + shareId + "&maptype=" + 2 + "&lang=" + "en" + "&carId=" + device?.deviceId + "&source=" + 1
        when (name) {
            "lineLy2" -> try {
                val shareLink =
                    getString(R.string.line_share_title) + getString(R.string.line_share_content)
                val imageUrl = "line://msg/text/" + URLEncoder.encode(shareLink, "UTF-8")
                // If no app handles the URI, the exception is caught and a failure toast is shown.
                startActivity(Intent("android.intent.action.VIEW", Uri.parse(imageUrl)))
            } catch (e: Exception) {
                ToastUtils.showShort(R.string.share_app_failed)
                e.printStackTrace()
            }

            "copyLy2" -> {
                TextFormatter.copyToClipboard(this, url)
            }

            "whatsapp" -> {
                try {
                    val intent = Intent("android.intent.action.SEND")
                    // The send intent is limited to WhatsApp's package; if it is not installed,
                    // startActivity throws and the catch below shows a toast.
                    intent.setPackage("com.whatsapp")
                    intent.type = "text/plain"
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        device?.machineName.toString() + " " + url
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showShort(R.string.share_app_failed)
                    e.printStackTrace()
                }
            }
        }
    }


}
