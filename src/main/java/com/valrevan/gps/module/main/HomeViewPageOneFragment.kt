/*
 * Shows the current tracked device on one home pager page: a muted looping background video picked
 * from the device state, a portrait with online/offline styling, Wi‑Fi or power‑saving status,
 * indoor state, battery, and an optional check‑in entry. Data comes from the activity‑scoped
 * BaseApiViewModel. Device LiveData feeds bindDevice, which stores currentDevice and passes the
 * device to the video, Wi‑Fi, indoor and battery updaters. Activity‑config LiveData sets
 * checkInEnabled and checkInUrl. The single MediaPlayer field is shared by playVideo, the surface
 * callback and the pause, resume and destroy callbacks, and every registered view's click goes
 * through onClick(View).
 */
package com.valrevan.gps.module.main

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceHolder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.LayoutHomeViewPageOneBinding
import com.valrevan.gps.module.pet.PetDetailActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.ActionGuard
import com.valrevan.gps.util.ActivityUtils
import com.valrevan.gps.util.AnalyticsUtils
import com.valrevan.gps.util.CommandSender
import com.valrevan.gps.util.ExtDataUtils

class HomeViewPageOneFragment : BaseFragment<LayoutHomeViewPageOneBinding>(LayoutHomeViewPageOneBinding::inflate), View.OnClickListener {
    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * device and config data come from one shared source.
     */
    val viewModel: BaseApiViewModel by activityViewModels()
    /**
     * Holds the last device given to bindDevice and stays null until the first emission. While it
     * is null, the portrait click does nothing and the Wi‑Fi click skips the offline dialog.
     */
    var currentDevice: Device? = null
    var mediaPlayer: MediaPlayer? = null
    private var checkInEnabled = false
    /**
     * -1 means no clip is selected. updateVideoSource compares against this value so the player
     * restarts only when the clip really changes.
     */
    private var videoResId = -1
    /**
     * Base address for the check‑in page, with the token appended on click. It is reset to empty
     * when the config has no entry.
     */
    private var checkInUrl = ""


    /**
     * The order is listeners, then the default video, then the config request, then device
     * observation, so the default clip plays until an activated device picks a state clip.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onClick()
        selectDefaultVideo()
        initView()
        liveOnBindDevice()
    }

    //设备绑定
    private fun liveOnBindDevice() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and
        // LiveData redelivers the latest device when the view is recreated.
        viewModel.getDeviceData().observe(viewLifecycleOwner) { newDevice ->
            bindDevice(newDevice)
        }
    }

    /**
     * Used as the offline dialog's positive‑button callback and has no body, so pressing the
     * button runs no extra action here.
     */
    private fun ignoreDialogClick(dialog: Dialog, index: Int) {
    }

    //点击事件
    fun onClick() {
        // Each view uses this fragment as its listener, so every click lands in onClick(View) and
        // is told apart by view id.
        binding.tvEmotion.setOnClickListener(this)
        binding.ivPortrait.setOnClickListener(this)
        binding.tvWifiAdd.setOnClickListener(this)
        binding.tvIndoorState.setOnClickListener(this)
        binding.ivViewActive.setOnClickListener(this)
        binding.tvBubble.setOnClickListener(this)
        binding.ivCheckIn.setOnClickListener(this)
    }
    private fun initView() {
        // 设置ViewPager2的预加载页数
        requireActivity().findViewById<ViewPager2>(R.id.view_pager).setOffscreenPageLimit(1)

        // Only starts the load; the result arrives through getActivityConfigData, which is
        // observed further down.
        viewModel.loadActivityConfig()

        // 配置SurfaceView的Z轴顺序
        binding.videoBackground.setZOrderOnTop(false)
        // As a media overlay the video surface sits behind the fragment's other views instead of
        // on top of the window.
        binding.videoBackground.setZOrderMediaOverlay(true)

        // 设置Edge-to-Edge适配
        var bottomInset = 0
        // The navigation‑bar inset is applied only from Android 15 on; on older versions, or when
        // the root insets are null, the bottom padding is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val root = requireActivity().window.decorView
            bottomInset = ViewCompat.getRootWindowInsets(root)
                ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
        }
        // Only the bottom padding is replaced. For example, a 48px navigation bar inset gives
        // flMain a bottom padding of 48px.
        binding.flMain.setPadding(
            binding.flMain.paddingLeft,
            binding.flMain.paddingTop,
            binding.flMain.paddingRight,
            bottomInset
        )

        // Wifi按钮动画
        binding.lvWifiAdd.setAnimation("button.json")
        // A repeat count of -1 makes the animation loop without end.
        binding.lvWifiAdd.setRepeatCount(-1)
        binding.lvWifiAdd.playAnimation()


        viewModel.getActivityConfigData().observe(viewLifecycleOwner) { result ->
            result.onSuccess { list ->
                if (list != null) {
                    // Only the first config of the first list entry is read, and any further
                    // entries are ignored.
                    list.firstOrNull()?.config?.firstOrNull()?.let { config ->
                        checkInEnabled = config.switches == 1 || config.switches == 2
                        checkInUrl = config.url ?: ""
                        if (checkInEnabled) {
                            // The icon is loaded only when check‑in is enabled. Glide uses the
                            // fallback drawable when config.icon is null.
                            Glide.with(this).load(config.icon)
                                .fallback(R.drawable.ic_check_in_default)
                                .into(binding.ivCheckIn)
                        }
                    } ?: run { checkInEnabled = false; checkInUrl = "" }
                    // Visibility changes only on a success with a non‑null list, so after a
                    // failure the previous visibility stays.
                    binding.ivCheckIn.visibility = if (checkInEnabled) View.VISIBLE else View.GONE
                }
            }.onFailure { error ->
                error.message
            }
        }
    }



    private fun selectDefaultVideo() {
        // This default clip stays until updateVideoSource selects a clip for the device state.
        videoResId = R.raw.video_default
        playVideo()
    }

    fun updateFenceBubble(hasFence: Boolean) {
        binding.apply {
            if (hasFence) {
                tvBubble.visibility = View.GONE
                ivBubble.visibility = View.GONE
            } else {
                tvBubble.visibility = View.VISIBLE
                ivBubble.visibility = View.VISIBLE
            }
        }
    }

    /**
     *  Desc 绑定设备数据
     *  @param device device数据
     */
    fun bindDevice(device: Device) {
        // Guards against a LiveData delivery after the fragment is detached, because the binding
        // is used right after.
        if (context == null || !isAdded) return
        this.currentDevice = device
        with(binding) {
            // ----- 动态状态区 -----
            if (device.activeTime.isNullOrEmpty()) {
                videoBackground.visibility = View.GONE
                llPortrait.visibility = View.GONE
                rlUnactive.visibility = View.VISIBLE

                val imgRes = if (device.carType == 31) R.drawable.ic_unactive_type_31 else R.drawable.ic_unactive
                ivUnactiveIcon.setImageResource(imgRes)
            } else {
                videoBackground.visibility = View.VISIBLE
                llPortrait.visibility = View.VISIBLE
                rlUnactive.visibility = View.GONE
                updateVideoSource(device)   // ← 动态视频切换
            }

            // ----- 头像/状态文字 -----
            ActionGuard.loadPortrait(device, ivPortrait)

            // A null or empty state name is shown as "-".
            val stateStr = TextManger.getDeviceStateName(device).orEmpty().ifEmpty { "-" }
            // Only online == 1 counts as online; 0, null and any other value use the offline
            // backgrounds.
            val bgRes    = if (device.carStatusVo?.online == 1) R.drawable.bg_portrait_online else R.drawable.bg_portrait_offline
            val lineRes  = if (device.carStatusVo?.online == 1) R.drawable.bg_state_online else R.drawable.bg_state_offline

            tvState.text = stateStr
            bgPortrait.setBackgroundResource(bgRes)
            tvState.setBackgroundResource(lineRes)

            // ----- Wi-Fi -----
            updateWifiState(device)

            // ----- 室内 -----
            updateIndoorState(device)

            // ----- 电量 -----
            val exData = device.carStatusVo?.exData
            // updateBattery reads currentDevice, which works only because currentDevice was
            // assigned at the top of this method.
            updateBattery(ExtDataUtils.getValue(exData, "power"))

            // The percent gets a % sign, so "80" shows as "80%", and null or empty shows as "-".
            tvBattery.text =
                if (ActionGuard.getBatteryPercent(device).isNullOrEmpty()) "-"
                else StringUtils.format("%s%%", ActionGuard.getBatteryPercent(device))
        }
    }


    fun setEmotion(emotion: String) {
        // An empty emotion hides the label instead of showing blank text.
        if (emotion.isEmpty()) {
            binding.tvEmotion.visibility = View.GONE
        } else {
            binding.tvEmotion.visibility = View.VISIBLE
            binding.tvEmotion.text = emotion
        }
    }

    fun setRootVisible(isVisible: Boolean) {
        // Hides or shows the whole page root, and does nothing once the view is gone.
        view?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun updateBattery(coulomb: String) {
        // Only online == 0 gives the offline icon and colour; a null online value goes through the
        // power‑level lookup.
        if (currentDevice?.carStatusVo?.online == 0) {
            binding.ivBattery.setImageResource(R.drawable.ic_battery_offline)
            binding.vBattery.setBackgroundColor(ColorUtils.getColor(R.color.inactive))
        } else {
            // The same power level is the key into both maps. A level missing from a map leaves
            // the current icon or colour as it is.
            IconManger.powerIcon[ActionGuard.getPowerLevel(coulomb)]?.let {
                binding.ivBattery.setImageResource(it)
            }
            IconManger.powerColor[ActionGuard.getPowerLevel(coulomb)]?.let {
                binding.vBattery.setBackgroundColor(ColorUtils.getColor(it))
            }
        }
        // coulomb must be empty or an integer string and is read as a percentage of SizeUtils.dp2px(13f). For
        // example, "50" gives half that width and empty gives zero width.
        val totalWidth = SizeUtils.dp2px(13f) / 100.0 * (if (coulomb.isEmpty()) 0 else coulomb.toInt())
        val params = binding.vBattery.layoutParams
        // For example, at density 3, 13dp is 39px, so "50" gives 39 / 100.0 × 50 = 19.5, which
        // truncates to a width of 19px.
        params.width = totalWidth.toInt()
        binding.vBattery.layoutParams = params
        binding.tvBattery.text =
            if (TextUtils.isEmpty(ActionGuard.getBatteryPercent(currentDevice))) "-" else StringUtils.format("%s%%", ActionGuard.getBatteryPercent(currentDevice))


        val exData = currentDevice?.carStatusVo?.exData
        // Charging is shown only when terminalChargingStatus is exactly "1".
        val isCharging = ExtDataUtils.getValue(exData, "terminalChargingStatus") == "1"

        binding.ivCharge.visibility = if (isCharging) View.VISIBLE else View.GONE

        binding.tvBattery.text = if (TextUtils.isEmpty(ActionGuard.getBatteryPercent(currentDevice))) "-" else StringUtils.format("%s%%", ActionGuard.getBatteryPercent(currentDevice))
    }

    private fun updateIndoorState(device: Device) {
        val online = device.carStatusVo?.online == 1
        // A null safeState becomes 3, which falls into the normal branch of both lookups below.
        val safeState = device.carStatusVo?.safeState ?: 3
        // Being offline takes priority, so safeState is looked at only while online.
        val leftDrawable = if (online) {
            when (safeState) {
                1 -> R.drawable.ic_indoor_state_1
                2 -> R.drawable.ic_indoor_state_2
                else -> R.drawable.ic_indoor_state_normal
            }
        } else {
            R.drawable.ic_indoor_state_offline
        }
        val right = ResourceUtils.getDrawable(R.drawable.ic_indoor_state_end)
        val leftText = if (online) {
            when (safeState) {
                1 -> R.string.indoor_state_1
                2 -> R.string.indoor_state_2
                else -> R.string.indoor_state_normal
            }
        } else R.string.indoor_state_offline
        val left = ResourceUtils.getDrawable(leftDrawable)
        binding.tvIndoorState.setText(leftText)
        // Intrinsic bounds make each drawable keep its own size; the state icon goes on the left
        // and the fixed end icon on the right.
        binding.tvIndoorState.setCompoundDrawablesWithIntrinsicBounds(left, null, right, null)
    }

    private var videoReadyToPlay = false
    /**
     * The previous player is stopped and released first, so at most one player is running at a
     * time.
     */
    private fun playVideo() {
        mediaPlayer?.apply {
            stop()
            release()
        }
        if (videoResId == -1) return

        try {
            // MediaPlayer.create returns null when the clip cannot be prepared, which leaves
            // mediaPlayer null. Otherwise the clip loops with both channels muted.
            mediaPlayer = MediaPlayer.create(requireContext(), videoResId)?.apply {
                isLooping = true

                // 静音设置
                setVolume(0f, 0f)

                // 如果Surface已经准备好,立即播放
                if (binding.videoBackground.holder.surface?.isValid == true) {
                    setDisplay(binding.videoBackground.holder)
                    start()
                }
            }
            videoReadyToPlay = true

            // The callback reads the mediaPlayer field, so each time the surface is recreated it
            // attaches whichever player is current and starts it if it is paused.
            binding.videoBackground.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {

                    mediaPlayer?.apply {
                        setDisplay(holder)
                        if (!isPlaying) {
                            start()
                        }
                    }
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                }

                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // Once the surface is gone there is nowhere to draw, so playback pauses until
                    // surfaceCreated resumes it.
                    mediaPlayer?.pause()
                }
            })
        } catch (e: Exception) {
            // Errors while creating or starting the player are printed and swallowed, and the page
            // stays without video.
            e.printStackTrace()
        }
    }

    /**
     * There are three cases: no status, offline and online. The let block is skipped when
     * carStatusVo is null, so only the first branch applies then.
     */
    private fun updateWifiState(device: Device) {
        if (device.carStatusVo == null) {
            binding.tvWifiAdd.text = StringUtils.getString(R.string.wifi_add)
            binding.tvWifiAdd.setTextColor(ColorUtils.getColor(R.color.inactive))
            val d = ContextCompat.getDrawable(requireContext(), R.drawable.ic_wifi_offline)
            binding.tvWifiAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
            binding.lvWifiAdd.visibility = View.GONE

        }
        device.carStatusVo?.let {
            // 离线
            if (it.online == 0) {
                // While offline, a power‑saving name is shown in place of the default Wi‑Fi label,
                // always in the inactive colour.
                if (!StringUtils.isEmpty(it.powerSavingName)) {
                    binding.tvWifiAdd.text = it.powerSavingName
                } else {
                    binding.tvWifiAdd.text = StringUtils.getString(R.string.wifi_add)
                }
                binding.tvWifiAdd.setTextColor(ColorUtils.getColor(R.color.inactive))
                val d = if (!StringUtils.isEmpty(it.powerSavingName)) {
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_power_saving_inactive)
                } else {
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_wifi_offline)
                }
                binding.tvWifiAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
                binding.lvWifiAdd.visibility = View.GONE

            } else {//在线状态
                // While online with a power‑saving name, the active colour and icon are used only
                // when the device is inside the power‑saving zone.
                if (!StringUtils.isEmpty(it.powerSavingName)) {
                    binding.tvWifiAdd.text = it.powerSavingName
                    //是否是省电区域
                    val d: Drawable?
                    if (it.inPowerSavingZone) {
                        binding.tvWifiAdd.setTextColor(ColorUtils.getColor(R.color.active))
                        d = ContextCompat.getDrawable(requireContext(), R.drawable.ic_power_saving_active)
                    } else {
                        binding.tvWifiAdd.setTextColor(ColorUtils.getColor(R.color.inactive))
                        d = ContextCompat.getDrawable(requireContext(), R.drawable.ic_power_saving_inactive)
                    }
                    binding.tvWifiAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
                    binding.lvWifiAdd.visibility = View.GONE

                } else { //正常在线状态

                    // The hint animation shows only when overallCnt < 4 and isExistWifi == 0. Null
                    // overallCnt counts as 0 and null isExistWifi as 1. For example, 2 and 0 show
                    // the hint, while 4 and 0 hide it.
                    if ((it.overallCnt ?: 0) < 4 && (it.isExistWifi ?: 1) == 0) {
                        binding.lvWifiAdd.visibility = View.VISIBLE
                    } else {
                        binding.lvWifiAdd.visibility = View.GONE
                    }

                    binding.tvWifiAdd.text = StringUtils.getString(R.string.wifi_add)
                    binding.tvWifiAdd.setTextColor(ColorUtils.getColor(R.color.active))
                    val d = ContextCompat.getDrawable(requireContext(), R.drawable.ic_wifi_add)
                    binding.tvWifiAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(d, null, null, null)
                }
            }
        }

    }

    fun updateVideoSource(device: Device?) {
        // && binds tighter than ||, so GPS counts as missing when both coordinates are 0.0, or
        // when the device is not online.
        val gpsMissing = device?.carStatusVo?.lat == 0.0 && device?.carStatusVo?.lon == 0.0 ||
                !device?.isOnline()!!
        val safeState = device?.carStatusVo?.safeState ?: 3

        // carType 31 uses its own clip set. In both sets, missing GPS is checked before safeState,
        // so lat 0.0 and lon 0.0 pick the offline clip whatever the safeState is.
        val newRes = if (device?.carType == 31) {
            when {
                gpsMissing -> R.raw.video_31_offline
                safeState == 1 -> R.raw.video_31_state_1
                safeState == 2 -> R.raw.video_31_state_2
                else -> R.raw.video_31_normal
            }
        } else {
            when {
                gpsMissing -> R.raw.video_offline
                safeState == 1 -> R.raw.video_state_1
                safeState == 2 -> R.raw.video_state_2
                else -> R.raw.video_normal
            }
        }

        // Repeated emissions in the same state keep the running clip instead of restarting it.
        if (videoResId != newRes) {
            videoResId = newRes
            playVideo()
        }
    }

    override fun onClick(v: View?) {
        with(binding) {
            when (v?.id) {
                tvEmotion.id -> {
                    AnalyticsUtils.onEvent("EmotionalTips")
                    startActivity(Intent(requireContext(), EmotionRecordingActivity::class.java))
                }
                // 点击头像
                ivPortrait.id -> {
                    AnalyticsUtils.onEvent("Viewpetdetails")
                    // Without a deviceId, no detail screen is opened.
                    currentDevice?.deviceId?.let {
                        startActivity(Intent(requireContext(), PetDetailActivity::class.java).apply {
                            putExtra("carId", it)
                            putExtra("index", 0)
                        })
                    }
                }
                // 点击Wifi
                tvWifiAdd.id -> {
                    AnalyticsUtils.onEvent("WifiClick")
                    // When offline, a non‑dismissible dialog is shown and the method returns
                    // before the command is sent.
                    if (currentDevice?.carStatusVo?.online == 0) {
                        MessageDialog(requireContext())
                            .setMessage(getString(R.string.tracker_offline_msg))
                            .setDialogTitle(getString(R.string.tracker_offline))
                            .setDismissible(false)
                            .setPositiveButton(getString(R.string.known), ::ignoreDialogClick)
                            .show()
                        return


                    }
                    // When online, or when the online value is null, the command is sent through
                    // the activity resolved from the context.
                    CommandSender.sendCommand(
                        ActivityUtils.getActivity(requireContext()),
                        -20
                    )
                }

                tvIndoorState.id -> {
                    DialogLocationStatusDescription().show(
                        childFragmentManager, "DialogLocationStatusDescription"
                    )
                    AnalyticsUtils.onEvent("homePage_locationStatus_click")
                }
                // 点击激活教程
                ivViewActive.id -> {
                    AnalyticsUtils.onEvent("homePage_viewActivation_tutorial_click")
                    DialogActive().show(childFragmentManager, "DialogPrivacyAuthor")
                }
                tvBubble.id -> {
                    CommandSender.sendCommand(
                        requireActivity(), 4
                    )
                    AnalyticsUtils.onEvent("homePage_locationStatus_bubbleTooltip_click")
                }
                ivCheckIn.id -> {
                    AnalyticsUtils.onEvent("homePage_newYearEvent_click")
                    // The stored token is appended to checkInUrl as a token query parameter.
                    WebActivity.launch(
                        requireActivity(), "$checkInUrl?token=${AppStore.getToken()}",
                        "", true
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released together with the view so it is not kept for a surface that no
        // longer exists. Setting it to null lets later callbacks find no player.
        mediaPlayer?.run {
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        // Pauses only a player that is playing.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    override fun onResume() {
        super.onResume()
        mediaPlayer?.run {
            // Playback resumes only when the surface is valid; otherwise the surfaceCreated
            // callback starts it later.
            if (binding.videoBackground.holder.surface?.isValid == true) {
                setDisplay(binding.videoBackground.holder)
                if (!isPlaying) start()
            }
        }
    }
}
