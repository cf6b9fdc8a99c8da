/*
 * Shows activity statistics for one day of a pet device: goal text, a progress ring, a bar chart
 * of the activity-time distribution, average time, calories and a comparison view. A week-strip
 * calendar and a month dialog pick the day. onCreate resolves carId, sends the stats query for
 * today plus a 365-day query for dates that have records, then builds the views and attaches
 * observers to one shared BaseApiViewModel. Picking a day turns it into a string in selectedDate
 * and calls fetchActiveData, and the activeDataResult observer redraws every widget. A day after
 * today cannot be picked, and a successful return from goal setting refetches.
 */
package com.valrevan.gps.module.data

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivityHealthyMotionBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// 运动统计页，展示运动目标完成情况和运动时间分布图
class HealthyMotionActivity :
    BaseActivity<ActivityHealthyMotionBinding>(ActivityHealthyMotionBinding::inflate),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnWeekChangeListener,
    View.OnClickListener {

    /**
     * One view model serves both queries, the daily stats and the list of dated records, and
     * exposes one result stream for each.
     */
    private val viewModel by viewModels<BaseApiViewModel>()

    /**
     * The day last clicked in the week strip, or today after the first setupCalendarView. It is
     * restored when a click lands after today, reselected by onWeekChange and handed to the month
     * dialog.
     */
    private var selectedCalendar: com.haibin.calendarview.Calendar? = null
    /**
     * Goal passed in by the caller, 0 when absent. It is forwarded to goal setting only when
     * non-zero.
     */
    private var activeTarget: Int = 0
    private var needRefresh = false
    /**
     * Date string sent with every stats query. It starts as today's value from DateUtils and is
     * replaced by formatDate output when a day is picked.
     */
    private var selectedDate = DateUtils.getTodayDate()

    /**
     * Device id for all queries. It falls back from the intent extra to the session's selected
     * pet, then to an empty string.
     */
    private var carId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        carId = intent.getStringExtra("carId") ?: ""
        if (carId.isEmpty()) {
            carId = AppSession.selectedPet?.carId ?: ""
        }

        // Requests go out before initView and initObserve run, so the first stats query always
        // uses the initial today value of selectedDate.
        loadActiveData()
        initView()
        initObserve()
    }

    override fun onResume() {
        super.onResume()

        // Device info is refreshed on every resume, not only on the first start.
        viewModel.refreshCarInfo(carId)
        if (needRefresh) {
            needRefresh = false
        }
    }

    private fun loadActiveData() {
        // The same intent extra is read again in onClick when goal setting is opened, and 0 means
        // no goal was passed.
        activeTarget = intent.getIntExtra("activeTarget", 0)
        // 获取运动统计
        fetchActiveData()
        // 获取运动统计日期
        val startTime = DateUtils.daysAgoIsoDate(365)
        // Dates from 365 days ago up to today are queried. Only those dates get scheme marks in
        // the calendar.
        val endTime = DateUtils.getTodayDate()
        viewModel.queryActiveTimeList(carId, startTime, endTime)
    }

    private fun initObserve() {
        // Every stats response hides the progress indicator first, whether it succeeded or failed,
        // because each day change calls showProgress.
        viewModel.activeDataResult().observe(this) {
            hideProgress()
            it.onSuccess {
                // A successful but null payload leaves all widgets showing the previous day.
                it ?: return@onSuccess
                SpanUtils.with(viewBinding.tvInfo)
                    .append("${it.activeTime}/${it.targetTime}")
                    .append(" ${StringUtils.getString(R.string.v8)}").create()
                // 设备异常/设备正常
                if (it.getIsError()) {
                    val drawable = ResourceUtils.getDrawable(R.drawable.v3)
                    drawable.setBounds(
                        0,
                        0,
                        drawable.minimumWidth,
                        drawable.minimumHeight
                    )
                    viewBinding.tvInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        drawable,
                        null
                    )
                    viewBinding.tvInfo.setOnClickListener {
                        HealthyErrorDialog().showNow(
                            supportFragmentManager,
                            "HealthyErrorDialog"
                        )
                    }
                } else {
                    viewBinding.tvInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    viewBinding.tvInfo.setOnClickListener(null)
                }
                // 圆环进度
                viewBinding.circleView.setProgress(it.progress)
                val distribution = it.activeTimeDistribution?.toList()
                // 运动时间分布
                if (!distribution.isNullOrEmpty()) {
                    val values = arrayListOf<BarEntry>()
                    for (i in distribution.indices) {
                        // X values start at 1, so a distribution [5, 0, 12] becomes the bars
                        // (1,5), (2,0), (3,12).
                        values.add(BarEntry(i.toFloat() + 1, distribution[i].toFloat()))
                    }
                    val barDataSet = BarDataSet(values, "bar")
                    // 不显示数值
                    barDataSet.setDrawValues(false)
                    val barData = BarData(barDataSet)
                    // 设置bar宽度大小
                    barData.setBarWidth(0.6f)

                    // The data set is attached before its colour is set. The colour still applies
                    // because the same object is drawn later by animateY.
                    viewBinding.barChart.data = barData

                    //隐藏X轴
                    viewBinding.barChart.xAxis.isEnabled = false
                    // 右侧轴标签的X偏移
                    viewBinding.barChart.axisRight.setXOffset(1000f)
                    // 隐藏左、右侧轴
                    viewBinding.barChart.axisLeft.isEnabled = false
                    viewBinding.barChart.axisRight.isEnabled = false
                    // 图形颜色
                    barDataSet.color = ColorUtils.getColor(R.color.c)
                    //设置图表显示的动画
                    viewBinding.barChart.animateY(500)
                } else {
                    // Clearing the data makes the chart show the noDataText set in setupBarChart.
                    viewBinding.barChart.data = null
                    viewBinding.barChart.invalidate()
                }
                // 平均运动时间
                if (!StringUtils.isEmpty(it.avgActiveTime)) {
                    SpanUtils.with(viewBinding.tvAvgActiveTime)
                        .append(it.avgActiveTime)
                        .append(" ${StringUtils.getString(R.string.u8)}")
                        .setForegroundColor(ColorUtils.getColor(R.color.A))
                        .setFontSize(12, true)
                        .create()
                } else {
                    // A dash stands in when the server sends no average. The same happens for
                    // calories below.
                    viewBinding.tvAvgActiveTime.text = "-"
                }
                // 消耗热量
                if (!StringUtils.isEmpty(it.calorie)) {
                    SpanUtils.with(viewBinding.tvCalorie)
                        .append(it.calorie)
                        .append(" ${StringUtils.getString(R.string.J1)}")
                        .setForegroundColor(ColorUtils.getColor(R.color.A))
                        .setFontSize(12, true)
                        .create()
                } else {
                    viewBinding.tvCalorie.text = "-"
                }
                // The comparison view receives the whole response object rather than single
                // fields.
                viewBinding.compareView.setData(it)
            }.onFailure {
                // A failure shows its message only if one exists, and the widgets keep their old
                // values.
                it.message?.let { errMsg -> ToastUtils.showShort(errMsg) }
            }
        }

        viewModel.activeTimeListResult().observe(this) {
            hideProgress()
            it.onSuccess { activeTimes ->
                activeTimes ?: return@onSuccess
                // Keys are each scheme calendar's toString, so two records for the same day
                // collapse into the last one.
                val map = HashMap<String, com.haibin.calendarview.Calendar>()
                activeTimes.forEach { time ->
                    val schemeCalendar: com.haibin.calendarview.Calendar = time.schemeCalendar
                    map[schemeCalendar.toString()] = schemeCalendar
                }
                // Failures of this query are not handled, so the calendar simply shows no marks.
                viewBinding.calendarView.setSchemeDate(map)
            }
        }
    }

    private fun initView() {
        viewBinding.viewNavigation.setOnNaviRight1Listener {
            // The dialog opens on the current selectedCalendar and reports the chosen day back
            // through onDateSelected.
            HealthyMotionCalendarDialog.newInstance(selectedCalendar) { onDateSelected(it) }
                .showNow(supportFragmentManager, "HealthyMotionCalendarDialog")
        }
        viewBinding.ivHelp.setOnClickListener(this)
        viewBinding.tvInfo.setOnClickListener(this)
        viewBinding.tvSetting.setOnClickListener(this)

        // With no image URL, the built-in icon for the device is used. Otherwise Picasso loads the
        // URL and falls back to the same icon on error.
        if (StringUtils.isEmpty(AppSession.currentDevice?.imageURL)) {
            viewBinding.ivHeader.setImageResource(AppUtils.getDeviceIcon(AppSession.currentDevice))
        } else {
            Picasso.with(this)
                .load(AppSession.currentDevice?.imageURL)
                .error(AppUtils.getDeviceIcon(AppSession.currentDevice))
                .into(viewBinding.ivHeader)
        }

        viewBinding.tvName.text = AppSession.currentDevice?.getDisplayName()
        viewBinding.llBackGroup.setBackgroundResource(
            if (AppUtils.isSpecialModel()) R.drawable.L3
            else R.drawable.K3
        )

        // The calendar is set up before the chart, and both run after the header views are filled.
        setupCalendarView()
        setupBarChart()
    }

    // 从月历弹窗选中日期
    private fun onDateSelected(calendar: com.haibin.calendarview.Calendar) {
        // Only the strip position and selectedDate change here. selectedCalendar stays as it was.
        viewBinding.calendarView.scrollToCalendar(calendar.year, calendar.month, calendar.day)
        showProgress()
        selectedDate = formatDate(calendar)
        fetchActiveData()
    }

    fun setupBarChart() {
        // This text appears whenever the chart data is null, for example when a day has no
        // distribution.
        viewBinding.barChart.noDataText = getString(R.string.B9)
        viewBinding.barChart.description.isEnabled = false
        viewBinding.barChart.legend.isEnabled = false
        viewBinding.barChart.setBackgroundColor(Color.TRANSPARENT)
        viewBinding.barChart.xAxis.setDrawGridLines(false)
        viewBinding.barChart.isDragYEnabled = false
        viewBinding.barChart.isDragXEnabled = false
        viewBinding.barChart.isScaleXEnabled = false
        viewBinding.barChart.isScaleYEnabled = false
    }

    fun setupCalendarView() {
        // Any exception, such as a ParseException from an activeTime not in yyyy-MM-dd form, skips
        // the rest of this method. Listeners, range, scroll and the initial selection are then not
        // set.
        try {
            // 设置日期范围
            val startCalendar = Calendar.getInstance()
            val start = AppSession.currentDevice?.activeTime
            val startDate = start?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }
            // If the device has no activeTime, startCalendar keeps the current moment, so the
            // range starts today.
            startDate?.let {
                startCalendar.time = it
            }
            val startYear = startCalendar[Calendar.YEAR]
            // java.util.Calendar months are 0-based while the calendar view takes 1-based months,
            // hence the +1 here and below.
            val startMonth = startCalendar[Calendar.MONTH] + 1
            val startDay = startCalendar[Calendar.DAY_OF_MONTH]

            val today = getToday()
            val year = today[Calendar.YEAR]
            val month = today[Calendar.MONTH] + 1
            val day = today[Calendar.DAY_OF_MONTH]

            // 范围结束日期为下周末
            val nextWeekEnd = getNextWeekEnd()
            val disableYear = nextWeekEnd[Calendar.YEAR]
            val disableMonth = nextWeekEnd[Calendar.MONTH] + 1
            val disableDay = nextWeekEnd[Calendar.DAY_OF_MONTH]

            viewBinding.calendarView.setOnCalendarSelectListener(this)
            viewBinding.calendarView.setOnWeekChangeListener(this)
            viewBinding.calendarView.setRange(
                startYear, startMonth, startDay,
                disableYear, disableMonth, disableDay
            )

            // 滚动到今天
            viewBinding.calendarView.scrollToCalendar(year, month, day)

            // The default selection to today is made only once. It does not overwrite a day
            // already picked.
            if (selectedCalendar == null) {
                selectedCalendar = com.haibin.calendarview.Calendar().apply {
                    setYear(year)
                    setMonth(month)
                    setDay(day)
                }
                selectWeekDayView(selectedCalendar as com.haibin.calendarview.Calendar)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    fun getNextWeekEnd(): Calendar {
        val calendar = getToday()
        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK]
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Wednesday (4) gives 8-4=4 days to this
        // Sunday, and adding 7 reaches next week's Sunday. Sunday itself gives 0+7.
        val daysToSunday = if (dayOfWeek == Calendar.SUNDAY) 0 else 8 - dayOfWeek

        calendar.add(Calendar.DAY_OF_MONTH, daysToSunday + 7)
        return calendar
    }

    fun getToday(): Calendar {
        val calendar = Calendar.getInstance()
        // 设置时分秒为 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar
    }

    // 判断日期是否晚于今天
    fun isSelectable(calendar: com.haibin.calendarview.Calendar): Boolean {
        val targetDate = Calendar.getInstance()
        // This is Calendar.set(year, month, day, hour, minute, second). Month is shifted back to
        // 0-based, and the time is midnight, matching getToday.
        targetDate[calendar.year, calendar.month - 1, calendar.day, 0, 0] = 0
        targetDate[Calendar.MILLISECOND] = 0
        // True means the day is strictly after today. Today itself returns false and can still be
        // clicked.
        return targetDate.after(getToday())
    }

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        // 点击今天之后的日期时，回到已选中的日期
        if (isClick && isSelectable(calendar)) {
            val todayDate = selectedCalendar ?: com.haibin.calendarview.Calendar().apply {
                val today = getToday()
                setYear(today[Calendar.YEAR])
                setMonth(today[Calendar.MONTH] + 1)
                setDay(today[Calendar.DAY_OF_MONTH])
            }
            viewBinding.calendarView.scrollToCalendar(todayDate.year, todayDate.month, todayDate.day)
            selectWeekDayView(todayDate)
            return
        }

        // The week bar highlight follows every selection, including ones not caused by a click,
        // but only clicks change the stored day and refetch.
        viewBinding.weekBar.root.setSelect(calendar.week)
        if (isClick) {
            selectedCalendar = calendar
            showProgress()
            selectedDate = formatDate(calendar)
            fetchActiveData()
        }
    }

    // 格式化选中日期
    fun formatDate(calendar: com.haibin.calendarview.Calendar): String {
        // Every formatted date also records an analytics click, including dates picked from the
        // month dialog.
        AnalyticsTracker.trackClick("Modify_activity_statistics_time")
        // Month and day are not zero-padded, so month 3 day 5 is written as -3-5.
        return "${calendar.year}-${calendar.month}-${calendar.day}"
    }

    // 获取运动统计
    fun fetchActiveData() {
        viewModel.queryActiveData(carId, selectedDate)
    }

    // 选中日期对应的星期
    fun selectWeekDayView(targetDate: com.haibin.calendarview.Calendar) {
        val targetCalendar = Calendar.getInstance()
        // Calendar.set(year, month, day) changes only the date, which is enough to read the
        // weekday.
        targetCalendar[targetDate.year, targetDate.month - 1] = targetDate.day
        // 获取星期
        val dayOfWeek = targetCalendar[Calendar.DAY_OF_WEEK]
        // The week strip starts on Monday. Monday falls into else and gives 0, and Sunday gives 6.
        val targetIndex = when (dayOfWeek) {
            Calendar.SUNDAY -> 6
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            else -> 0
        }
        val targetView = when (targetIndex) {
            0 -> findViewById<View>(R.id.d4)
            1 -> findViewById<View>(R.id.e4)
            2 -> findViewById<View>(R.id.f4)
            3 -> findViewById<View>(R.id.g4)
            4 -> findViewById<View>(R.id.h4)
            5 -> findViewById<View>(R.id.i4)
            6 -> findViewById<View>(R.id.j4)
            else -> null
        }

        // All seven items are cleared before one is marked, so at most one weekday stays selected.
        arrayOf(
            viewBinding.weekBar.item1,
            viewBinding.weekBar.item2,
            viewBinding.weekBar.item3,
            viewBinding.weekBar.item4,
            viewBinding.weekBar.item5,
            viewBinding.weekBar.item6,
            viewBinding.weekBar.item7
        ).forEach { it.isSelected = false }

        // The view found by id for the index is marked selected. If no view has that id, nothing
        // is marked.
        targetView?.isSelected = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code with RESULT_OK refetches the current day's stats, which covers the
        // goal-setting screen started with 1001.
        if (RESULT_OK == resultCode) {
            fetchActiveData()
        }
    }

    // 超出范围时不处理
    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
    }

    override fun onWeekChange(weeks: List<com.haibin.calendarview.Calendar>) {
        // 切换周时，取消选中效果
        viewBinding.weekBar.root.clearSelection()

        // 如果本周包含已选中的日期，则重新选中该日期
        for (week in weeks) {
            // Equality decides whether the new week contains the stored day. Only then is its
            // weekday highlighted again.
            if (week == selectedCalendar) {
                selectedCalendar?.let { selectWeekDayView(it) }
                break
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.ivHelp.id -> {
                // 活动统计提示说明
                HealthyHintDialog().showNow(supportFragmentManager, "HealthyHintDialog")
            }

            viewBinding.tvSetting.id -> {
                // For a shared device, a function tip is shown instead of opening goal setting.
                if (AppSession.currentDevice?.isShare() == true) {
                    DeviceFunctionDispatcher.showFunctionTip(this, 8)
                    return
                }
                AnalyticsTracker.trackClick("Enter_the_goal_setting_page_from_the_activity")
                // The goal screen class is chosen by the same isSpecialModel check that picks the
                // page background.
                val intent = if (AppUtils.isSpecialModel()) Intent(
                    this,
                    MotionTargetActivityDog::class.java
                ) else
                    Intent(this, MotionTargetActivityCat::class.java)
                if (activeTarget != 0) {
                    intent.putExtra("activeTarget", activeTarget)
                }
                // The result returns through onActivityResult, which refetches the stats on
                // success.
                startActivityForResult(intent, 1001)
            }
        }
    }
}
