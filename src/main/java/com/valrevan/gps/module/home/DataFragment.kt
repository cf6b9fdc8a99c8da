/*
 * Shows the current device's activity and sleep summary, or a setup form in its place when the
 * target or weight is missing. When the fragment resumes, or a "home_data_event" arrives after the
 * first one, updateDevice copies the device's fields into AppSession and asks the view model for
 * health data if AppUtils.hasActiveService() is true. The health-data observer then either fills
 * the text spans, the bar chart and backView, or swaps llNormal for viewSetting and requests pet
 * info. Saving the form leads to commonResult, which reloads pet info, which reloads health data
 * once target and weight are both present; a result from request 1001 fills the form and makes the
 * next onResume skip reloading.
 */
package com.valrevan.gps.module.home

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.WheelValue
import com.valrevan.gps.bean.data.HealthData
import com.valrevan.gps.databinding.FragmentDataBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.module.data.HealthyMotionActivity
import com.valrevan.gps.module.data.HealthySleepActivity
import com.valrevan.gps.module.data.MotionStatisticsActivity
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.ThrottleGate

/**
 * Acts as the click listener for every view that init and the health-data observer wire up, so
 * onClick dispatches on the clicked view's id.
 */
class DataFragment : BaseFragment<FragmentDataBinding>(FragmentDataBinding::inflate), View.OnClickListener {

    /**
     * Fragment-scoped view model; its three LiveData results are observed in observeViewModel,
     * while load and save calls come from updateDevice, the observers and onClick.
     */
    private val vm : BaseApiViewModel by viewModels()

    /**
     * Last health data from a successful result; while it is null the three open...Activity
     * methods return without starting anything.
     */
    private var healthData : HealthData? = null
    /**
     * Last device passed to updateDevice, null included; item clicks hand it to
     * DeviceFunctionDispatcher.checkServiceThen.
     */
    private var device : Device? = null
    /**
     * Stays false until the first "home_data_event" is received. It lives on the fragment rather
     * than the view, so recreating the view does not reset it.
     */
    private var firstResume = false
    /**
     * Set by onActivityResult for request 1001 and cleared by the next onResume, which then skips
     * updateDevice exactly once.
     */
    private var needClick = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init wires the listeners and styles the chart before any observer can deliver data into
        // these views.
        init()
        observeViewModel()
    }

    private fun init() {
        viewBinding.apply {
            tvName.setOnClickListener(this@DataFragment)
            ivBind.setOnClickListener(this@DataFragment)
            clItem1.setOnClickListener(this@DataFragment)
            clItem2.setOnClickListener(this@DataFragment)
            clItem3.setOnClickListener(this@DataFragment)
        }
        initChart()
        initClick()
    }

    private fun initClick(){
    }

    private fun openMotionActivity(){
        // Navigation requires loaded health data; no extras are passed to the started screen.
        healthData ?: return
        ActivityUtils.startActivity(HealthyMotionActivity::class.java)
    }

    private fun openStatisticsActivity(){
        healthData ?: return
        ActivityUtils.startActivity(MotionStatisticsActivity::class.java)
    }

    private fun openSleepActivity() {
        healthData ?: return
        ActivityUtils.startActivity(HealthySleepActivity::class.java)
    }

    /**
     * Only fixed styling is applied here; the axis settings that depend on data are applied in the
     * health-data observer each time bars are set.
     */
    private fun initChart() {
        viewBinding.barChart.apply {
            setNoDataText(getString(R.string.chart_no_data))
            description.isEnabled = false
            legend.isEnabled = false
            setBackgroundColor(Color.WHITE)
            xAxis.setDrawGridLines(false)
            isScaleXEnabled = false
            isScaleYEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning from request 1001 sets needClick, so this resume skips updateDevice once and
        // the form values just filled in are followed by no reload.
        if (needClick) {
            needClick = false
            return
        }
        // updateDevice receives whatever AppSession holds; when that is null, only the device
        // field changes.
        updateDevice(AppSession.currentDevice())
    }

    /**
     * For a non-null device it writes the device's values into PreferenceStore and AppSession,
     * shows its name and may start a health-data load. For null it touches neither storage nor
     * views, yet still overwrites the device field with null.
     */
    private fun updateDevice(device: Device?) {
        if (device != null) {
            PreferenceStore.put("preference_device_id1", device.deviceId)
            AppSession.setPageSize(device.serviceStatus)

            AppSession.setDeviceCount(device.getDisplayIconType())
            AppSession.setPushToken(device.getDisplayName())
            AppSession.setCacheVersion(device.machineType)

            AppSession.setUserPhone(device.toClientUserName ?: "")
            AppSession.setPreferenceDeviceId(device.deviceId)
            AppSession.setUserEmail(device.imei)

            // AppSession global state update
            AppSession.setCurrentDevice(device)
            AppSession.setDeviceStatus(device.carStatusVo)

            viewBinding.tvName.setText(device.getDisplayName())
            // Health data is requested only when an active service exists; otherwise every view
            // keeps its previous contents.
            if (AppUtils.hasActiveService()) {
                vm.loadHealthData()
            }
        }
        this@DataFragment.device = device
    }

    private fun observeViewModel() {
        // Loading is hidden on success and on failure alike, because showLoading may have been
        // called before this load.
        vm.healthDataResult().observe(viewLifecycleOwner) { result ->
            hideLoading()
            if (result.isSuccess) {
                // healthData is stored before the target and weight check, so the item screens can
                // open even while the setup form is shown.
                healthData = result.getOrNull()
                result.getOrNull()?.let {
                    // When either value is missing, the form replaces the summary and pet info is
                    // requested; the petInfoResult observer fills the form from it, and return@let
                    // skips the rest of the rendering.
                    if (!it.hasTarget() || !it.hasWeight()) {
                        vm.loadPetInfo(AppSession.preferenceDeviceId())
                        viewBinding.llNormal.visibility = View.GONE
                        viewBinding.viewSetting.visibility = View.VISIBLE
                        viewBinding.viewSetting.setChildFragmentManager(childFragmentManager)
                        // The form's button reports to onClick, whose last branch saves the form.
                        viewBinding.viewSetting.getButton().setOnClickListener(this)
                        return@let
                    }
                    viewBinding.llNormal.visibility = View.VISIBLE
                    viewBinding.viewSetting.visibility = View.GONE
                    // Each metric follows one pattern: value, space, unit. With SpanUtils, colour
                    // and size calls style the piece appended just before them, so only the unit
                    // is drawn in colorId1 at 12sp; an empty value shows "-".
                    if (!StringUtils.isEmpty(it.bestDay)) {
                        SpanUtils.with(viewBinding.tvBestDay)
                            .append(it.bestDay)
                            .append(" ")
                            .append(StringUtils.getString(R.string.unit_minute))
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId1))
                            .setFontSize(12, true)
                            .create()
                    } else {
                        viewBinding.tvBestDay.text = "-"
                    }
                    if (!StringUtils.isEmpty(it.longestRecord)) {
                        SpanUtils.with(viewBinding.tvLongestRecord)
                            .append(it.longestRecord)
                            .append(" ")
                            .append(StringUtils.getString(R.string.unit_longest_record))
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId1))
                            .setFontSize(12, true)
                            .create()
                    } else {
                        viewBinding.tvLongestRecord.text = "-"
                    }
                    // The value is drawn in colorId41 at 20sp, followed by "/target unit" in
                    // colorId1 at 12sp. This block has no else branch, so an empty activeTime
                    // leaves the previous text in place.
                    if (!StringUtils.isEmpty(it.activeTime)) {
                        SpanUtils.with(viewBinding.tvActivityData)
                            .append(it.activeTime)
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId41))
                            .setFontSize(20, true)
                            .append("/" + it.activeTarget + " " + StringUtils.getString(R.string.unit_minute))
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId1))
                            .setFontSize(12, true)
                            .create()
                    }
                    // Entry i becomes a bar at x = i + 1; for example [10, 0, 25] gives bars at x
                    // 1, 2 and 3 with heights 10, 0 and 25.
                    val distribution = it.activeTimeDistribution
                    if (distribution != null && distribution.isNotEmpty()) {
                        val values: MutableList<BarEntry> = ArrayList()
                        for (i in distribution.indices) {
                            val distributionData = distribution[i]
                            values.add(BarEntry((i.toFloat() + 1), distributionData.toFloat()))
                        }


                        val set1 = BarDataSet(values, "bar")
                        set1.setDrawValues(false)
                        val data = BarData(set1)
                        // Bars sit 1 unit apart on x, so a width of 0.6 leaves a gap of 0.4
                        // between neighbours.
                        data.barWidth = 0.6f
                        viewBinding.barChart.data = data
                        viewBinding.barChart.xAxis.isEnabled = false
                        viewBinding.barChart.axisRight.xOffset = 1000f
                        viewBinding.barChart.axisLeft.isEnabled = false
                        viewBinding.barChart.axisRight.isEnabled = false
                        set1.color = ColorUtils.getColor(R.color.colorId31)
                        // animateY plays a 500 ms vertical animation, which also redraws the new
                        // data.
                        viewBinding.barChart.animateY(500)
                    } else {
                        // With no distribution the data is cleared, and invalidate makes the chart
                        // draw its no-data text.
                        viewBinding.barChart.data = null
                        viewBinding.barChart.invalidate()
                    }

                    if (!StringUtils.isEmpty(it.avgActiveTime)) {
                        SpanUtils.with(viewBinding.tvAvgActiveTime)
                            .append(it.avgActiveTime)
                            .append(" ")
                            .append(StringUtils.getString(R.string.unit_minute))
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId1))
                            .setFontSize(12, true)
                            .create()
                    } else {
                        viewBinding.tvAvgActiveTime.text = "-"
                    }
                    if (!StringUtils.isEmpty(it.calorie)) {
                        SpanUtils.with(viewBinding.tvCalorie)
                            .append(it.calorie)
                            .append(" ")
                            .append(getString(R.string.unit_calorie))
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId1))
                            .setFontSize(12, true)
                            .create()
                    } else {
                        viewBinding.tvCalorie.text = "-"
                    }
                    // daySleepTime is multiplied by 60 before both DateUtils formatters split it
                    // into an hour part and a minute part, shown as "H hour M minute" with both
                    // units styled; a value of zero or less shows "-".
                    if (it.daySleepTime > 0) {
                        val hour = DateUtils.formatHoursNoPad(it.daySleepTime * 60)
                        val minutes = DateUtils.formatMinutesNoPad(it.daySleepTime * 60)
                        SpanUtils.with(viewBinding.tvDaySleepTime)
                            .append(hour)
                            .append(" ")
                            .append(getString(R.string.unit_hour))
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId1))
                            .setFontSize(12, true)
                            .append(" ")
                            .append(minutes)
                            .append(" ")
                            .append(getString(R.string.unit_minute))
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId1))
                            .setFontSize(12, true)
                            .create()
                    } else {
                        viewBinding.tvDaySleepTime.text = "-"
                    }

                    // Same layout as day sleep. The trailing space appended last comes after the
                    // final colour and size calls, so it stays unstyled.
                    if (it.nightSleepTime > 0) {
                        val hour = DateUtils.formatHoursNoPad(it.nightSleepTime * 60)
                        val nightSleepTime = DateUtils.formatMinutesNoPad(it.nightSleepTime * 60)
                        SpanUtils.with(viewBinding.tvNightSleepTime)
                            .append(hour)
                            .append(" ")
                            .append(getString(R.string.unit_hour))
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId1))
                            .setFontSize(12, true)
                            .append(" ")
                            .append(nightSleepTime)
                            .append(" ")
                            .append(getString(R.string.unit_minute))
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId1))
                            .setFontSize(12, true)
                            .append(" ")
                            .create()
                    } else {
                        viewBinding.tvNightSleepTime.text = "-"
                    }

                    // Here the numbers are coloured colorId41 and only the units are set to 12sp,
                    // because each style call follows a different appended piece than in the
                    // blocks above.
                    if (it.getTotal() > 0) {
                        val hour = DateUtils.formatHoursNoPad(it.getTotal() * 60)
                        val totalSleepTime = DateUtils.formatMinutesNoPad(it.getTotal() * 60)
                        SpanUtils.with(viewBinding.tvSleepData)
                            .append(hour)
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId41))
                            .append(" ")
                            .append(getString(R.string.unit_hour))
                            .setFontSize(12, true)
                            .append(" ")
                            .append(totalSleepTime)
                            .setForegroundColor(ColorUtils.getColor(R.color.colorId41))
                            .append(" ")
                            .append(getString(R.string.unit_minute))
                            .setFontSize(12, true)
                            .append(" ")
                            .create()
                    } else {
                        viewBinding.tvSleepData.text = "-"
                    }
                    val list = it.sleepTimes
                    // sleepTimes is passed to backView exactly as received.
                    viewBinding.backView.setList(list)
                }
            } else {
                // A failure shows the exception's message, if it has one, and leaves every view as
                // it was.
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            }
        }

        // The first event is skipped; later ones reload the current device
        EventBus.observeAction(viewLifecycleOwner, "home_data_event") {
            // Later events reload with AppSession's current device, the same way as onResume.
            if (!firstResume) {
                firstResume = true
                return@observeAction
            }
            updateDevice(AppSession.currentDevice())
        }

        // A failed result is ignored. If target and weight are both present, health data is
        // reloaded and the summary layout returns; otherwise the form is filled from the pet info.
        vm.petInfoResult().observe(viewLifecycleOwner, Observer {
            it.getOrNull()?.let { info ->
                if (info.hasTarget() && info.hasWeight()) {
                    vm.loadHealthData()
                    viewBinding.llNormal.visibility = View.VISIBLE
                    viewBinding.viewSetting.visibility = View.GONE
                } else {
                    // The fragment is passed along with the data, and request 1001's result comes
                    // back to onActivityResult.
                    viewBinding.viewSetting.setData(info, this@DataFragment)
                }
            }
        })

        vm.commonResult().observe(viewLifecycleOwner, Observer { result ->
            hideLoading()
            if (result.isSuccess) {
                // After a successful save, the target and weight are fetched again, so the vm.petInfoResult()
                // observer decides which layout to show.
                vm.loadPetInfo(AppSession.preferenceDeviceId())
            } else {
                result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
            }
        })
    }

    /**
     * Called through DeviceListDialog's listener with the chosen device, which then goes through
     * the same path as a resume.
     */
    private fun onDeviceSelected(device: Device?, pos: Int) {
        updateDevice(device)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // needClick is set even when no "text" extra arrives, so the next resume skips
            // reloading in either case.
            if (requestCode == 1001) {
                needClick = true
                data?.getStringExtra("text")?.let {
                    // The extra has the form "json|unit": for "{...}|2" the JSON part is parsed
                    // into WheelValue and the unit is 2. Without a "|" the unit defaults to 0.
                    val split = it.split("|")
                    val text = split[0]
                    val unit = if (split.size > 1) split[1].toInt() else 0
                    val wheelValue = GsonUtils.fromJson(text, WheelValue::class.java)
                    viewBinding.viewSetting.setResultData(wheelValue, unit)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.tvName.id -> {
                // ThrottleGate guards repeated taps, so a quick second tap does not open a second
                // dialog.
                if (!ThrottleGate.isThrottled()) {
                    val bottomSheet = DeviceListDialog(listener = { device, pos ->
                        onDeviceSelected(device, pos)
                    })
                    // showNow adds the dialog to the activity's fragment manager synchronously
                    // under the tag "DeviceListDialog".
                    bottomSheet.showNow(
                        requireActivity().supportFragmentManager,
                        "DeviceListDialog"
                    )
                }
            }
            viewBinding.ivBind.id -> {
                if (!ThrottleGate.isThrottled()) PosClient.bindDevice()
            }
            viewBinding.clItem1.id -> {
                // The callback runs only if checkServiceThen calls it for this device, and the
                // open method still requires healthData.
                DeviceFunctionDispatcher.checkServiceThen(requireActivity(), device) { openStatisticsActivity() }
            }
            viewBinding.clItem2.id -> {
                DeviceFunctionDispatcher.checkServiceThen(requireActivity(), device) { openMotionActivity() }
            }
            viewBinding.clItem3.id -> {
                DeviceFunctionDispatcher.checkServiceThen(requireActivity(), device) { openSleepActivity() }
            }
            // The button id is read at click time from the form view, which init does not wire and
            // which becomes clickable only once the health-data observer shows the form.
            viewBinding.viewSetting.getButton().id -> {
                // The loading indicator stays until the vm.commonResult() observer reports the save result.
                showLoading()
                // update() supplies the values currently entered in the form.
                vm.savePetInfo(viewBinding.viewSetting.update())
            }
        }
    }
}
