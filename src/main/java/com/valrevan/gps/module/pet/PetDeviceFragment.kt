/*
 * Shows one device's status, battery, service period and four alarm switches, and reloads the
 * device through OrderViewModel each time the fragment resumes. Each result from deviceLiveData
 * goes to bindDevice, which fills one of two layouts: the includeNoActive block when activeTime is
 * empty (returning early), or the full view with online-dependent controls. Each switch stores its
 * type code in pendingSettingType before calling setAlarmSetting. onAlarmSettingUpdated then uses
 * that field to flip the same switch back on failure, and alarmSettingsResult sets the switches
 * from a server list keyed by the same codes.
 */
package com.valrevan.gps.module.pet

import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.Device
import com.valrevan.gps.constant.DeviceType
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.FragmentPetDeviceBinding
import com.valrevan.gps.module.alarm.AlarmCommandDialog
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.module.pay.OrderViewModel
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.util.findFragmentActivity
import com.valrevan.gps.widget.zxing.CaptureActivity

class PetDeviceFragment :
    BaseFragment<FragmentPetDeviceBinding>(FragmentPetDeviceBinding::inflate) {
    /**
     * Last successfully bound device, null until the first result arrives; onFirmwareClick does
     * nothing while it is null, and the level-text methods pass it to isDeviceOffline.
     */
    private var device: Device? = null
    private val viewModel: OrderViewModel by viewModels()
    /**
     * Starts from the stored preference id and is replaced in initView by a "carId" argument if
     * one is given; every refreshDevice call uses it.
     */
    private var carId = AppSession.preferenceDeviceId
    /**
     * Holds -1 until a switch is tapped, then only the code of the most recent tap, so if two
     * switches are tapped before the first result returns, a failure reverts the second one.
     */
    private var pendingSettingType = -1

    override fun onResume() {
        super.onResume()
        // The result comes back through deviceLiveData to handleDeviceResult, so the screen is
        // rebound on every return to this fragment.
        viewModel.refreshDevice(carId)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs before onResume, so carId already holds the argument value when the
        // first refreshDevice call is made.
        initView()
        observeViewModel()
    }

    private fun initView() {
        arguments?.let { args ->
            carId = args.getString("carId") ?: carId
        }
        viewModel.initOrderData()
        val vb = viewBinding
        vb.includeItem4.tvWifiAdd.setOnClickListener { onWifiAddClick(it) }
        vb.tvAddNewDevice.setOnClickListener { onAddDeviceClick(it) }
        vb.includeItem4.viewItem1.setOnClickListener { onLocationItemClick(it) }
        vb.includeItem4.viewItem2.setOnClickListener { onRestartClick(it) }
        vb.scItem2.setOnClickListener { onSwitch2Click(vb, it) }
        vb.scItem3.setOnClickListener { onSwitch3Click(vb, it) }
        vb.scItem4.setOnClickListener { onSwitch4Click(vb, it) }
        vb.scItem1.setOnClickListener { onSwitch1Click(vb, it) }
        vb.tvStatus.setOnClickListener { onStatusClick(it) }
        vb.tvImei.setOnClickListener { onImeiClick(it) }
        vb.tvFirmware.setOnClickListener { onFirmwareClick(it) }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // handlers can touch viewBinding without checks.
        viewModel.deviceLiveData.observe(viewLifecycleOwner) { handleDeviceResult(it) }
        viewModel.alarmSettingUpdateResult.observe(viewLifecycleOwner) { onAlarmSettingUpdated(it) }
        viewModel.alarmSettingsResult.observe(viewLifecycleOwner) { applyAlarmSettings(it) }
    }

    private fun handleDeviceResult(result: Result<Device?>) {
        // Runs on success and on failure alike, before any other handling.
        hideLoading()
        if (result.isSuccess) {
            // A successful result with a null device leaves the view as it was.
            result.getOrNull()?.let { bindDevice(it) }
        } else {
            // The failure toast shows every time. Controls are disabled only when NetworkUtils.isConnected()
            // returns false; otherwise they keep the state from the last bound device.
            if (!NetworkUtils.isConnected()) {
                setControlsEnabled(false)
            }
            result.exceptionOrNull()?.message?.let { AppUtils.showErrorToast(it) }
        }
    }

    private fun onWifiAddClick(view: android.view.View) {
        DeviceFunctionDispatcher.openFunction(context?.findFragmentActivity(), -20)
    }

    private fun onAddDeviceClick(view: android.view.View) {
        startActivity(CaptureActivity.createIntent(requireContext()))
    }

    private fun onFirmwareClick(view: android.view.View) {
        val d = device ?: return
        if (AppUtils.isDeviceOffline(d)) {
            AppUtils.showErrorToastRes(R.string.ya)
            return
        }
        // Returns silently if the mapper gives no command map for this machine type or the map has
        // no entry for key 47.
        val cmd = DeviceCommandMapper.buildStateCommands(d.machineType)?.get(47) ?: return
        // showNow commits the dialog at once; the callback receives the dialog's chosen value.
        AlarmCommandDialog.newInstance(cmd, null) { which -> onAlarmCommandConfirmed(which) }
            .showNow(childFragmentManager, "AlarmCommandDialog")
    }

    private fun onAlarmCommandConfirmed(which: Int) {
        // Only a value of 4 triggers a reload; every other value is ignored.
        if (4 == which) {
            viewModel.refreshDevice(carId)
        }
    }

    private fun onLocationItemClick(view: android.view.View) {
        DeviceFunctionDispatcher.openFunction(context?.findFragmentActivity(), -10)
    }

    private fun onRestartClick(view: android.view.View) {
        DeviceFunctionDispatcher.openFunction(context?.findFragmentActivity(), -16)
        AnalyticsTracker.trackClick("Tracker_restart")
    }

    private fun onSwitch2Click(
        vb: com.valrevan.gps.databinding.FragmentPetDeviceBinding,
        view: android.view.View
    ) {
        showLoading()
        pendingSettingType = 9
        // Sends the switch's isChecked value read at click time; the failure path in
        // onAlarmSettingUpdated reverts by negating whatever state the switch holds then.
        viewModel.setAlarmSetting(pendingSettingType, vb.scItem2.isChecked)
    }

    private fun onSwitch3Click(
        vb: com.valrevan.gps.databinding.FragmentPetDeviceBinding,
        view: android.view.View
    ) {
        showLoading()
        pendingSettingType = 120
        // Only this switch logs the event when tapped; the failure path logs the same event for
        // all four.
        AnalyticsTracker.trackClick("Alarm_setting_modification")
        viewModel.setAlarmSetting(pendingSettingType, vb.scItem3.isChecked)
    }

    private fun onSwitch4Click(
        vb: com.valrevan.gps.databinding.FragmentPetDeviceBinding,
        view: android.view.View
    ) {
        showLoading()
        pendingSettingType = 119
        viewModel.setAlarmSetting(pendingSettingType, vb.scItem4.isChecked)
    }

    private fun onSwitch1Click(
        vb: com.valrevan.gps.databinding.FragmentPetDeviceBinding,
        view: android.view.View
    ) {
        showLoading()
        pendingSettingType = 21
        viewModel.setAlarmSetting(pendingSettingType, vb.scItem1.isChecked)
    }

    private fun onStatusClick(view: android.view.View) {
        // Shows a fixed string through the error toast helper, whatever the device state.
        AppUtils.showErrorToast(StringUtils.getString(R.string.pi))
    }

    private fun onImeiClick(view: android.view.View) {
        val vb = viewBinding
        // Copies only when the IMEI view holds text, so no empty clip or toast is produced before
        // a device is bound.
        if (!TextUtils.isEmpty(vb.tvImei.text)) {
            ClipboardUtils.copyText(vb.tvImei.text)
            AppUtils.showErrorToast(StringUtils.getString(R.string.g3))
        }
    }

    private fun applyAlarmSettings(result: Result<List<AlarmSetting>>) {
        // A failed result is ignored and the switches keep their state. Types other than the four
        // codes are skipped, and if a type repeats, the last entry wins.
        result.getOrNull()?.forEach { setting ->
            when (setting.type) {
                21 -> viewBinding.scItem1.isChecked = setting.isOpen
                9 -> viewBinding.scItem2.isChecked = setting.isOpen
                120 -> viewBinding.scItem3.isChecked = setting.isOpen
                119 -> viewBinding.scItem4.isChecked = setting.isOpen
            }
        }
    }

    private fun onAlarmSettingUpdated(result: Result<Unit>) {
        hideLoading()
        // On success the switch stays where the user put it.
        if (result.isSuccess) return
        // With pendingSettingType still -1 or any other code, no switch is flipped, but the toast
        // and analytics event still fire.
        when (pendingSettingType) {
            21 -> viewBinding.scItem1.isChecked = !viewBinding.scItem1.isChecked
            9 -> viewBinding.scItem2.isChecked = !viewBinding.scItem2.isChecked
            120 -> viewBinding.scItem3.isChecked = !viewBinding.scItem3.isChecked
            119 -> viewBinding.scItem4.isChecked = !viewBinding.scItem4.isChecked
        }
        AppUtils.showErrorToast(result.exceptionOrNull()?.message)
        AnalyticsTracker.trackClick("Alarm_setting_modification")
    }

    /**
     * Maps a satellite count to four levels: offline, null or below 1 gives X9, 1 to 3 gives vk, 4
     * to 7 gives n8, 8 and up gives Ug; for example 5 falls through to the 4..7 branch and returns
     * n8.
     */
    fun getGpsLevelText(overallCnt: Int?): String {
        if (AppUtils.isDeviceOffline(device) || overallCnt == null) {
            return StringUtils.getString(R.string.X9)
        } else if (overallCnt < 1) {
            return StringUtils.getString(R.string.X9)
        } else if (overallCnt < 4) {
            return StringUtils.getString(R.string.vk)
        } else if (4 <= overallCnt && overallCnt < 8) {
            return StringUtils.getString(R.string.n8)
        } else {
            return StringUtils.getString(R.string.Ug)
        }
    }

    /**
     * Parses the signal string and bands it as below 1, 1 to 10, 11 to 20, and above 20; "15"
     * gives n8. A non-numeric string throws NumberFormatException, and the catch turns that into
     * X9.
     */
    fun getNetworkLevelText(wirelessNetwork: String?): String {
        try {
            if (AppUtils.isDeviceOffline(device) || wirelessNetwork == null) {
                return StringUtils.getString(R.string.X9)
            } else if (Integer.parseInt(wirelessNetwork) < 1) {
                return StringUtils.getString(R.string.X9)
            } else if (Integer.parseInt(wirelessNetwork) <= 10) {
                return StringUtils.getString(R.string.vk)
            } else if (Integer.parseInt(wirelessNetwork) <= 20) {
                return StringUtils.getString(R.string.n8)
            } else {
                return StringUtils.getString(R.string.Ug)
            }
        } catch (e: Exception) {
            return StringUtils.getString(R.string.X9)
        }
    }

    fun bindDevice(device: Device) {
        this.device = device
        val vb = viewBinding
        // The firmware row is hidden unless cacheVersion equals 341, and nothing in this class
        // sets it visible again.
        if (AppSession.cacheVersion != 341) {
            vb.viewFirmware.visibility = android.view.View.GONE
        }
        // An empty state name is shown as "-".
        val tvState = if (TextUtils.isEmpty(TextManger.getDeviceStateName(device))) "-" else {
            TextManger.getDeviceStateName(device)
        }
        // A state with no entry in statusIcon gives null, and then no icon is set.
        val stateDevice = IconManger.statusIcon[TextManger.getStateDevice(device)]
        // Read from exData, so it may be empty when the status or key is absent; the battery icon,
        // color and bar all derive from it.
        val power = ExDataUtils.getExDataValue(device.carStatusVo?.exData, "power")
        // Devices without an activeTime get the reduced layout only, and the method returns before
        // the controls, network, service and charging parts are touched.
        if (TextUtils.isEmpty(device.activeTime)) {
            vb.viewActive.visibility = android.view.View.GONE
            vb.includeNoActive.root.visibility = android.view.View.VISIBLE
            vb.includeNoActive.tvState.text = tvState
            stateDevice?.let { res ->
                val drawable = ResourceUtils.getDrawable(res)
                // setCompoundDrawables draws nothing unless bounds are set, unlike the
                // intrinsic-bounds variant used further down.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                vb.includeNoActive.tvState.setCompoundDrawables(drawable, null, null, null)
            }
            IconManger.battryIcon[AppUtils.parseSignalStrength(power)]?.let {
                vb.includeNoActive.ivBattery.setImageResource(it)
            }
            IconManger.powerColor[AppUtils.parseSignalStrength(power)]?.let {
                vb.includeNoActive.vBattery.setBackgroundColor(ColorUtils.getColor(it))
            }
            // Battery bar height scales with the reported power percentage
            val unit = SizeUtils.dp2px(18f) / 100.0
            // An empty power string gives a zero-height bar.
            val max = if (TextUtils.isEmpty(power)) 0 else power!!.toInt()
            val strength = unit * max
            val lp = vb.includeNoActive.vBattery.layoutParams
            lp.height = strength.toInt()
            vb.includeNoActive.vBattery.layoutParams = lp
            // "%%" is a literal percent sign, so a percent of "80" shows as "80%", and an empty
            // value shows "-".
            vb.includeNoActive.tvBattery.text =
                if (!TextUtils.isEmpty(AppUtils.getBatteryPercent(device))) StringUtils.format(
                    "%s%%",
                    AppUtils.getBatteryPercent(device)
                ) else "-"
            vb.viewFirmware.visibility = android.view.View.GONE
            return
        }
        // Switches and action items are enabled only for a device that is online and not shared.
        setControlsEnabled(AppUtils.isDeviceOnline(device) && !device.isShare())
        // Depends only on sharing; onFirmwareClick checks the offline state on its own.
        vb.tvFirmware.isEnabled = !device.isShare()
        vb.tvState.text = tvState
        stateDevice?.let { res ->
            val drawable = ResourceUtils.getDrawable(res)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            vb.tvState.setCompoundDrawables(drawable, null, null, null)
        }
        // With no carStatusVo, the network, GPS and power-saving texts keep what the previous bind
        // set.
        device.carStatusVo?.let { status ->
            vb.tvNetwork.text = getNetworkLevelText(status.wirelessNetwork)
            vb.tvGps.text = getGpsLevelText(status.overallCnt)
            if (!StringUtils.isEmpty(status.powerSavingName)) {
                vb.includeItem4.tvWifiAdd.text = status.powerSavingName
                val drawable = if (status.inPowerSavingZone) {
                    vb.includeItem4.tvWifiAdd.setTextColor(ColorUtils.getColor(R.color.c))
                    ContextCompat.getDrawable(requireActivity(), R.drawable.i8)
                } else {
                    vb.includeItem4.tvWifiAdd.setTextColor(ColorUtils.getColor(R.color.I))
                    ContextCompat.getDrawable(requireActivity(), R.drawable.g8)
                }
                vb.includeItem4.tvWifiAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawable, null, null, null
                )
            } else {
                vb.includeItem4.tvWifiAdd.text = StringUtils.getString(R.string.Yf)
                vb.includeItem4.tvWifiAdd.setTextColor(ColorUtils.getColor(R.color.c))
                vb.includeItem4.tvWifiAdd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireActivity(), R.drawable.f8),
                    null, null, null
                )
            }
        }
        IconManger.powerIcon[AppUtils.parseSignalStrength(power)]?.let {
            vb.ivBattery.setImageResource(it)
        }
        IconManger.powerColor[AppUtils.parseSignalStrength(power)]?.let {
            vb.vBattery.setBackgroundColor(ColorUtils.getColor(it))
        }
        // Battery bar width scales with the reported power percentage
        val unit = SizeUtils.dp2px(22f) / 100.0
        val max = if (TextUtils.isEmpty(power)) 0 else power!!.toInt()
        val strength = unit * max
        val lp = vb.vBattery.layoutParams
        lp.width = strength.toInt()
        vb.vBattery.layoutParams = lp
        vb.tvBattery.text =
            if (TextUtils.isEmpty(AppUtils.getBatteryPercent(device))) "-" else StringUtils.format(
                "%s%%",
                AppUtils.getBatteryPercent(device)
            )
        vb.tvShare.visibility =
            if (device.isShare()) android.view.View.VISIBLE else android.view.View.GONE
        vb.tvModelName.text = DeviceType.getDeviceType(device.machineType)
        vb.tvImei.text = device.imei
        // A domestic flag of 1 hides both the birthday and expiry rows, leaving service text
        // unchanged.
        if (AppUtils.getDomesticFlag() == 1) {
            viewBinding.viewBirthday.visibility = android.view.View.GONE
            viewBinding.viewExpired.visibility = android.view.View.GONE
        } else {
            viewBinding.viewBirthday.visibility = android.view.View.VISIBLE
            viewBinding.viewExpired.visibility = android.view.View.VISIBLE
            // Labels 2 and 3 hide the expiry row. Label 2 still writes tvExpired, label 3 leaves
            // it as it was, and any other label shows the row with N5 text.
            when (device.labelType) {
                2 -> {
                    viewBinding.tvServiceState.text = getString(R.string.Pf)
                    viewBinding.viewExpired.visibility = android.view.View.GONE
                    // A null expTime sets the text to null, which clears the view.
                    viewBinding.tvExpired.text = device.expTime?.let { DateUtils.utcDateToMdy(it) }
                }

                // If StringUtils.isEmpty(device.day) is true, tvServiceState keeps the text from the previous
                // bind.
                1 -> if (!StringUtils.isEmpty(device.day)) {
                    viewBinding.tvServiceState.text = StringUtils.getString(R.string.Qf, device.day)
                }

                3 -> {
                    viewBinding.tvServiceState.text = getString(R.string.da)
                    viewBinding.viewExpired.visibility = android.view.View.GONE
                }

                else -> {
                    viewBinding.tvServiceState.text = getString(R.string.N5)
                    viewBinding.tvExpired.text = device.expTime?.let { DateUtils.utcDateToMdy(it) }
                }
            }
        }
        // Without carStatusVo the firmware text keeps its previous value; an empty version shows
        // "-".
        device.carStatusVo?.let {
            viewBinding.tvFirmware.text =
                if (!StringUtils.isEmpty(it.firmwareVersion)) it.firmwareVersion else "-"
        }
        // Charging is shown only for the exact string "1"; a missing key or any other value hides
        // the icon.
        val chargingStatus = ExDataUtils.getExDataValue(
            device.carStatusVo?.exData,
            "terminalChargingStatus"
        ) == "1"
        vb.ivCharge.visibility =
            if (chargingStatus) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * Callers pass online-and-not-shared from bindDevice, or false when the network is down;
     * tvFirmware is not in this list and is handled in bindDevice.
     */
    fun setControlsEnabled(isOnline: Boolean) {
        viewBinding.viewBottom.isEnabled = isOnline
        viewBinding.scItem1.isEnabled = isOnline
        viewBinding.scItem2.isEnabled = isOnline
        viewBinding.scItem3.isEnabled = isOnline
        viewBinding.scItem4.isEnabled = isOnline
        viewBinding.includeItem4.tvWifiName.isEnabled = isOnline
        viewBinding.includeItem4.tvWifiAdd.isEnabled = isOnline
        viewBinding.includeItem4.viewItem1.isEnabled = isOnline
        viewBinding.includeItem4.viewItem2.isEnabled = isOnline
        viewBinding.includeItem4.ivItem1.isEnabled = isOnline
        viewBinding.includeItem4.tvItem1.isEnabled = isOnline
        viewBinding.includeItem4.ivItem2.isEnabled = isOnline
        viewBinding.includeItem4.tvItem2.isEnabled = isOnline
        viewBinding.tvItem1.isEnabled = isOnline
        viewBinding.tvItem2.isEnabled = isOnline
        viewBinding.tvItem3.isEnabled = isOnline
        viewBinding.tvItem4.isEnabled = isOnline
    }

    companion object
}
