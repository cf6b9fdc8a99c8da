/*
 * Plays back a device's stored track on a map, either as a line the device marker animates along
 * or as distance-sampled point markers the user steps through. Arguments from
 * AppSession.pendingBundle start a history query, and the observed result is normalized into
 * historyList. refreshMap then rebuilds displayList, the polyline data and every overlay; it runs
 * when data arrives and again when the map reports it has loaded, whichever comes last. Every
 * playback change goes through setState, which compares the old and new ReplayState and updates
 * the bottom panel, the markers and the animation. Seekbar positions map straight to displayList
 * indexes in line mode and go through the sampled index list in point mode.
 */
package com.valrevan.gps.module.replay

import com.valrevan.gps.map.callback.MapLoadedCallback
import com.valrevan.gps.map.callback.MapGestureListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.History
import com.valrevan.gps.databinding.ActivityReplayDetailBinding
import com.valrevan.gps.databinding.ViewReplayPointBubbleBinding
import com.valrevan.gps.map.MapFactory
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.overlay.MarkerOverlay
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.widget.DeviceSpeedView
import com.valrevan.gps.widget.MapZoomView
import com.valrevan.gps.widget.ReplayDetailBottomView

class ReplayDetailActivity :
    BaseActivity<ActivityReplayDetailBinding>(ActivityReplayDetailBinding::inflate),
    MapZoomView.MapCallBack,
    ReplayDetailBottomView.MapCallBack {

    /**
     * Snapshot of playback; progress is an index into displayList, never a seekbar position, and
     * speedMultiplier divides the animation duration in startAnimation.
     */
    data class ReplayState(
        val isPlaying: Boolean = false,
        val isLineMode: Boolean = false,
        val progress: Int = 0,
        val speedMultiplier: Float = 1.0f
    )

    // ---- ViewModel ----

    private val viewModel: BaseApiViewModel by viewModels()

    // ---- 轨迹数据 ----

    private var historyList: List<History> = emptyList()
    /**
     * The list that progress indexes into; setHistoryData assigns it from historyList.
     */
    private var displayList: List<History> = emptyList()
    /**
     * Read from the last item's mileage and passed to the bottom panel along with each point's own
     * mileage.
     */
    private var totalMileage: Double = 0.0
    /**
     * After normalization every item has a latLng, so polylinePoints and textureIndexes line up
     * index for index with displayList, which interpolatePosition and the partial polylines rely
     * on.
     */
    private val polylinePoints = arrayListOf<LatLng>()
    private val textureIndexes = arrayListOf<Int>()
    private var startTime: String? = ""
    private var endTime: String? = ""

    // ---- Marker ----

    private var deviceMarker: MarkerOverlay? = null
    /**
     * May be null, because createPointMarker returns null when the current point needs no bubble.
     */
    private var pointMarker: MarkerOverlay? = null
    /**
     * When statusCode is 0, entry i belongs to sampledIndexes[i], and updateMarkerIcons relies on
     * that pairing; it is only called in that case.
     */
    private val normalMarkers = arrayListOf<MarkerOverlay?>()
    /**
     * Created on first use and shared by every point marker.
     */
    val unvisitedIcon by lazy { MapFactory.fromResource(R.drawable.ic_replay_point_unvisited) }
    val visitedIcon by lazy { MapFactory.fromResource(R.drawable.ic_replay_point_visited) }

    // ---- 统一状态 ----

    private var state = ReplayState()

    // ---- 动画 ----

    private var animator: ValueAnimator? = null
    /**
     * Compared in onResume to detect a change of AppSession.statusCode while the screen was away.
     */
    private var lastMode = AppSession.statusCode
    /**
     * The value -1 means no pending progress; onAnimationEnd applies any value of 0 or more.
     */
    private var pendingSeekProgress = -1

    private var animationPaused = false          // 为 true 时动画结束回调跳过一次完成逻辑
    private val moveIntervalMs = 3000L           // 每次 moveTo 至少间隔毫秒
    private var lastMoveTime = 0L                // 上次 moveTo 时间戳
    private var firstLoad = true                 // 第一次加载数据标记

    /**
     * Once the user has asked for an address, every progress UI update requests it again.
     */
    private var addressRequested = false

    // ---- 采样 ----

    private var sampledIndexes: List<Int> = emptyList()

    // ---- 其他 ----

    companion object {
        private const val TAG = "ReplayDetailDebug"
    }

    /**
     * Read from the arguments and applied when the history first arrives.
     */
    private var defaultLineMode = false

    /**
     * Each result replaces historyList and resets playback to the first point with the default
     * mode.
     */
    fun observeViewModel() {
        viewModel.getHistoryListLiveData().observe(this) { result ->
            hideProgress()
            result
                .onSuccess { data ->
                    if (!data.isNullOrEmpty()) {
                        // Raw count, kept only for the log line that compares it with the count
                        // after normalization.
                        val apiTotal = data.size
                        // Items without latLng but with latc and lonc get one built from those
                        // values, items that already have latLng are kept, and all others are
                        // dropped, so every later `latLng!!` holds.
                        historyList = data.mapNotNull { item ->
                            val lat = item.latc
                            val lng = item.lonc
                            when {
                                item.latLng == null && lat != null && lng != null ->
                                    item.copy(latLng = LatLng(lat, lng))
                                item.latLng != null -> item
                                else -> null
                            }
                        }
                        LogUtils.d(TAG, "history loaded: apiTotal=$apiTotal, validAfterNormalize=${historyList.size}")
                        // Passing force makes the point marker and progress UI refresh even when
                        // progress was already 0.
                        setState(ReplayState(false, defaultLineMode, 0), force = true)
                        // If the map has not loaded yet this returns at once, and the map-loaded
                        // callback in initViews calls it later.
                        refreshMap()
                    } else {
                        // A null or empty list only shows a toast; a failed result only hides the
                        // progress indicator, since only onSuccess is handled.
                        ToastUtils.showLong(R.string.replay_no_history)
                    }
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starting the query before observing still delivers the result, because LiveData passes
        // its latest value to a newly active observer.
        loadArguments()
        initViews()
        observeViewModel()
    }

    /**
     * Wires the map, settings and bottom panel callbacks and the speed spinner; no track data is
     * needed yet.
     */
    private fun initViews() {
        // ---- 地图就绪回调 ----
        viewBinding.viewMap.loadedCallback = MapLoadedCallback {
            // Centers on the device's last known position while the history is still loading.
            val status = AppSession.deviceStatus
            if (status != null) {
                viewBinding.viewMap.moveTo(LatLng(status.latc, status.lonc), 16f)
            }
            // The sampling threshold depends on zoom, so any camera change in point mode rebuilds
            // the sampled markers.
            viewBinding.viewMap.listenerManager?.cameraListener = MapGestureListener { _: LatLng ->
                if (!state.isLineMode) drawPointMode()
            }
            // Covers history that arrived before the map loaded; a null deviceMarker means the
            // overlays have not been built.
            if (historyList.isNotEmpty() && deviceMarker == null) {
                refreshMap()
            }
        }

        // ---- 返回按钮 ----
        viewBinding.ivBack.setOnClickListener { finish() }

        // ---- 底部面板回调 ----
        viewBinding.viewBottom.setMapCallBack(this)

        // ---- 地图设置回调 ----
        viewBinding.viewSetting.setMapTypeListener { isSatellite ->
            PreferenceStore.putBoolean("account_satellite", isSatellite)
            // The choice is saved and applied to the map straight away.
            viewBinding.viewMap.setMapType(if (isSatellite) 2 else 1)
        }
        viewBinding.btnHistoryLine.isVisible = false

        // ---- 速度选择 Spinner ----
        val speedOptions = listOf("x0.5", "x1", "x2", "x4")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, speedOptions)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val speedSpinner = viewBinding.viewBottom.speedSpinner
        speedSpinner.adapter = adapter
        // Position 1 matches the 1.0f default in ReplayState.
        speedSpinner.setSelection(1)  // 默认 x1
        speedSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                // For example, position 3 gives 4f, which makes a playback four times faster than
                // x1.
                val mult = when (position) { 0 -> 0.5f; 1 -> 1f; 2 -> 2f; 3 -> 4f; else -> 1f }
                // Only the speed changes; setState restarts the animation when it was playing in
                // line mode.
                setState(state.copy(speedMultiplier = mult), force = false)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Rebuilds the polyline points and one texture index per item from the given list and makes
     * that list the one the UI reads.
     */
    fun setHistoryData(list: List<History>) {
        polylinePoints.clear()
        textureIndexes.clear()

        // polyline 使用所有点（不采样）
        for (item in list) {
            item.latLng?.let { polylinePoints.add(it) }
            val speed = item.speed ?: 0.0
            textureIndexes.add(
                when {
                    // For example, speed 110 gives 1, 130 gives 2, and 100.5 or a null speed (read
                    // as 0.0) gives 0.
                    speed in 101.0..120.0 -> 1
                    speed > 120.0 -> 2
                    else -> 0
                }
            )
        }

        displayList = list
        totalMileage = list.lastOrNull()?.mileage ?: 0.0
    }

    // ---- 相机移动（限频）-------------------------------------------------

    fun moveCameraThrottled(latLng: LatLng) {
        // With a 3000 ms interval, calls at 1000 and 2500 move the camera once, and the next move
        // can happen at 4000 or later.
        val now = System.currentTimeMillis()
        if (now - lastMoveTime < moveIntervalMs) return
        viewBinding.viewMap.moveTo(latLng, viewBinding.viewMap.zoomLevel)
        lastMoveTime = now
    }

    // ---- Marker 管理 ----------------------------------------------------

    fun refreshMap() {
        // Needs both data and a loaded map, so it is safe to call from either side.
        if (historyList.isEmpty() || !viewBinding.viewMap.isMapLoaded) return

        // Must run before setupTrackOverlays, which reads displayList and polylinePoints.
        setHistoryData(historyList)
        clearMarkers()
        setupTrackOverlays()

        viewBinding.viewBottom.setDisplayMode(state.isLineMode)

            // When statusCode is 0 the full line or all points are drawn here up front; otherwise
            // the line and points are drawn step by step in updatePointMarker and the animation.
            if (AppSession.statusCode == 0) {
                if (state.isLineMode) {
                    drawLineMode()
                } else {
                    drawPointMode()
                }
            }

        // Line mode starts playing at once, while point mode forces a marker refresh at the
        // current progress.
        if (state.isLineMode) {
            setState(state.copy(isPlaying = true), force = false)
            startAnimation()
        } else {
            setState(state.copy(isPlaying = false), force = true)
        }
    }

    /**
     * 切换播放 / 暂停。
     * 恢复时从暂停进度继续播放。
     */
    fun togglePlay() {
        // Toggles between playing and paused; only onPlayClick calls it, and that happens only in
        // line mode.
        if (state.isPlaying) {
            // ---- 暂停 ----
            animationPaused = false
            // Progress is kept in state, so startAnimation later resumes from the same index.
            pendingSeekProgress = state.progress
            stopAnimation()
            setState(state.copy(isPlaying = false, progress = pendingSeekProgress), force = false)
            pendingSeekProgress = -1
        } else {
            // ---- 播放 ----
            // 如果已到结尾，从头开始
            if (state.progress >= displayList.size - 1) {
                // At or past the last index, progress resets to 0 and refreshMap rebuilds the
                // overlays and restarts the line animation; with no data refreshMap returns early.
                setState(state.copy(isPlaying = true, progress = 0), force = true)
                refreshMap()
                return
            }
            // 正常播放或恢复暂停（progress 已保持为暂停时的位置）
            setState(state.copy(isPlaying = true), force = false)
            startAnimation()
        }
    }

    /**
     * Called on every animation frame, so it only moves the existing markers.
     */
    fun updateMarkerPositions(latLng: LatLng) {
        deviceMarker?.setPosition(latLng)
        pointMarker?.setPosition(latLng)
    }

    /**
     * Moves the markers to a displayList index and rebuilds the bubble; a point-type bubble
     * appears only when the index equals state.progress, so a drag preview of another index shows
     * none.
     */
    fun updatePointMarker(progress: Int) {
        val item = displayList.getOrNull(progress) ?: return
        val latLng = item.latLng ?: return

        deviceMarker?.setPosition(latLng)
        pointMarker = createPointMarker(
            marker = pointMarker,
            latLng = latLng,
            item = item,
            isSmall = false,
            isCurrentPoint = progress == state.progress
        )

        // In point mode the camera follows the selected point, but not while the user drags the
        // seekbar.
        if (!state.isLineMode && !isSeeking) {
            viewBinding.viewMap.moveTo(latLng, viewBinding.viewMap.zoomLevel)
        }

        if (AppSession.statusCode == 1) {
            if (state.isLineMode) {
                // For example, progress 0 gives one point, so the partial line is removed;
                // progress 3 draws the first four points.
                val tempPoints = polylinePoints.subList(0, progress + 1)
                if (tempPoints.size >= 2) {
                    viewBinding.viewMap.createTempPolylineMarker(
                        points = tempPoints,
                        textureIndex = mutableListOf(0)
                    )
                } else {
                    viewBinding.viewMap.removeTempPolylineMarker()
                }
            } else {
                drawPointMode()
            }
        }
    }

    /**
     * In line mode it refreshes the speed bubble, keeping it where the animated markers already
     * are instead of jumping to the item's stored position.
     */
    fun updateCurrentPointMarker(progress: Int) {
        if (!state.isLineMode) return
        val item = displayList.getOrNull(progress) ?: return
        val latLng = pointMarker?.getPosition() ?: deviceMarker?.getPosition() ?: item.latLng ?: return
        pointMarker = createPointMarker(
            marker = pointMarker,
            latLng = latLng,
            item = item,
            isSmall = false,
            isCurrentPoint = true
        )
    }

    /**
     * For example, with sampledIndexes [0, 5, 9] and progress 5, the first two markers get the
     * visited icon and the third the unvisited one; a marker with no matching index stays
     * unvisited.
     */
    fun updateMarkerIcons(currentProgress: Int) {
        normalMarkers.forEachIndexed { i, marker ->
            val idx = sampledIndexes.getOrElse(i) { Int.MAX_VALUE }
            marker?.setIcon(if (idx <= currentProgress) visitedIcon else unvisitedIcon)
        }
    }

    /**
     * With 10 points of which 4 are sampled, the maximum is 9 in line mode and 3 in point mode.
     */
    fun updateSeekBarMax() {
        val max = if (state.isLineMode) {
            maxOf(0, displayList.size - 1)
        } else {
            maxOf(0, getSampledIndexes().size - 1)
        }
        viewBinding.viewBottom.setMax(max)
    }

    /**
     * The single entry point for state changes: only fields that differ cause UI work, and force
     * refreshes the progress UI and point marker even when progress is unchanged.
     */
    fun setState(newState: ReplayState, force: Boolean) {
        val old = state
        state = newState
        if (old.isPlaying != newState.isPlaying) viewBinding.viewBottom.updatePlayButton(newState.isPlaying)
        if (old.isLineMode != newState.isLineMode) {
            viewBinding.viewBottom.setDisplayMode(newState.isLineMode)
            viewBinding.btnHistoryLine.isSelected = newState.isLineMode
        }
        if (old.progress != newState.progress || force) {
            // While the user drags, the seekbar and panel text are left alone so they do not fight
            // the thumb.
            if (!isSeeking) {
                viewBinding.viewBottom.setProgress(toSeekProgress(newState.progress))
                updateProgressUi(newState.progress)
            }
            // With force, the marker jumps to the item position; without it, line mode only
            // refreshes the bubble, since the animation already places the markers.
            if (force) {
                updatePointMarker(newState.progress)
            } else if (newState.isLineMode) {
                updateCurrentPointMarker(newState.progress)
            }
        }
        // A speed change while playing restarts the animation from the current progress with a new
        // duration.
        if (old.speedMultiplier != newState.speedMultiplier) {
            if (old.isPlaying) {
                if (state.isLineMode) startAnimation()
            }
        }
    }

    fun updateProgressUi(progress: Int) {
        // Out-of-range or empty input is ignored, which guards the index use below.
        if (displayList.isEmpty() || progress < 0 || progress >= displayList.size) return
        val item = displayList[progress]
        viewBinding.viewBottom.setSpeed(item.mileage ?: 0.0, totalMileage, item.pointDt ?: "")
        if (AppSession.statusCode == 0 && !state.isLineMode) updateMarkerIcons(progress)
        if (addressRequested) {
            // The address point comes from state.progress, not from the argument, and is the one
            // before it, or the first point at progress 0.
            val addrIndex = if (state.progress > 0) state.progress - 1 else 0
            reverseGeocode(displayList[addrIndex])
        }
        if (state.isLineMode) {
            viewBinding.viewBottom.updateLocationMode(9)
        } else {
            viewBinding.viewBottom.updateLocationMode(item.pointType ?: 1)
        }
    }

    // ---- Marker 创建 ----------------------------------------------------

    fun clearMarkers() {
        // Releases every tracked marker before clearing the map, then drops the references so
        // later calls create fresh markers.
        deviceMarker?.releaseState()
        pointMarker?.releaseState()
        normalMarkers.forEach { it?.releaseState() }
        deviceMarker = null
        pointMarker = null
        normalMarkers.clear()
        viewBinding.viewMap.clear()
    }

    /**
     * Returns the updated or newly created marker, or null when there is no bubble to show, in
     * which case an existing marker is released.
     */
    fun createPointMarker(
        marker: MarkerOverlay?,
        latLng: LatLng,
        item: History,
        isSmall: Boolean,
        isCurrentPoint: Boolean
    ): MarkerOverlay? {
        // Line mode always shows the speed; in point mode only the current point of type 3 or 4
        // gets a remark bubble.
        val bubbleView: View? = when {
            state.isLineMode -> DeviceSpeedView(
                this,
                "${item.speed ?: 0.0} km/h"
            )
            isCurrentPoint -> {
                val type = item.pointType
                if (type == 4 || type == 3) {
                    ViewReplayPointBubbleBinding.inflate(layoutInflater).apply {
                        llBubble.isVisible = true
                        tvWifiRemark.text = if (type == 4) {
                            StringUtils.getString(R.string.replay_point_type4_remark)
                        } else {
                            StringUtils.getString(R.string.replay_point_type3_remark)
                        }
                    }.root
                } else {
                    null
                }
            }
            else -> null
        }
        // In the padded case the view gets bottom padding of this size and anchor 1; otherwise it
        // keeps anchor 0.5 with a y offset of minus this size.
        val targetSize = if (isSmall) 60 else 100
        val usePadding = bubbleView != null && AppSession.appVersion == 2
        val icon = bubbleView?.let {
            MapFactory.fromView(if (usePadding) wrapWithPadding(it, targetSize) else it)
        }

        return if (marker == null) {
            icon?.let {
                viewBinding.viewMap.createMarker(
                    latLng = latLng,
                    descriptor = it,
                    zIndex = 101f,
                    anchor = if (usePadding) 1f else 0.5f,
                    yOffset = if (usePadding) 0 else -targetSize
                )
            }
        } else {
            icon?.let {
                marker.setIcon(it)
                marker.setPosition(latLng)
                marker
            } ?: run {
                marker.releaseState()
                null
            }
        }
    }

    /**
     * Wraps the view in a FrameLayout with bottom padding of the given size, so the rendered icon
     * includes that much empty space below the view.
     */
    fun wrapWithPadding(view: View, size: Int): View {
        return FrameLayout(this).apply {
            setPadding(0, 0, 0, size)
            addView(
                view,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    /**
     * Builds the end marker, the start marker (point mode only), the device marker and the first
     * bubble, then places the camera.
     */
    fun setupTrackOverlays() {
        if (displayList.isEmpty()) return
        val start = displayList.first()
        val end = displayList.last()
        updateSeekBarMax()
        updateProgressUi(0)
        if (!state.isLineMode) {
            viewBinding.viewMap.createStartMarker(start)
        }
        viewBinding.viewMap.createEndMarker(end)
        val currentDevice = AppSession.currentDevice
        // The device is copied with its position set to the track's first point, so its marker
        // starts at the start of the track.
        val device = currentDevice
            ?.copy(
                carStatusVo = currentDevice.carStatusVo?.copy(
                    latc = start.latc ?: 0.0,
                    lonc = start.lonc ?: 0.0
                )
            )
        if (device != null) {
            deviceMarker = viewBinding.viewMap.createDeviceMarker(device, markerBackgroundRes = R.drawable.bg_tracking_device)
        }
        // Safe only because normalization drops items without latLng and displayList is not empty
        // here.
        val latLng = start.latLng!!
        pointMarker = createPointMarker(
            marker = pointMarker,
            latLng = latLng,
            item = start,
            isSmall = false,
            isCurrentPoint = true
        )
        updateSeekBarMax()
        updateProgressUi(0)

        // 第一次加载：如果是线路模式，显示全部轨迹；否则缩放到起点
        if (polylinePoints.isNotEmpty()) {
            // Only the first build fits the camera to the whole track or to the start; later
            // rebuilds center on the current progress point at zoom 16.
            if (firstLoad) {
                if (state.isLineMode) {
                    // 线路模式：缩放到能包含全部轨迹点
                    viewBinding.viewMap.bounds(polylinePoints)
                } else {
                    viewBinding.viewMap.moveTo(latLng, 16f)
                }
                firstLoad = false
            } else {
                // 非第一次：在当前进度位置中心显示
                val progress = state.progress
                val currentItem = displayList.getOrNull(progress)
                val currentLatLng = currentItem?.latLng
                if (currentLatLng != null) {
                    viewBinding.viewMap.moveTo(currentLatLng, 16f)
                }
            }
        }
    }

    /**
     * Draws the whole track with per-point speed textures; a line needs at least two points.
     */
    fun drawLineMode() {
        LogUtils.d(
            TAG,
            "draw line mode: displayList=${displayList.size}, polylinePoints=${polylinePoints.size}, textureIndexes=${textureIndexes.size}"
        )
        if (polylinePoints.size >= 2) {
            viewBinding.viewMap.createPolylineMarker(
                points = polylinePoints,
                textureIndex = textureIndexes
            )
        }
    }

    /**
     * Rebuilds all sampled markers from scratch, which happens on every camera change, so
     * sampledIndexes always matches the current zoom.
     */
    fun drawPointMode() {
        normalMarkers.forEach { it?.releaseState() }
        normalMarkers.clear()
        if (displayList.isEmpty()) {
            sampledIndexes = emptyList()
            return
        }
        val threshold = thresholdForZoom(viewBinding.viewMap.zoomLevel)
        val indexes = sampleIndexes(displayList, threshold).also { sampledIndexes = it }
        updateSeekBarMax()
        if (!isSeeking) viewBinding.viewBottom.setProgress(toSeekProgress(state.progress))

        // With statusCode 1 only points at or before progress get markers; otherwise every sampled
        // point is drawn with a visited or unvisited icon.
        indexes.forEach { index ->
            if (AppSession.statusCode == 1) {
                if (index <= state.progress) {
                    val point = displayList[index].latLng ?: return@forEach
                    normalMarkers.add(viewBinding.viewMap.createMarker(point, visitedIcon, 98f))
                }
            } else {
                val point = displayList[index].latLng ?: return@forEach
                val icon = if (index <= state.progress) visitedIcon else unvisitedIcon
                normalMarkers.add(viewBinding.viewMap.createMarker(point, icon, 98f))
            }
        }
    }

    /**
     * Greedy sampling: a point is kept when its distance from the last kept point exceeds the
     * threshold. With distances 0, 30, 60 and 120 along a line and threshold 50, indexes 0, 2 and
     * 3 are kept; a threshold of 0 or less keeps every index.
     */
    fun sampleIndexes(list: List<History>, threshold: Double): List<Int> {
        if (list.isEmpty() || threshold <= 0.0) return list.indices.toList()
        val result = arrayListOf<Int>()
        var prev: LatLng? = null
        list.forEachIndexed { index, item ->
            val point = item.latLng ?: return@forEachIndexed
            val last = prev
            if (last == null || AppUtils.distanceBetween(point, last) > threshold) {
                result.add(index)
                prev = point
            }
        }
        return result
    }

    /**
     * Falls back to sampling at the current zoom when drawPointMode has not filled the cache,
     * without storing the result.
     */
    fun getSampledIndexes(): List<Int> {
        if (sampledIndexes.isNotEmpty()) return sampledIndexes
        return sampleIndexes(displayList, thresholdForZoom(viewBinding.viewMap.zoomLevel))
    }

    /**
     * Returns the first sampled index strictly after progress, or null at the end.
     */
    fun nextIndex(): Int? {
        return getSampledIndexes().firstOrNull { it > state.progress }
    }

    fun previousIndex(): Int? {
        return getSampledIndexes().lastOrNull { it < state.progress }
    }

    /**
     * Missing coordinates are sent as 0.0; the reply or a failure message replaces the address
     * text in the panel.
     */
    fun reverseGeocode(item: History) {
        PosClient.geo(
            item.lat ?: 0.0,
            item.lon ?: 0.0,
            item.latc ?: 0.0,
            item.lonc ?: 0.0,
            AppSession.preferenceDeviceId,
            109,
            true,
            object : PosClient.OnGEOListener {
                override fun onFail() {
                    viewBinding.viewBottom.setAddress(false, getString(R.string.address_resolve_failed))
                }

                override fun onSuccess(addr: String) {
                    viewBinding.viewBottom.setAddress(true, addr)
                }
            }
        )
    }

    /**
     * For example, zoom 17 gives 50, so more zoomed-in views keep points that lie closer together.
     */
    fun thresholdForZoom(zoom: Float): Double {
        return when {
            zoom >= 18f -> 20.0
            zoom >= 16f -> 50.0
            else -> 100.0
        }
    }

    // ---- 回调实现（ReplayDetailBottomView.MapCallBack）------------------

    override fun onPlayClick(isPlay: Boolean) {
        // Play and pause apply only to line mode.
        if (!state.isLineMode) return
        togglePlay()
    }

    /**
     * Shows a loading text first, then resolves the point before the current progress.
     */
    override fun onAddressClick() {
        addressRequested = true
        if (displayList.isNotEmpty()) {
            viewBinding.viewBottom.setAddress(false, StringUtils.getString(R.string.address_loading))
            // 地址使用当前进度的前一个点
            val addrIndex = if (state.progress > 0) state.progress - 1 else 0
            reverseGeocode(displayList[addrIndex])
        }
    }

    /**
     * Restarts from progress 0 in the new mode; isPlaying follows isLineMode, so line mode starts
     * playing by itself.
     */
    override fun onChangeModeClick(isLineMode: Boolean) {
        stopAnimation()
        setState(state.copy(isPlaying = isLineMode, isLineMode = isLineMode, progress = 0), force = true)
        clearMarkers()
        setupTrackOverlays()
        if (AppSession.statusCode == 0) {
            if (isLineMode) {
                AnalyticsTracker.trackClick("trackPlayback_switchTrackMode_click")
                drawLineMode()
            } else {
                AnalyticsTracker.trackClick("trackPlayback_switchPointMode_click")
                drawPointMode()
            }
        }
        if (isLineMode) {
            startAnimation()
        }
    }

    /**
     * Line mode steps one point; point mode jumps to the next sampled index. Nothing happens at
     * the end, and stepping always stops playback.
     */
    override fun onNextPoint() {
        val index = if (state.isLineMode) {
            if (state.progress < displayList.size - 1) state.progress + 1 else null
        } else {
            nextIndex()
        }
        if (index != null) {
            AnalyticsTracker.trackClick("trackPlayback_pointMode_nextPoint_click")
            stopAnimation()
            setState(state.copy(isPlaying = false, progress = index), force = true)
        }
    }

    override fun onBackPoint() {
        val index = if (state.isLineMode) {
            if (state.progress > 0) state.progress - 1 else null
        } else {
            previousIndex()
        }
        if (index != null) {
            AnalyticsTracker.trackClick("trackPlayback_pointMode_prevPoint_click")
            stopAnimation()
            setState(state.copy(isPlaying = false, progress = index), force = true)
        }
    }

    override fun onClickMultipleChoose(speed: Int) {}

    /**
     * A drag previews the point without changing state; onStopTrackingTouch commits the final
     * position.
     */
    override fun onProgressChanged(max: Int, progress: Int, isDrag: Boolean) {
        val realProgress = fromSeekProgress(progress)
        if (isDrag) {
            AnalyticsTracker.trackClick("trackPlayback_pointMode_progressBar_drag")
            updateProgressUi(realProgress)
            updatePointMarker(realProgress)
        }
    }

    /**
     * Stops the animator but leaves isPlaying set, so onStopTrackingTouch can resume playback
     * afterwards.
     */
    override fun onStartTrackingTouch() {
        isSeeking = true
        if (state.isPlaying) {
            stopAnimation()
        }
    }

    /**
     * Reads the seekbar that matches the current mode and commits its value with force.
     */
    override fun onStopTrackingTouch(isDrag: Boolean) {
        isSeeking = false
        // 从 SeekBar 读取最终 progress
        val seekProgress = if (state.isLineMode) {
            // 线路模式：从 seekBar 读取
            viewBinding.viewBottom.seekBar.progress
        } else {
            // 打点模式：从 pointSeekBar 读取
            viewBinding.viewBottom.pointSeekBar.progress
        }
        val progress = fromSeekProgress(seekProgress)
        val playing = state.isPlaying
        setState(state.copy(progress = progress), force = true)
        if (playing && state.isLineMode) startAnimation()
    }

    override fun onMapZoomInClick() { viewBinding.viewMap.zoomIn() }
    override fun onMapZoomOutClick() { viewBinding.viewMap.zoomOut() }

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch.
     */
    private var isSeeking = false

    /**
     * 读取 startTime / endTime 并调用接口加载历史轨迹。
     */
    fun loadArguments() {
        // With either time missing no query is made, so the screen stays empty.
        val pendingBundle = AppSession.pendingBundle
        val start = pendingBundle?.getString("startTime")
        val end = pendingBundle?.getString("endTime")
        startTime = start
        endTime = end
        defaultLineMode = pendingBundle?.getBoolean("defaultLineMode", false) ?: false
        if (start != null && end != null) {
            showProgress()
            val sUtc = DateUtils.mdyToUtcIso("$start:00")
            val eUtc = DateUtils.mdyToUtcIso("$end:59")
            val sceneType = AppSession.currentDevice?.sceneType ?: 7
            viewModel.queryHistoryList(sUtc, eUtc, 0, sceneType)
        }
    }

    /**
     * A statusCode change while away resets playback to the start and rebuilds the map.
     */
    override fun onResume() {
        super.onResume()
        if (lastMode != AppSession.statusCode) {
            stopAnimation()
            setState(state.copy(isPlaying = false, progress = 0), force = true)
            refreshMap()
            lastMode = AppSession.statusCode
        }
    }

    /**
     * Maps a fraction of the whole track to a position, a segment index and the progress within
     * that segment.
     */
    fun interpolatePosition(fraction: Float): Triple<LatLng, Int, Float> {
        if (polylinePoints.size < 2) {
            return Triple(polylinePoints.firstOrNull() ?: LatLng(0.0, 0.0), 0, 0f)
        }
        // With 5 points, fraction 0.6 gives exact 2.4, segment 2 and 0.4 of the way from point 2
        // to point 3; fraction 1 gives segment 3 at 1.0, which is the last point.
        val total = polylinePoints.size - 1
        val exact = fraction * total
        val segment = exact.toInt().coerceIn(0, polylinePoints.size - 2)
        val segProgress = exact - segment // 0→1 within segment

        val from = polylinePoints[segment]
        val to = polylinePoints[segment + 1]
        val pos = LatLng(
            from.latitude + (to.latitude - from.latitude) * segProgress,
            from.longitude + (to.longitude - from.longitude) * segProgress
        )
        return Triple(pos, segment, segProgress)
    }

    // ---- seekbar ↔ 采样点索引转换 -----------

    /** 将采样点原始索引 → seekbar 滑块位置 */
    fun toSeekProgress(sourceProgress: Int): Int {
        // For example, with sampled [0, 4, 9], index 4 maps to 1, and index 6 is not sampled and
        // maps to 1 through the last sampled index at or below it.
        if (state.isLineMode) return sourceProgress
        val indexes = getSampledIndexes()
        if (indexes.isEmpty()) return 0
        val index = indexes.indexOf(sourceProgress)
        return if (index >= 0) index else indexes.indexOfLast { it <= sourceProgress }.coerceAtLeast(0)
    }

    /**
     * Runs only in line mode with a device marker and at least two points, and always replaces any
     * running animator.
     */
    fun startAnimation() {
        if (displayList.size < 2) return
        if (deviceMarker == null) return
        if (!state.isLineMode) return

        stopAnimation()

        val total = displayList.size
        if (state.progress >= total - 1) {
            // 已经到结尾，不需要动画
            setState(state.copy(isPlaying = false, progress = total - 1), force = false)
            return
        }

        // 起始位置对应的 fraction
        val startFraction = state.progress.toFloat() / (total - 1)
        val remainingFraction = 1f - startFraction
        // Each point is worth one second at x1: with 11 points, progress 5 and x2, startFraction
        // is 0.5 and the duration is 11000 × 0.5 / 2 = 2750 ms, and never less than 100.
        val baseTotalMs = total * 1000L  // 1秒/点 × 点数
        val duration = (baseTotalMs * remainingFraction / state.speedMultiplier).toLong().coerceAtLeast(100L)
        animator = ValueAnimator.ofFloat(startFraction, 1f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                val fraction = anim.animatedValue as Float
                val (pos, segmentIndex, _) = interpolatePosition(fraction)
                updateMarkerPositions(pos)
                // Progress moves forward only when the frame enters a new segment, and the camera
                // follows at most once per interval.
                if (segmentIndex != state.progress) {
                    setState(state.copy(progress = segmentIndex), force = false)
                    moveCameraThrottled(pos)
                }
                // 实时画线模式：补画正在播放的轨迹线段
                if (AppSession.statusCode == 1 && state.isLineMode) {
                    // Copied because a subList is a view of polylinePoints, and adding the current
                    // position to it would change the track itself.
                    val tempPoints = polylinePoints.subList(0, segmentIndex + 1).toMutableList()
                    tempPoints.add(pos)
                    if (tempPoints.size >= 2) {
                        viewBinding.viewMap.createTempPolylineMarker(
                            points = tempPoints,
                            textureIndex = mutableListOf(0)
                        )
                    }
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                // Skipped when the animator is stopped through stopAnimation, which removes this
                // listener before cancelling.
                override fun onAnimationEnd(animation: Animator) {
                    // 跳过一次完成逻辑
                    if (animationPaused) {
                        animationPaused = false
                        return
                    }

                    // 有待应用的进度：应用后结束
                    if (pendingSeekProgress >= 0) {
                        setState(state.copy(isPlaying = false, progress = pendingSeekProgress), force = false)
                        pendingSeekProgress = -1
                        animationPaused = true
                        return
                    }

                    // 用户拖动了进度条 → onStopTrackingTouch 会处理，这里不干扰
                    if (isSeeking) return
                    // 自然播完（fraction=1）
                    if ((animation as ValueAnimator).animatedValue == 1f) {
                        // Only an animation that reached 1 marks playback as finished on the last
                        // point.
                        setState(state.copy(isPlaying = false, progress = displayList.size - 1), force = false)
                    }
                }
            })
            start()
        }
    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel would otherwise call
     * onAnimationEnd and run the completion logic.
     */
    fun stopAnimation() {
        animator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }
        animator = null
    }

    /** 将 seekbar 滑块位置 → 采样点原始索引 */
    fun fromSeekProgress(seekBarProgress: Int): Int {
        // Clamps the slider position, so any value past the end maps to the last sampled index.
        if (state.isLineMode) {
            return seekBarProgress
        }
        val indexes = getSampledIndexes()
        if (indexes.isEmpty()) return 0
        return indexes[seekBarProgress.coerceIn(0, indexes.lastIndex)]
    }

    /**
     * Stops the animator so its frame callbacks do not touch views after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        stopAnimation()
        super.onDestroy()
    }


}
