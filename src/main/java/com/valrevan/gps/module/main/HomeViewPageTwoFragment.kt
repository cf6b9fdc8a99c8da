/*
 * Shows the tracked device on a map and runs a manual location refresh behind a sliding loading
 * panel. The host pushes each fresh Device into updateDevice, which stores it and redraws the
 * marker, safety badge, signal views and fence lookup. A refresh goes onClick → startRefresh →
 * showLoadingPanel → expandLoadingPanel, which sends a locate command or opens a command dialog; a
 * successful command starts polling through the activity-scoped view model. The refresh ends when
 * checkPointTimeChanged sees a new fix time, or when the 45-second timeout fires; then
 * showLoadResult plays the closing animation. loadState, loadingAnimator and the two timers are
 * shared by these steps and by the animator listeners.
 */
package com.valrevan.gps.module.main

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.annotation.RequiresPermission
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseMapFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.databinding.LayoutHomeViewPageTwoBinding
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.module.main.screen.VirtualDeviceBindingDialog
import com.valrevan.gps.module.pet.PetInfoDetailActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.ThrottleGate
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles its own refresh, locate and close-status clicks; the host drives it through
 * updateDevice, toggleLocateMode, queryFence and requestDeviceDetail.
 */
class HomeViewPageTwoFragment :
    BaseMapFragment<LayoutHomeViewPageTwoBinding>(LayoutHomeViewPageTwoBinding::inflate),
    OnItemClickListener,
    View.OnClickListener {

    companion object

    /**
     * Set true only in onMapStatusChanged; updateDeviceLocation returns early until then, and
     * onMapStatusChanged replays the stored device so updates received earlier still reach the
     * map.
     */
    private var isViewReady: Boolean = false

    /**
     * Fragment-scoped model whose fence and command results are observed in observeViewModel; the
     * JvmName keeps this getter from clashing on the JVM with the private getViewModel() function,
     * which has the same signature.
     */
    @get:JvmName("viewModelValue")
    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * Activity-scoped model; startPollTimer queries the device through it so the result reaches
     * whoever observes the activity's model, which in turn calls updateDevice.
     */
    private val hostViewModel by activityViewModels<BaseApiViewModel>()
    /**
     * Latest device given to updateDevice; null means no device, and most readers here fall back
     * to offline or default values.
     */
    private var device: Device? = null

    /**
     * The single current panel animator; each phase replaces it, and several methods check
     * isRunning so a new phase does not start over a running one.
     */
    private var loadingAnimator: Animator? = null

    /**
     * Only fences whose boundCar flag is set, filled by fetchFenceList; hasNoFences instead
     * reflects the unfiltered list.
     */
    private var fenceList = listOf<FenceManager>()
    /**
     * Fix time captured when refresh is tapped; stays null until the first refresh, so updates
     * before any refresh never end one.
     */
    private var lastPointTime: Long? = null
    /**
     * Poll timer from startPollTimer, distinct from the 45-second timeout timer below.
     */
    private var refreshTimer: CountDownTimer? = null
    private var timeoutTimer: CountDownTimer? = null
    private var hasNoFences = false
    private var hasNoBoundFences = false
    /**
     * First fence of the last fence query, reused by updateDevice when redrawing the safety badge.
     */
    private var currentFence: FenceManager? = null
    private var currentFenceId: String? = null
    /**
     * Counts timeout ticks, which are one second apart, so it roughly equals seconds since the
     * refresh started; reset on each start and in stopTimers.
     */
    private var tickCount = 0
    private var lastDevice: Device? = null

    /**
     * 是否为特殊型号（机型 194、340），updateDevice 时会被覆盖
     */
    private var isSpecialModel: Boolean =
        PreferenceStore.getInt("machine_type", 341) == 194 || AppSession.getMachineType() == 340

    /**
     * 是否高级版用户
     */
    private val isPremium: Boolean = AppUtils.isPremiumUser()

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs first so location starts before listeners and observers are attached;
        // observeViewModel needs viewLifecycleOwner, which exists only from this point.
        initView()
        registerLocationListeners()
        observeViewModel()
    }

    /**
     * Either 1 or 2; toggleLocateMode flips it each call between centering on the device and
     * centering on the stored map center.
     */
    private var locateMode = 1

    private fun initView() {
        // Without permission, location starts later from hasPermissions when code 1 is granted.
        if (hasLocationPermission()) {
            startLocation(false)
        }
        // The loading panel stays hidden until showLoadingPanel makes it visible.
        viewBinding.llLoad.visibility = View.GONE
    }

    private fun registerLocationListeners() {
        viewBinding.btnRefresh.setOnClickListener(this)
        viewBinding.btnLocated.setOnClickListener(this)
        viewBinding.ivCloseStatus.setOnClickListener(this)
    }

    /**
     * Returns true when the binding overlay was shown so callers abandon their action. The overlay
     * appears at once with a null url; the coroutine fills it in afterwards, falling back to
     * ConstantUrl.TaobaoLink() when the fetch yields null. The coroutine is tied to the view
     * lifecycle.
     */
    private fun checkAndShowBindingDialog(): Boolean {
        if (!this.shouldShowBindingDialog())
            return false
        else {
            val dialog = showComposeDialog()
            viewLifecycleOwner.lifecycleScope.launch {
                val link = NetworkApi.getTaobaoLink().getOrNull()//获取链接
                dialog.value = link?.url ?: ConstantUrl.TaobaoLink()
            }
            return true
        }
    }

    /**
     * Overlays a ComposeView on the activity's content root and returns the MutableState the
     * composable reads, so writing it later recomposes the dialog. If context or root is missing,
     * nothing is shown, but checkAndShowBindingDialog still returns true.
     */
    private fun showComposeDialog(): MutableState<String?> {
        val url = mutableStateOf<String?>(null)
        val context = context ?: return url
        val root = requireHostActivity()?.findViewById<ViewGroup>(android.R.id.content) ?: return url
        val view = ComposeView(context, null, 0).apply {
            setContent {
                VirtualDeviceBindingDialog(url.value) {
                    disposeDialog(this, root)
                }
            }
        }
        // -1 is MATCH_PARENT, so the overlay covers the whole content area.
        root.addView(view, ViewGroup.LayoutParams(-1, -1))
        return url
    }

    private fun disposeDialog(view: ComposeView, root: ViewGroup) {
        // Disposing the composition before detaching releases it; removing the view alone closes
        // the overlay visually.
        view.disposeComposition()
        root.removeView(view)
    }


    /**
     * These annotations pass the Bluetooth permission and API level requirement on to callers
     * under lint.
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH_CONNECT)
    @RequiresApi(Build.VERSION_CODES.S)
    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.btnRefresh.id -> {
                // Taps while ThrottleGate reports throttled do nothing; the binding check runs
                // before the network check, so an unbound device sees the overlay even offline.
                if (!ThrottleGate.isThrottled()) {
                    if (checkAndShowBindingDialog()) {
                        return
                    }
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(StringUtils.getString(R.string.ab))
                        return
                    }
                    AnalyticsTracker.trackClick("mapFullscreen_page_refresh_click")
                    // Capturing the current fix time lets checkPointTimeChanged spot the new fix;
                    // with no device this stays null and only the timeout can end the refresh.
                    this.lastPointTime = device?.carStatusVo?.pointTime
                    startRefresh()
                }
            }

            viewBinding.ivCloseStatus.id -> {
                viewBinding.tvSafetyStatus.visibility = View.GONE
                viewBinding.ivCloseStatus.visibility = View.GONE
            }

            viewBinding.btnLocated.id -> {
                if (checkAndShowBindingDialog()) {
                    return
                }
                AnalyticsTracker.trackClick("Map_homepage_navigation")
                DeviceFunctionDispatcher.openFunction(requireHostActivity(), -1)
            }
        }
    }

    /**
     * A non-null mode overrides the stored one before acting. Example: mode 1 centers on the
     * latc/lonc pair and stores 2, so a following toggleLocateMode(null) requests location
     * permission, centers on AppSession's map center and stores 1.
     */
    fun toggleLocateMode(mode: Int?) {
        mode?.let {
            locateMode = mode
        }
        if (locateMode == 1) {
            device?.carStatusVo?.let { carState ->
                moveTo(LatLng(carState.latc, carState.lonc))
            }
            locateMode = 2
        } else {
            requestLocationPermissions()
            val center = AppSession.getMapCenter()
            center?.let {
                moveTo(it)
            }
            locateMode = 1
        }
    }

    /**
     * Permission code 1 starts location, the same call initView makes when permission already
     * exists.
     */
    override fun hasPermissions(permission: Int) {
        super.hasPermissions(permission)
        if (permission == 1) {
            startLocation(false)
        }
    }

    private var isFull = false

    /**
     * Marks the map ready, applies map type (2 when isFull, else 1) and traffic settings, restarts
     * location if allowed, then redraws any device that arrived before the map was ready.
     */
    override fun onMapStatusChanged() {
        super.onMapStatusChanged()
        isViewReady = true
        setMapType(if (isFull) 2 else 1)
        setTrafficEnable(isTrackingEnabled)
        if (hasLocationPermission())
            startLocation(false)
        device?.let {
            this.updateDeviceLocation(it)
        }
    }

    /**
     * Passed as true only to the first showDeviceMarker call, then cleared by both the
     * invalid-location and geocode paths.
     */
    private var isFirstLocate: Boolean = true
    override val mapContainer: ViewGroup get() = viewBinding.viewMap

    /**
     * 更新设备位置信息
     */
    private fun updateDeviceLocation(device: Device) {
        if (!isViewReady)
            return
        // Refresh is enabled only while AppUtils reports the device online.
        this.viewBinding.btnRefresh.isEnabled = AppUtils.isDeviceOnline(device)
        // Without a usable coordinate, reverse geocoding is skipped and the marker gets the
        // default address and no time.
        if (!hasValidLocation(device)) {
            //无效坐标时的处理
            val defaultAddress = StringUtils.getString(R.string.Q1)
            this.showDeviceMarker(device, isFirstLocate, defaultAddress, null, device.carStatusVo?.pointType ?: 0)
            this.isFirstLocate = false
            return
        }
        this.requestAddress(device)
    }

    /**
     * 请求地址并更新UI
     */
    private fun requestAddress(device: Device) {
        // Geocoding is asynchronous; isFirstLocate is read when the callback runs, not when the
        // request is made.
        val status = device.carStatusVo ?: return
        AppUtils.reverseGeocode(
            LatLng(
                status.latc,
                status.lonc,
                status.lat,
                status.lon,
            )
        ) { address ->
            val time = DateUtils.formatTime(status.pointTime)
            this.showDeviceMarker(device, isFirstLocate, address, time, device.carStatusVo?.pointType ?: 0)
            this.isFirstLocate = false
        }
    }

    /**
     * 是否有效坐标
     */
    fun hasValidLocation(device: Device): Boolean {
        val status = device.carStatusVo ?: return false
        return status.lat != 0.0 || status.lon != 0.0 || status.latc != 0.0 || status.lonc != 0.0
    }

    private fun startRefresh() {
        // loadState is 2 from the end of the opening animation until HideLoadingAnimatorListener
        // resets it, so taps during a running refresh are ignored.
        if (loadState == 1) {
            showLoadingPanel()
            timeoutTimer?.cancel()
            tickCount = 0

            //开始加载
            timeoutTimer = object : CountDownTimer(45000, 1000) {

                override fun onFinish() {
                    // 加载成功的情况已经处理，这里只有超时才会执行
                    showLoadResult(isSuccess = false)
                    // Stops the poll timer too, so no queries continue after the timeout.
                    refreshTimer?.cancel()
                }

                override fun onTick(millisUntilFinished: Long) {
                    tickCount++
                    when {
                        // The weak-GPS condition is re-read each tick from the current device, so
                        // the message set can switch partway through a refresh.
                        device?.carStatusVo?.gpsIsWeek == true && !isSpecialModel && isPremium -> {
                            when (tickCount) {
                                10 -> showLoadingMessage(StringUtils.getString(R.string.N7))
                                25 -> showLoadingMessage(StringUtils.getString(R.string.O7))
                            }
                        }

                        else -> {
                            when (tickCount) {
                                10 -> showLoadingMessage(StringUtils.getString(R.string.E7))
                                25 -> showLoadingMessage(StringUtils.getString(R.string.F7))
                            }
                        }
                    }

                }
            }
            when {
                // Same condition as showAlarmCommandDialog, so the opening text matches the
                // command path taken.
                device?.carStatusVo?.gpsIsWeek == true && !isSpecialModel && isPremium -> showLoadingText(StringUtils.getString(R.string.M7))

                else -> showLoadingText(StringUtils.getString(R.string.D7))
            }
            timeoutTimer?.start()

        }
    }

    private fun setLoadWidth(width: Int) {
        viewBinding.clLoad.layoutParams.width = width
    }

    /**
     * Measuring is posted so it runs after the new text has been applied to the view.
     */
    private fun showLoadingText(text: String) {
        viewBinding.tvInfo.text = text
        val infoParams = viewBinding.tvInfo.layoutParams
        infoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        viewBinding.tvInfo.layoutParams = infoParams

        viewBinding.clLoad.post {
            refreshLoadingAnimation()
        }
    }

    /**
     * Re-measures the panel for its new text and resizes the container. If the opening animation
     * is still running, it restarts from the current offset. Example: width 300, offset 120 gives
     * remaining 0.6 and 600 ms, clamped to 100–1000 ms. A visible, idle panel jumps straight to
     * the new width.
     */
    private fun refreshLoadingAnimation() {
        val clParams = viewBinding.clLoad.layoutParams
        clParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        viewBinding.clLoad.layoutParams = clParams

        viewBinding.llLoad.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

        // UNSPECIFIED specs let the views report their natural width regardless of current layout
        // params.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        viewBinding.tvInfo.measure(widthSpec, heightSpec)
        viewBinding.llLoad.measure(widthSpec, heightSpec)

        val newWidth = viewBinding.llLoad.measuredWidth

        val targetClParams = viewBinding.clLoad.layoutParams
        targetClParams.width = newWidth
        viewBinding.clLoad.layoutParams = targetClParams

        if (loadingAnimator != null && loadingAnimator?.isRunning == true) {
            try {
                val currentTranslationX = viewBinding.llLoad.translationX
                // Cancelling a running animator also sends onAnimationEnd to its listener, so the
                // old listener's end state is applied here as well.
                loadingAnimator?.cancel()

                val maxTranslation = newWidth.toFloat()
                // 剩余位移比例决定动画时长
                val remaining = (Math.abs(maxTranslation - currentTranslationX) / Math.max(1f, maxTranslation))
                    .coerceIn(0f, 1f)
                val duration = (1000L * remaining).toLong()
                val adjustedDuration = duration.coerceIn(100L, 1000L)

                loadingAnimator =
                    ObjectAnimator.ofFloat(viewBinding.llLoad, "translationX", currentTranslationX, maxTranslation).apply {
                        this.duration = adjustedDuration
                    }

                loadingAnimator?.addListener(ShowErrorAnimatorListener(this))
                loadingAnimator?.start()
            } catch (e: Exception) {
                viewBinding.llLoad.translationX = newWidth.toFloat()
                viewBinding.viewLoading.visibility = View.VISIBLE
                loadState = 2
            }
        } else if (viewBinding.llLoad.visibility == View.VISIBLE) {
            viewBinding.llLoad.translationX = newWidth.toFloat()
        }

        // Requests layout so the changed widths take effect.
        viewBinding.tvInfo.requestLayout()
        viewBinding.llLoad.requestLayout()
        viewBinding.clLoad.requestLayout()
    }

    /**
     * Starts whichever animator is current when it runs; showLoadResult's delayed post relies on
     * this.
     */
    private fun startLoadingAnimation() {
        loadingAnimator?.start()
    }

    private fun showLoadingMessage(text: String) {
        showLoadingText(text)
    }

    /**
     * The failure toast is shown first, so even when an animation is running and the method
     * returns early, a timeout still produces the toast. Otherwise it swaps the spinner for a
     * result icon and text and posts the closing animation.
     */
    private fun showLoadResult(isSuccess: Boolean = true, isDelay: Boolean = true) {
        if (!isSuccess) {
            AppUtils.showCustomToast(StringUtils.getString(R.string.C7))
        }
        if ((loadingAnimator != null && loadingAnimator?.isRunning == true)) return

        viewBinding.viewLoading.visibility = View.INVISIBLE
        val icon = if (isSuccess) R.drawable.A1 else R.drawable.z1
        viewBinding.ivOk.setImageDrawable(ResourceUtils.getDrawable(icon))
        viewBinding.ivOk.visibility = View.VISIBLE

        val text = if (isSuccess) {
            getString(R.string.r9)
        } else {
            getString(R.string.B7)
        }

        showLoadingText(text)
        val clParams = viewBinding.clLoad.layoutParams
        clParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        viewBinding.clLoad.layoutParams = clParams

        viewBinding.llLoad.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

        val infoParams = viewBinding.tvInfo.layoutParams
        infoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        viewBinding.tvInfo.layoutParams = infoParams

        viewBinding.clLoad.requestLayout()
        viewBinding.llLoad.requestLayout()
        viewBinding.tvInfo.requestLayout()

        // Posted after showLoadingText's own post, so refreshLoadingAnimation resizes and
        // repositions the panel first, and this reads the final width.
        viewBinding.clLoad.post {
            this.startShowLoadingAnimation(isDelay)
        }
    }

    /**
     * Animates translationX from the measured width to 0 over 1000 ms, after which
     * HideLoadingAnimatorListener hides the panel and resets loadState to 1. A zero width animates
     * nothing and leaves the panel as it is.
     */
    private fun startShowLoadingAnimation(isDelay: Boolean) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        viewBinding.tvInfo.measure(widthSpec, heightSpec)
        viewBinding.llLoad.measure(widthSpec, heightSpec)
        val newWidth = viewBinding.llLoad.measuredWidth
        if (newWidth > 0) {
            setLoadWidth(newWidth)
            viewBinding.llLoad.translationX = newWidth.toFloat()
            loadingAnimator =
                ObjectAnimator.ofFloat(viewBinding.llLoad, "translationX", newWidth.toFloat(), 0f)
            loadingAnimator?.duration = 1000

            loadingAnimator?.addListener(HideLoadingAnimatorListener(this))

            // With isDelay the result icon and text stay put for 500 ms before the animation
            // starts.
            if (isDelay) viewBinding.llLoad.postDelayed({
                startLoadingAnimation()
            }, 500L) else loadingAnimator?.start()
        }
    }

    /**
     * Fed to setTrafficEnable when the map status changes.
     */
    private var isTrackingEnabled = false

    /**
     * Offline gives X3 on background e. When online, safeState 1 gives k6/e and 2 gives j6/d; a
     * missing value (treated as 3) gives C4/e, and any other value gives C4/d.
     */
    private fun updateSafetyStatus(device: Device?, fence: FenceManager?) {
        viewBinding.tvSafetyStatus.visibility = View.VISIBLE

        val online = device != null && device.carStatusVo?.online == 1
        val safeState = device?.carStatusVo?.safeState ?: 3
        val statusRes = if (!online) {
            R.string.X3
        } else when (safeState) {
            1 -> R.string.k6
            2 -> R.string.j6
            else -> R.string.C4
        }
        val backgroundRes = if (!online) {
            R.drawable.e
        } else when (safeState) {
            1, 3 -> R.drawable.e
            else -> R.drawable.d
        }

        viewBinding.tvSafetyStatus.setBackgroundResource(backgroundRes)

        // Only online states 1 and 2 format the fence name into the text; every other case uses
        // the plain string.
        if (!online || (safeState == 1 || safeState == 2).not()) {
            viewBinding.tvSafetyStatus.setText(statusRes)
            return
        }

        // With no fence or fence name, the text keeps its previous value while the background has
        // already changed. Example: state 2 with fence "Home" gives getString(j6, "Home").
        fence?.name?.let { viewBinding.tvSafetyStatus.text = StringUtils.getString(statusRes, it) }
    }

    private fun showAlarmCommandDialog() {
        // On this path the command goes out directly and its outcome arrives through the
        // getCommandResult observer.
        if (device?.carStatusVo?.gpsIsWeek == true && !isSpecialModel && isPremium) {
            getViewModel().sendLocateCommand(AppSession.getCarId())
            return
        }
        val commands = DeviceCommandMapper.buildStateCommands(AppSession.getMachineType())
        // Without a command list there is no dialog, and only the timeout ends the refresh.
        val favoriteCommand = commands?.get(5) ?: return
        AlarmCommandDialog
            .newInstance(
                favoriteCommand,
                null,
                listener = { if (4 == it) this.startPollTimer() else showLoadResult(isSuccess = false) }
            )
            .hideFailTips()
            .setNotCancelable()
            .setBottomStyle()
            .showNow(childFragmentManager, "AlarmCommandDialog")

    }

    private fun startPollTimer() {
        // Cancelling first keeps only one poll timer alive. Each tick reloads the tracker into the
        // activity's view model, as LocationActivity does; the home tab hands it to updateDevice,
        // whose fix-time check ends the refresh.
        refreshTimer?.cancel()
        // 45 s at 2 s intervals gives about 22 queries; onFinish does nothing because the timeout
        // timer handles expiry.
        refreshTimer = object : CountDownTimer(45000, 2000) {
            override fun onTick(millisUntilFinished: Long) {
                device?.let { hostViewModel.queryDevice(it.deviceId) }
            }
            override fun onFinish() {}
        }.start()
    }

    /**
     * Called once a new fix time arrives; resetting tickCount lets the next refresh count from
     * zero.
     */
    private fun stopTimers() {
        refreshTimer?.cancel()
        timeoutTimer?.cancel()
        tickCount = 0
    }

    /**
     * The result arrives through the fence observer, which sets currentFence.
     */
    fun queryFence(fenceId: String) {
        viewModel.queryFenceList(fenceId)
    }

    private fun observeViewModel() {
        getViewModel().getFenceListResult().observe(viewLifecycleOwner, Observer {
            it.onSuccess { data ->
                val info = data?.firstOrNull()?.also {
                    updateSafetyStatus(device, it)
                    currentFence = it
                }
                if (info == null) currentFence = null
            }.onFailure {
                it.message
            }
        })


        getViewModel().getCommandResult().observe(viewLifecycleOwner, Observer {
            it.onSuccess { data ->
                data ?: return@onSuccess
                // Offline devices get no response here, so the timeout ends their refresh; an
                // empty serNO counts as failure.
                if (data.online) {
                    if (TextUtils.isEmpty(data.serNO)) showLoadResult(isSuccess = false)
                    else startPollTimer()
                }
            }.onFailure {
                // Failures without a message are ignored and leave the timeout to end the refresh.
                it.message ?: return@onFailure
                showLoadResult(isSuccess = false)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Re-fetched on every resume so the fence flags follow changes made elsewhere.
        fetchFenceList()
    }

    /**
     * Results arrive on a Retrofit callback that writes only fields and the parent's flag, not the
     * view binding. A null body or a failure leaves the previous values. rowCount 20 caps the
     * request at twenty rows.
     */
    private fun fetchFenceList() {
        val map = HashMap<String, Any>()
        map["carId"] = AppSession.getCarId()
        map["rowCount"] = 20
        map["mapType"] = AppSession.getMapType()
        PosClient.getPosUrl().getFenceList(map)
            .enqueue(object : Callback<BaseResponse<List<FenceManager>>> {
                override fun onResponse(
                    call: Call<BaseResponse<List<FenceManager>>>,
                    response: Response<BaseResponse<List<FenceManager>>>
                ) {
                    response.body()?.let { body ->
                        hasNoFences = body.data.isNullOrEmpty()
                        val fragment = parentFragment as? HomeTabFragment
                        fragment?.setHasFence(!hasNoFences)

                        fenceList = body.data?.filter { it.boundCar } ?: emptyList()
                        hasNoBoundFences = fenceList.isEmpty()
                    }
                }

                override fun onFailure(call: Call<BaseResponse<List<FenceManager>>>, t: Throwable) {
                }
            })
    }

    /**
     * A null device does nothing; the status query goes through the fragment-scoped model.
     */
    fun requestDeviceDetail(device: Device?) {
        device ?: return
        getViewModel().queryDeviceStatus(device.deviceId)
    }

    /**
     * The icon depends on online state and the numeric wirelessNetwork string, which is 0 when
     * missing or non-numeric. Example: "15" online gives i4; "0" gives j4, the same as offline;
     * above 20 gives k4.
     */
    fun updateSignalViews() {
        val online = device?.carStatusVo != null && device?.carStatusVo?.online == 1
        val signalValue = device?.carStatusVo?.wirelessNetwork?.toIntOrNull() ?: 0
        val signalIcon = when {
            !online -> R.drawable.j4
            signalValue < 1 -> R.drawable.j4
            signalValue <= 10 -> R.drawable.l4
            signalValue <= 20 -> R.drawable.i4
            else -> R.drawable.k4
        }
        val textColor = if (online) R.color.h else R.color.I
        viewBinding.tvSignal.setTextColor(ColorUtils.getColor(textColor))
        viewBinding.tvGpsSignal.setTextColor(ColorUtils.getColor(textColor))
        viewBinding.ivSignal.setImageResource(signalIcon)
        viewBinding.tvSignal.text = device?.getNetWorkStrength()
        viewBinding.tvGpsSignal.text = device?.getGpsSignal()
    }

    /**
     * Takes the id from the device, then the current pet's carId, else "". A negative numeric id
     * shows the overlay. Otherwise there is no overlay without a pet or for a bound pet, and every
     * other case shows it. Example: "-3" gives true; "" falls through to the pet checks.
     */
    fun shouldShowBindingDialog(): Boolean {
        val deviceId = this.device?.deviceId ?: AppSession.getCurrentPet()?.carId ?: ""
        if (deviceId.toLongOrNull() != null && deviceId.toLong() < 0) return true
        val petItem = AppSession.getCurrentPet() ?: return false
        if (petItem.deviceBound) {
            return false
        }
        return true
    }

    private fun getViewModel(): BaseApiViewModel = viewModel

    /**
     * Timers are cancelled so their ticks stop touching the binding; listeners are removed before
     * cancel because cancel sends onAnimationEnd, and those listeners write to viewBinding.
     */
    override fun onDestroyView() {
        refreshTimer?.cancel()
        timeoutTimer?.cancel()
        loadingAnimator?.removeAllListeners()
        loadingAnimator?.cancel()
        super.onDestroyView()
    }

    /**
     * Opens the detail screen with AppSession's car id rather than the tapped device's id.
     */
    override fun onDeviceMarkerSelected(type: Int, device: Device?) {
        super.onDeviceMarkerSelected(type, device)
        if (null != device && null != device.deviceId) {
            val intent = Intent(context, PetInfoDetailActivity::class.java)
            intent.putExtra("carId", AppSession.getCarId())
            startActivity(intent)
        }
    }

    fun updateDevice(device: Device?, isHidden: Boolean) {
        this.device = device
        // isHidden replaces whatever isSpecialModel held, which changes which refresh path later
        // refreshes take.
        this.isSpecialModel = isHidden
        // A null device clears marker and fence state and redraws the badge and signal views as
        // offline.
        if (device == null) {
            deviceMarker?.releaseState()
            deviceMarker = null
            currentFenceId = null
            currentFence = null
            updateSafetyStatus(null, null)
            updateSignalViews()
            return
        }

        if (device != this.lastDevice) {
            this.lastDevice = device
        }

        //检查时间变化
        device.carStatusVo?.let {
            // Checked before the UI updates so a finished refresh shows its result with this
            // update.
            checkPointTimeChanged(it.pointTime)
        }

        //更新安全状态
        updateSafetyStatus(this.device, currentFence)
        requestDeviceDetail(device)
        //更新位置信息（异步）
        updateDeviceLocation(device)

        //查询围栏数据
        val fenceId = device.carStatusVo?.currentFenceId
        currentFenceId = fenceId
        // With no fence id, currentFence is cleared, but the badge already drawn above keeps its
        // text until the next update.
        if (fenceId != null) queryFence(fenceId) else currentFence = null
        //更新信号状态
        updateSignalViews()
    }

    /**
     * 定位时间变化说明刷新已完成
     */
    private fun checkPointTimeChanged(pointTime: Long) {
        val lastTime = this.lastPointTime
        // Example: lastPointTime 1000 and a new time of 1000 keeps waiting; 1060 stops both timers
        // and shows success.
        if (null != lastTime && lastTime != pointTime) {
            this.stopTimers()
            this.showLoadResult()
        }
    }

    /**
     * Set to 2 by the opening animation listeners and back to 1 by HideLoadingAnimatorListener;
     * startRefresh acts only at 1.
     */
    private var loadState = 1 // 1：初始状态，2：正在刷新
    private fun showLoadingPanel() {
        // Returns if an animation is running; otherwise it shows the panel with the result icon
        // hidden, sets wrap widths, and posts expandLoadingPanel so measuring happens after the
        // layout changes apply.
        if ((loadingAnimator != null && loadingAnimator?.isRunning == true)) return

        viewBinding.llLoad.visibility = View.VISIBLE
        viewBinding.ivOk.visibility = View.INVISIBLE

        val clParams = viewBinding.clLoad.layoutParams
        clParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        viewBinding.clLoad.layoutParams = clParams

        viewBinding.llLoad.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

        val infoParams = viewBinding.tvInfo.layoutParams
        infoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        viewBinding.tvInfo.layoutParams = infoParams

        viewBinding.clLoad.requestLayout()
        viewBinding.llLoad.requestLayout()
        viewBinding.tvInfo.requestLayout()

        viewBinding.clLoad.post {
            this.expandLoadingPanel()
        }
    }

    /**
     * Measures the panel and animates translationX from 0 to its width over 1000 ms. The command
     * is sent only when the width is positive; at zero, nothing is sent and the timeout ends the
     * refresh.
     */
    private fun expandLoadingPanel() {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        viewBinding.tvInfo.measure(widthSpec, heightSpec)
        viewBinding.llLoad.measure(widthSpec, heightSpec)
        val newWidth = viewBinding.llLoad.measuredWidth

        if (newWidth > 0) {
            setLoadWidth(newWidth)

            loadingAnimator =
                ObjectAnimator.ofFloat(viewBinding.llLoad, "translationX", 0f, newWidth.toFloat())
            loadingAnimator?.duration = 1000

            loadingAnimator?.addListener(ShowLoadingAnimatorListener(this))

            loadingAnimator?.start()

            showAlarmCommandDialog()
        }
    }

    /**
     * Used when refreshLoadingAnimation restarts the opening animation; it sets the same end state
     * as ShowLoadingAnimatorListener, and because cancel also triggers onAnimationEnd, that state
     * is applied on cancel too.
     */
    private class ShowErrorAnimatorListener(
        private val fragment: HomeViewPageTwoFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            fragment.viewBinding.viewLoading.visibility = View.VISIBLE
            fragment.loadState = 2
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Ends the opening animation by showing the spinner and marking the refresh as running.
     */
    private class ShowLoadingAnimatorListener(
        private val fragment: HomeViewPageTwoFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            fragment.viewBinding.viewLoading.visibility = View.VISIBLE
            fragment.loadState = 2
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * Returns the panel to idle, hiding it with its spinner and icon, so the next tap can start a
     * refresh.
     */
    private class HideLoadingAnimatorListener(
        private val fragment: HomeViewPageTwoFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            fragment.loadState = 1
            fragment.viewBinding.llLoad.visibility = View.GONE
            fragment.viewBinding.viewLoading.visibility = View.INVISIBLE
            fragment.viewBinding.ivOk.visibility = View.INVISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }
}
