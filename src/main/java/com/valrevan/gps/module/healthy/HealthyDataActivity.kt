/*
 * Shows one pet's health data for a single day: a daily score, activity against a target, sleep,
 * and a tabbed day/night breakdown of sleep, activity and calm minutes. A carId is resolved first,
 * a query for the selected day goes through the shared view model, and the observer caches the
 * result and redraws every section. Calendar taps, the date dialog and a RESULT_OK return all
 * query the stored day again. The tab and day/night switches only redraw from the cached result.
 * Tapped dates, the date dialog and most detail screens are gated by isFeatureLocked.
 */
package com.valrevan.gps.module.healthy

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Health
import com.valrevan.gps.bean.PetHealthyData
import com.valrevan.gps.databinding.ActivityHealthyDataBinding
import com.valrevan.gps.module.data.HealthyMotionActivity
import com.valrevan.gps.module.data.HealthySleepActivity
import com.valrevan.gps.module.data.MotionTargetActivityCat
import com.valrevan.gps.module.data.MotionTargetActivityDog
import com.valrevan.gps.module.main.AiHealthReportActivity
import com.valrevan.gps.module.main.EmotionCalendarDialog
import com.valrevan.gps.module.main.screen.VirtualDeviceBindingDialogLauncher
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * setupCalendar registers this class on the calendar view for date selection and week paging.
 * setClickListeners registers it on the tab and card views for clicks.
 */
class HealthyDataActivity : BaseActivity<ActivityHealthyDataBinding>(ActivityHealthyDataBinding::inflate),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnWeekChangeListener, View.OnClickListener {

    /**
     * Library calendar day last picked by tap or dialog, and null until setupCalendar defaults it
     * to today. It restores the view after a future-date tap and marks the highlighted day when
     * the week changes.
     */
    private var selectedDate: com.haibin.calendarview.Calendar? = null

    /**
     * Last successful query result, kept so refreshDayNightStyle can switch between the day and
     * night entries without a new request.
     */
    private var petHealthyData: PetHealthyData? = null
    /**
     * Entry of healthData that matches the current day/night mode, or null when none matches. The
     * tab summary and the progress bar read it.
     */
    private var selectedHealth: Health? = null

    /**
     * Query date parts are seeded from the device clock. The month is 1-based because
     * Calendar.MONTH counts from 0, so MONTH 0 becomes 1. Only a tapped or dialog-chosen date
     * changes these values.
     */
    private val today = Calendar.getInstance()
    private var selectedYear = today.get(Calendar.YEAR)
    private var selectedMonth = today.get(Calendar.MONTH) + 1
    private var selectedDay = today.get(Calendar.DATE)
    /**
     * Target from the latest result, 0 until one arrives. Only a nonzero value is forwarded to the
     * target screen.
     */
    private var activeTarget = 0
    private var needsRefresh = false

    private val viewModel: BaseApiViewModel by viewModels()

    // 当前的tab
    private var isDaytime = true // true: 白天模式, false: 夜晚模式
    /**
     * Which of the three tabs is highlighted. It starts on ACTIVE and decides which summary value
     * takes the day/night colour and which value drives the progress bar.
     */
    private var activityType: HealthActivityType = HealthActivityType.ACTIVE
    /**
     * Device key sent with every query and to the detail screens; onCreate resolves it.
     */
    private var carId: String = ""

    /**
     * These are resolved once, when the companion is first initialized, so they keep the strings
     * and colours of that moment. hourUnit follows the first split value and minuteUnit follows
     * every minute count.
     */
    companion object {
        val hourUnit = StringUtils.getString(R.string.Y5)
        val minuteUnit = StringUtils.getString(R.string.u8)
        val daytimeTextColor = ColorUtils.getColor(R.color.colorId34)  // 白天文字颜色
        val nightTextColor = ColorUtils.getColor(R.color.colorId2)    // 夜晚文字颜色
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {}

    /**
     * Handles both taps and programmatic selections. Only taps (isClick) are gated, checked
     * against the future, stored and turned into a query; the week bar is updated in both cases.
     */
    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        // A tap on a locked feature is dropped before anything changes, so the calendar keeps its
        // state.
        if (isClick && isFeatureLocked()) {
            return
        }
        // 检查是否为未来日期
        if (isClick && isFutureDate(calendar)) {
            // 未来日期，直接恢复到当前选中的日期
            val restoreDate = selectedDate ?: com.haibin.calendarview.Calendar().apply {
                // With no earlier pick, today's date is used, and the 0-based Calendar month is
                // shifted to the library's 1-based month.
                val todayCal = getTodayStartCalendar()
                setYear(todayCal.get(Calendar.YEAR))
                setMonth(todayCal.get(Calendar.MONTH) + 1)
                setDay(todayCal.get(Calendar.DATE))
            }
            // Scrolling back undoes the tap on the view, and the week bar is highlighted again so
            // both show the same day. No query is sent.
            viewBinding.calendarView.scrollToCalendar(
                restoreDate.year,
                restoreDate.month,
                restoreDate.day
            )
            // 恢复weekBar选中状态
            highlightWeekDay(restoreDate)
            return
        }
        // This also runs for non-click selections, so the week bar follows the calendar when it is
        // moved programmatically.
        viewBinding.weekBar.root.setSelect(calendar.week)
        if (isClick) {
            // The date parts are stored before the query so later re-queries, such as in
            // onActivityResult, use the same day.
            selectedDate = calendar
            val year = calendar.year
            val month = calendar.month
            val day = calendar.day
            selectedYear = year
            selectedMonth = month
            selectedDay = day
            AnalyticsTracker.trackClick("Modify_health_data_statistics_time")
            showProgress()
            // The bounds cover the whole day. Month and day are not zero-padded, so month 3, day 5
            // gives "-3-5". The observer in initObserve hides the spinner shown here.
            viewModel.queryPetHealthyData(
                carId, "$year-$month-$day 00:00:00", "$year-$month-$day 23:59:59"
            )
        }
        viewBinding.calendarView.setSelectedColor(-1, -0x1000000, -0x1000000)
    }

    /**
     * Callback for the date dialog. A chosen date is stored, the calendar is scrolled to it and
     * its day is queried; unlike a tap, no spinner is shown and no lock or future check is made
     * here. A null date only clears selectedDate and leaves the previous date parts in place.
     */
    private fun onCalendarDateChosen(date: com.haibin.calendarview.Calendar?) {
        date?.let {
            selectedDate = it
            selectedYear = it.year
            selectedMonth = it.month
            selectedDay = it.day
            viewBinding.calendarView.scrollToCalendar(selectedYear, selectedMonth, selectedDay)
            viewModel.queryPetHealthyData(
                carId = carId,
                startTime = "$selectedYear-$selectedMonth-$selectedDay 00:00:00",
                endTime = "$selectedYear-$selectedMonth-$selectedDay 23:59:59"
            )
            AnalyticsTracker.trackClick("Modify_health_data_statistics_time")
        } ?: run {
            selectedDate = null
        }

    }

    /**
     * Clears the week bar highlight on every page change and restores it only when the page
     * contains selectedDate, so other weeks show no selected day.
     */
    override fun onWeekChange(weeks: MutableList<com.haibin.calendarview.Calendar>) {
        viewBinding.weekBar.root.clearSelection()
        if (weeks.isNullOrEmpty()) return
        for (week in weeks) {
            // 如果该周内存在已选择的日期，则只显示该日期，其他日期全部设为未选中
            if (week == selectedDate) {
                selectedDate?.let { highlightWeekDay(it) }
                break
            }
        }
    }

    /**
     * Any RESULT_OK, including from the target screen started with request code 1001, queries the
     * stored day again so a changed target is shown. No spinner is shown for this query.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            viewModel.queryPetHealthyData(
                carId = carId,
                startTime = "$selectedYear-$selectedMonth-$selectedDay 00:00:00",
                endTime = "$selectedYear-$selectedMonth-$selectedDay 23:59:59"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // carId falls back in order: the intent extra, then the selected pet's carId, then
        // preferenceDeviceId. An empty string at any step moves on to the next source.
        carId = intent.getStringExtra("carId") ?: ""
        if (carId.isEmpty()) {
            carId = AppSession.selectedPet?.carId.orEmpty()
            if (carId.isEmpty()) {
                carId = AppSession.preferenceDeviceId
            }
        }
        // initView sends the first query before initObserve attaches the observer. setupCalendar
        // runs last, so the calendar listeners are registered after the views are wired.
        initView()
        setClickListeners()
        initObserve()
        setupCalendar()
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            needsRefresh = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initObserve() {
        // Every query in this class ends here. On success with non-null data the result is cached
        // and all sections are redrawn. A failure or null data leaves the previous values on
        // screen.
        viewModel.petHealthyDataResult().observe(this) { result ->
            // The spinner is hidden for every result, whether or not data came back.
            hideProgress()
            result.onSuccess {
                it?.let { data ->
                    petHealthyData = data
                    // 根据当前状态更新显示
                    data.healthData?.let { healthList ->
                        val currentHealth = healthList.find { healthItem ->
                            if (isDaytime) healthItem.type == 2 else healthItem.type == 1
                        }
                        // Picks the type 2 entry in daytime mode and the type 1 entry otherwise.
                        // With no match, an empty Health() is drawn so values from another day are
                        // replaced.
                        selectedHealth = currentHealth
                        updateHealthSummary(currentHealth ?: Health())
                        updateProgress()
                    }
                    // 处理健康分数显示
                    data.healthScore?.let { score ->
                        val intScore = score.toInt()
                        // The score text is set only when a score exists. Otherwise the score view
                        // is hidden and the collecting view shown, and tvHealthReportScore keeps
                        // its old number. toInt drops any fractional part.
                        viewBinding.tvScore.isVisible = true
                        viewBinding.tvCollecting.isVisible = false
                        viewBinding.tvHealthReportScore.text = "$intScore"
                    } ?: run {
                        viewBinding.tvScore.isVisible = false
                        viewBinding.tvCollecting.isVisible = true
                    }

                    // 处理活动数据显示
                    val activeTime = data.activeTime ?: 0
                    // A missing time and a missing target both read as 0 in the "time/target"
                    // text. For example, "30/60 " is followed by the minute unit in 14sp.
                    activeTarget = data.activeTarget ?: 0
                    SpanUtils.with(viewBinding.tvActiveNumber)
                        .append("$activeTime/$activeTarget ").append(minuteUnit.toString())
                        .setFontSize(14, true).create()
                    // The percentage divides by the raw target, with 1 as fallback only when it is
                    // null. For example, 30 of 60 gives 0.5 * 100 = "50".
                    viewBinding.tvActiveHint.text =
                        StringUtils.getString(
                            R.string.S5,
                            (activeTime.toFloat() / (data.activeTarget ?: 1) * 100).toInt().toString()
                        )

                    // 处理睡眠数据显示
                    data.sleepTime.let { sleepTime ->
                        val (display1, display2, isMoreThanHour) = AppUtils.splitMinutes(sleepTime ?: 0)
                        // sleepTime.let runs even when sleepTime is null, which is then treated as
                        // 0. The flag from splitMinutes chooses between an hour-and-minute text
                        // and a minutes-only text built from the second value.
                        if (isMoreThanHour) {
                            SpanUtils.with(viewBinding.tvSleepNumber)
                                .append("$display1 ").setFontSize(32, true).setBold()
                                .append(hourUnit).append(" $display2 ").setFontSize(32, true).setBold().append(minuteUnit)
                                .create()
                        } else {
                            SpanUtils.with(viewBinding.tvSleepNumber)
                                .append("$display2 ").setFontSize(32, true).setBold()
                                .append(minuteUnit)
                                .create()
                        }
                    }
                    // Minutes are converted to hours with one decimal, e.g. 450 / 60.0 = "7.5".
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    viewBinding.tvSleepHint.text =
                        StringUtils.getString(R.string.kc, String.format("%.1f", (data.peopleSleepTime ?: 0.0) / 60.0))
                    //显示宠物优质睡眠
                    viewBinding.tvSleepHint2.text = StringUtils.getString(
                        R.string.lc, (data.old).toString(), data.recommendSleepTime
                    )
                }
            }
        }
    }

    /**
     * 获取下周日（下周最后一天）零点的Calendar
     */
    private fun getNextWeekCalendar(): Calendar {
        // Starts from today's midnight. DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7.
        val todayCal = getTodayStartCalendar()
        val currentDayOfWeek = todayCal.get(Calendar.DAY_OF_WEEK)
        // Days to the coming Sunday. On a Wednesday (4) that is 8 - 4 = 4; on a Sunday it is 0.
        val daysToNextSunday = if (currentDayOfWeek == Calendar.SUNDAY) {
            0
        } else {
            (Calendar.SATURDAY + 1) - currentDayOfWeek
        }
        // A further week is added, so a Wednesday yields 11 days ahead and a Sunday yields 7. The
        // calendar range in setupCalendar ends on that day.
        val daysAfterWeekAhead = daysToNextSunday + 7
        todayCal.add(Calendar.DATE, daysAfterWeekAhead)
        return todayCal
    }

    /**
     * 获取今天日期的Calendar（00:00:00）
     */
    private fun getTodayStartCalendar(): Calendar {
        // Zeroes every field below the day, so after() in isFutureDate compares whole days.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    private fun initView() {
        // First load, for the initial date parts (today). The observer in initObserve hides the
        // spinner.
        showProgress()
        viewModel.queryPetHealthyData(
            carId = carId,
            startTime = "$selectedYear-$selectedMonth-$selectedDay 00:00:00",
            endTime = "$selectedYear-$selectedMonth-$selectedDay 23:59:59"
        )

        // The report card is shown only when isDomestic is true. Its click handler has no lock
        // check of its own.
        viewBinding.clHealthReport.isVisible = AppUtils.isDomestic()
        // 导航右侧按钮点击
        viewBinding.navigationView.setOnNaviRight1Listener {
            onNaviRightClick()
        }

        // 初始化白天/夜晚模式切换
        viewBinding.rgDayNight.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                // Either button updates isDaytime first, because refreshDayNightStyle reads it to
                // pick the entry and the colours.
                viewBinding.rbDay.id -> {
                    isDaytime = true
                    refreshDayNightStyle()
                }

                viewBinding.rbNight.id -> {
                    isDaytime = false
                    refreshDayNightStyle()
                }
            }
        }

        // 初始化头像
        viewBinding.ivHead.setImageResource(
            if (AppUtils.isSpecialModel()) {
                // The head image is chosen by isSpecialModel, the same flag that picks the target
                // screen in onClick.
                R.drawable.drawable2131231078
            } else {
                R.drawable.drawable2131231075
            }
        )
    }

    private fun setClickListeners() {
        // All seven views share onClick, which dispatches by view id.
        viewBinding.llSleep.setOnClickListener(this)
        viewBinding.llActive.setOnClickListener(this)
        viewBinding.llCalm.setOnClickListener(this)


        viewBinding.tvGoal.setOnClickListener(this)

        viewBinding.clActive.setOnClickListener(this)
        viewBinding.clSleep.setOnClickListener(this)
        viewBinding.clHealthReport.setOnClickListener(this)
    }

    private fun setupCalendar() {
        // Everything runs inside one try. An exception, such as a ParseException from an
        // unreadable start date, is only logged and skips the rest, including listener
        // registration and the range.
        try {
            // 初始化日期范围：从设备激活时间（或宠物生日）到下周日
            val calendar = Calendar.getInstance()

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // The range start prefers the device's activeTime and falls back to the pet's birth. A
            // null or blank string leaves calendar at the current time, so the range starts today.
            val bornDateStr = AppSession.currentDevice?.activeTime
                ?: AppSession.selectedPet?.birth
            // SimpleDateFormat.parse(String) reads from the start of the text, so a value with
            // trailing text after the yyyy-MM-dd part also parses.
            val date = bornDateStr?.takeIf { it.isNotBlank() }?.let(sdf::parse)
            date?.let { calendar.time = it }

            // Calendar.MONTH is 0-based, hence the +1 for the library's 1-based months.
            val startYear = calendar.get(Calendar.YEAR)
            val startMonth = calendar.get(Calendar.MONTH) + 1
            val startDay = calendar.get(Calendar.DAY_OF_MONTH)

            // 使用下周日作为结束日期（提前显示下周日历）
            val nextWeek = getNextWeekCalendar()
            val endYear = nextWeek.get(Calendar.YEAR)
            val endMonth = nextWeek.get(Calendar.MONTH) + 1
            val endDay = nextWeek.get(Calendar.DAY_OF_MONTH)

            // 设置日历的日期范围，包含下周要显示的日期
            viewBinding.calendarView.setOnCalendarSelectListener(this)
            viewBinding.calendarView.setOnWeekChangeListener(this)  // 添加周变化监听器
            // The range ends on the Sunday from getNextWeekCalendar. Future days inside it are
            // visible, but isFutureDate rejects them when tapped.
            viewBinding.calendarView.setRange(
                startYear,
                startMonth,
                startDay,
                endYear,
                endMonth,
                endDay
            )

            val todayCal = Calendar.getInstance()
            val todayYear = todayCal.get(Calendar.YEAR)
            val todayMonth = todayCal.get(Calendar.MONTH) + 1
            val todayDay = todayCal.get(Calendar.DAY_OF_MONTH)
            // The view starts on today, whatever the range start is.
            viewBinding.calendarView.scrollToCalendar(todayYear, todayMonth, todayDay)
            // 设置默认选中今天的Calendar
            if (selectedDate == null) {
                // Defaults the selection to today only when nothing is selected yet. Its weekday
                // is highlighted so the week bar matches before any tap.
                selectedDate = com.haibin.calendarview.Calendar().apply {
                    setYear(todayYear)
                    setMonth(todayMonth)
                    setDay(todayDay)
                }
                highlightWeekDay(selectedDate!!)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    /**
     * 处理导航右侧点击
     */
    private fun onNaviRightClick() {
        // The dialog opens only when the feature is not locked.
        if (isFeatureLocked()) {
            return
        }
        showEmotionCalendarDialog()
    }

    /**
     * 显示日历对话框
     */
    fun showEmotionCalendarDialog() {
        // showNow adds the dialog at once. The current selectedDate is passed in, and the chosen
        // value comes back through onCalendarDateChosen.
        EmotionCalendarDialog.create(
            selected = selectedDate,
            listener = { date: com.haibin.calendarview.Calendar? ->
                onCalendarDateChosen(date)
            }
        ).showNow(supportFragmentManager, "EmotionCalendarDialog")
    }

    /**
     * 更新健康数据摘要信息
     */
    fun updateHealthSummary(health: Health) {
        // 数据准备部分
        val sleepTime = (health.sleepTime ?: 0)
        // splitMinutes splits sleep and calm minutes into two display parts plus a flag. Active
        // minutes are never split, so the activity text always shows minutes only.
        val (sleepDisplay1, sleepDisplay2, sleepIsMoreThanHour) = AppUtils.splitMinutes(sleepTime)
        val activeTime = (health.activeTime ?: 0)
        val calmTime = (health.calmnessTime ?: 0)
        val (calmDisplay1, calmDisplay2, calmIsMoreThanHour) = AppUtils.splitMinutes(calmTime)

        // UI更新
        val textColor = if (isDaytime) daytimeTextColor else nightTextColor

        // In each branch the selected tab's value gets the day/night textColor and the other two
        // get colorId1. In SpanUtils, style calls after an append apply to that appended piece, so
        // numbers are 16sp bold and units 12sp.
        when (activityType) {
            HealthActivityType.SLEEP -> {
                SpanUtils.with(viewBinding.tvActiveTime)
                    .append("$activeTime ").setFontSize(16, true).setBold()
                    .append(minuteUnit).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.colorId1)).create()
                // Under an hour, the raw sleepTime is printed rather than the split parts. For
                // example, 45 minutes gives "45 " followed by the minute unit.
                if (sleepIsMoreThanHour) {
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("$sleepDisplay1 ").setForegroundColor(textColor).setFontSize(16, true).setBold().append(hourUnit)
                        .setFontSize(12, true).setForegroundColor(textColor)
                        .append(" $sleepDisplay2 ").setForegroundColor(textColor).setFontSize(16, true).setBold().append(minuteUnit)
                        .setFontSize(12, true).setForegroundColor(textColor).create()
                } else {
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("${health.sleepTime ?: 0} ").setForegroundColor(textColor).setFontSize(16, true).setBold()
                        .append(minuteUnit)
                        .setFontSize(12, true).setForegroundColor(textColor).create()
                }
                if (calmIsMoreThanHour) {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("$calmDisplay1 ").setFontSize(16, true).setBold().append(hourUnit)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).setFontSize(12, true)
                        .append(" $calmDisplay2 ").setFontSize(16, true).setBold().append(minuteUnit)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).setFontSize(12, true).create()
                } else {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("${health.calmnessTime ?: 0} ").setFontSize(16, true).setBold().append(minuteUnit)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).setFontSize(12, true).create()
                }
            }

            // ACTIVE is the initial tab, so this branch draws the first result.
            HealthActivityType.ACTIVE -> {
                if (sleepIsMoreThanHour) {
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("$sleepDisplay1 ").setFontSize(16, true).setBold().append(hourUnit)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).setFontSize(12, true)
                        .append(" $sleepDisplay2 ").setFontSize(16, true).setBold().append(minuteUnit)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).setFontSize(12, true).create()
                } else {
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("${health.sleepTime ?: 0} ").setFontSize(16, true).setBold().append(minuteUnit)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).setFontSize(12, true).create()
                }
                SpanUtils.with(viewBinding.tvActiveTime)
                    .append("${health.activeTime ?: 0} ").setForegroundColor(textColor).setFontSize(16, true).setBold().append(minuteUnit)
                    .setForegroundColor(textColor).setFontSize(12, true).create()
                if (calmIsMoreThanHour) {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("$calmDisplay1 ").setFontSize(16, true).setBold().append(hourUnit)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).setFontSize(12, true)
                        .append(" $calmDisplay2 ").setFontSize(16, true).setBold().append(minuteUnit)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).setFontSize(12, true).create()
                } else {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("${health.calmnessTime ?: 0} ").setFontSize(16, true).setBold().append(minuteUnit)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).setFontSize(12, true).create()
                }
            }

            HealthActivityType.CALM -> {
                SpanUtils.with(viewBinding.tvActiveTime)
                    .append("$activeTime ").setFontSize(16, true).setBold()
                    .append(minuteUnit).setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.colorId1)).create()
                if (calmIsMoreThanHour) {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("$calmDisplay1 ").setForegroundColor(textColor).setFontSize(16, true).setBold()
                        .append(hourUnit).setForegroundColor(textColor).setFontSize(12, true)
                        .append(" $calmDisplay2 ").setForegroundColor(textColor).setFontSize(16, true).setBold()
                        .append(minuteUnit).setForegroundColor(textColor).setFontSize(12, true).create()
                } else {
                    SpanUtils.with(viewBinding.tvCalmTime)
                        .append("${health.calmnessTime ?: 0} ").setForegroundColor(textColor).setFontSize(16, true).setBold()
                        .append(minuteUnit).setForegroundColor(textColor).setFontSize(12, true).create()
                }
                if (sleepIsMoreThanHour) {
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("$sleepDisplay1 ").setFontSize(16, true).setBold().append(hourUnit)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).setFontSize(12, true)
                        .append(" $sleepDisplay2 ").setFontSize(16, true).setBold().append(minuteUnit)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).setFontSize(12, true).create()
                } else {
                    // Same resource as minuteUnit, read here through getString instead of the
                    // companion value.
                    SpanUtils.with(viewBinding.tvSleepTime)
                        .append("${health.sleepTime ?: 0} ").setFontSize(16, true).setBold()
                        .append(getString(R.string.u8)).setFontSize(12, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.colorId1)).create()
                }
            }
        }
    }

    /**
     * 更新进度条
     */
    fun updateProgress() {
        // Progress is the share of a 12-hour span: minutes / 60 / 12. For example, 180 minutes
        // gives 0.25 and then 25. A null selectedHealth gives 0.
        val progress = when (activityType) {
            HealthActivityType.SLEEP -> {
                selectedHealth?.let { (it.sleepTime?.toFloat() ?: 0f) / 60 / 12 } ?: 0f
            }

            HealthActivityType.ACTIVE -> {
                selectedHealth?.let { (it.activeTime?.toFloat() ?: 0f) / 60 / 12 } ?: 0f
            }

            HealthActivityType.CALM -> {
                selectedHealth?.let { (it.calmnessTime?.toFloat() ?: 0f) / 60 / 12 } ?: 0f
            }
        }
        // Truncated to a whole percent.
        val i = (progress * 100).toInt()
        val timeMin = when (activityType) {
            HealthActivityType.SLEEP -> selectedHealth?.sleepTime ?: 0
            HealthActivityType.ACTIVE -> selectedHealth?.activeTime ?: 0
            HealthActivityType.CALM -> selectedHealth?.calmnessTime ?: 0
        }
        var finalProgress = i
        // A small nonzero time still shows. For example, 5 minutes gives 5 / 720 * 100 = 0.69,
        // truncated to 0, so it is raised to 1.
        if (timeMin > 0 && i == 0) {
            finalProgress = 1
        }
        viewBinding.viewTime.setProgress(finalProgress)
    }

    /**
     * 统一处理三个tab的点击逻辑
     * @param newType 要切换到的类型
     */
    fun switchActivityType(newType: HealthActivityType) {
        // This event is sent for every tab switch, whichever tab is chosen.
        AnalyticsTracker.trackClick("Switching_data_day_and_night")
        activityType = newType

        // Copied once so the same mode styles the selected tab; the unselected tabs have no
        // day/night variant.
        val isDaytime = this.isDaytime

        when (newType) {
            HealthActivityType.SLEEP -> {
                styleSelectedTab(
                    viewBinding.llSleep,
                    viewBinding.ivSleep,
                    viewBinding.tvSleep,
                    isDaytime,
                    R.drawable.drawable2131231834,
                    R.drawable.drawable2131231836
                )
                styleUnselectedTab(
                    viewBinding.llActive,
                    viewBinding.ivActive,
                    viewBinding.tvActive
                )
                styleUnselectedTab(viewBinding.llCalm, viewBinding.ivCalm, viewBinding.tvCalm)
            }

            HealthActivityType.ACTIVE -> {
                styleSelectedTab(
                    viewBinding.llActive,
                    viewBinding.ivActive,
                    viewBinding.tvActive,
                    isDaytime,
                    R.drawable.drawable2131231326,
                    R.drawable.drawable2131231329
                )
                styleUnselectedTab(viewBinding.llSleep, viewBinding.ivSleep, viewBinding.tvSleep)
                styleUnselectedTab(viewBinding.llCalm, viewBinding.ivCalm, viewBinding.tvCalm)
            }

            HealthActivityType.CALM -> {
                styleSelectedTab(
                    viewBinding.llCalm,
                    viewBinding.ivCalm,
                    viewBinding.tvCalm,
                    isDaytime,
                    R.drawable.drawable2131231466,
                    R.drawable.drawable2131231467
                )
                styleUnselectedTab(viewBinding.llSleep, viewBinding.ivSleep, viewBinding.tvSleep)
                styleUnselectedTab(viewBinding.llActive, viewBinding.ivActive, viewBinding.tvActive)
            }
        }

        // 更新时间摘要信息
        val currentHealth = selectedHealth
        // With no cached entry an empty Health() is drawn, so the tab texts are reset rather than
        // left from an earlier state.
        if (currentHealth != null) {
            updateHealthSummary(currentHealth)
        } else {
            // 如果没有数据，显示默认信息
            updateHealthSummary(Health())
        }
        // The progress bar follows the time of the newly chosen tab.
        updateProgress()
    }

    /**
     * 设置选中Tab的UI样式。
     */
    fun styleSelectedTab(
        llView: View,
        ivView: ImageView,
        tvView: TextView,
        isDaytime: Boolean,
        daytimeIconRes: Int,
        nightIconRes: Int
    ) {
        // Day and night each have their own background, icon and text colour. The bold typeface
        // marks the selected tab in both modes.
        llView.setBackgroundResource(if (isDaytime) R.drawable.drawable2131230942 else R.drawable.drawable2131230941)
        ivView.setImageResource(if (isDaytime) daytimeIconRes else nightIconRes)
        tvView.setTextColor(if (isDaytime) daytimeTextColor else nightTextColor)
        tvView.setTypeface(null, Typeface.BOLD)
    }

    /**
     * 重置未选中Tab的UI样式。
     */
    fun styleUnselectedTab(llView: View, ivView: ImageView, tvView: TextView) {
        llView.setBackgroundColor(Color.TRANSPARENT)
        // The neutral icon is chosen from the container id, so each ivView/tvView pair must be
        // passed with its own llView. Any other id falls to 0.
        ivView.setImageResource(
            when (llView.id) {
                viewBinding.llSleep.id -> R.drawable.drawable2131231837
                viewBinding.llActive.id -> R.drawable.drawable2131231330
                viewBinding.llCalm.id -> R.drawable.drawable2131231468
                else -> 0
            }
        )
        tvView.setTextColor(ColorUtils.getColor(R.color.colorId41)) // 未选中状态的统一颜色
        tvView.setTypeface(null, Typeface.NORMAL)
    }

    /**
     * True when showIfNeeded reports that the gate applies. Every caller returns early on true, so
     * the guarded action is skipped.
     */
    fun isFeatureLocked(): Boolean {
        return VirtualDeviceBindingDialogLauncher.showIfNeeded(this)
    }

    /**
     * Tab clicks only restyle and redraw from cached data. Card and goal clicks open other
     * screens, with lock checks on all but the report card.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.llSleep.id -> {
                switchActivityType(HealthActivityType.SLEEP)
            }

            viewBinding.llActive.id -> {
                switchActivityType(HealthActivityType.ACTIVE)
            }

            viewBinding.llCalm.id -> {
                switchActivityType(HealthActivityType.CALM)
            }

            viewBinding.tvGoal.id -> {
                if (isFeatureLocked()) {
                    return
                }
                // For a shared device a tip is shown instead of opening the target screen.
                if (AppSession.currentDevice?.isShare() == true) {
                    DeviceFunctionDispatcher.showFunctionTip(this, 8)
                    return
                }
                // 运动目标
                AnalyticsTracker.trackClick("Enter_the_activity_target_page")
                // isSpecialModel chooses one of two target screens. Its result returns through
                // onActivityResult with request code 1001.
                val intent = if (AppUtils.isSpecialModel()) {
                    Intent(this, MotionTargetActivityDog::class.java)
                } else {
                    Intent(this, MotionTargetActivityCat::class.java)
                }
                // Only a nonzero target is passed. Before data arrives, or with a 0 target, the
                // screen gets no activeTarget extra.
                if (activeTarget != 0) {
                    intent.putExtra("activeTarget", activeTarget)
                }
                intent.putExtra("carId", carId)
                startActivityForResult(intent, 1001)
            }

            viewBinding.clActive.id -> {
                if (isFeatureLocked()) {
                    return
                }
                AnalyticsTracker.trackClick("Enter_the_activity_page")
                // 健康运动
                val intent = Intent(this, HealthyMotionActivity::class.java)
                // The detail screen receives the same carId used for the queries here.
                intent.putExtra("carId", carId)
                startActivity(intent)

            }

            viewBinding.clSleep.id -> {
                if (isFeatureLocked()) {
                    return
                }
                AnalyticsTracker.trackClick("Enter_the_sleep_page")
                // 睡眠时长
                val intent = Intent(this, HealthySleepActivity::class.java)
                intent.putExtra("carId", carId)
                startActivity(intent)
            }

            viewBinding.clHealthReport.id -> {
                // 健康报告
                val intent = Intent(this, AiHealthReportActivity::class.java)
                // No carId is passed to the report screen.
                startActivity(intent)
            }
        }
    }

    fun refreshDayNightStyle() {
        // Picks the entry for the new mode again from the cached result, without a new query. If
        // nothing was cached, selectedHealth keeps its earlier value.
        petHealthyData?.healthData?.let { healthList ->
            val currentHealth = healthList.find { healthItem ->
                if (isDaytime) healthItem.type == 2 else healthItem.type == 1
            }
            selectedHealth = currentHealth
            updateHealthSummary(currentHealth ?: Health())

        }


        updateProgress()
        // Only the container, the 12h label, the progress view and the selected tab are
        // recoloured. Unselected tabs keep the neutral style from styleUnselectedTab, which has no
        // day/night variant.
        if (isDaytime) {
            viewBinding.clData.setBackgroundResource(R.drawable.drawable2131230926)
            viewBinding.tv12h.setTextColor(daytimeTextColor)
            viewBinding.viewTime.setProgressColor(daytimeTextColor)
            viewBinding.viewTime.setBackgroundPaintColor(
                ColorUtils.getColor(R.color.colorId40)
            )
            // The icons and background here repeat those passed to styleSelectedTab in
            // switchActivityType, so a change to one must be mirrored in the other.
            when (activityType) {
                HealthActivityType.SLEEP -> {
                    viewBinding.llSleep.setBackgroundResource(R.drawable.drawable2131230942)
                    viewBinding.ivSleep.setImageResource(R.drawable.drawable2131231834)
                    viewBinding.tvSleep.setTextColor(daytimeTextColor)
                }

                HealthActivityType.ACTIVE -> {
                    viewBinding.llActive.setBackgroundResource(R.drawable.drawable2131230942)
                    viewBinding.ivActive.setImageResource(R.drawable.drawable2131231326)
                    viewBinding.tvActive.setTextColor(daytimeTextColor)
                }

                HealthActivityType.CALM -> {
                    viewBinding.llCalm.setBackgroundResource(R.drawable.drawable2131230942)
                    viewBinding.ivCalm.setImageResource(R.drawable.drawable2131231466)
                    viewBinding.tvCalm.setTextColor(daytimeTextColor)
                }
            }
        } else {
            viewBinding.clData.setBackgroundResource(R.drawable.drawable2131230925)
            viewBinding.tv12h.setTextColor(nightTextColor)
            viewBinding.viewTime.setProgressColor(nightTextColor)
            viewBinding.viewTime.setBackgroundPaintColor(
                ColorUtils.getColor(R.color.colorId12)
            )
            when (activityType) {
                HealthActivityType.SLEEP -> {
                    viewBinding.llSleep.setBackgroundResource(R.drawable.drawable2131230941)
                    viewBinding.ivSleep.setImageResource(R.drawable.drawable2131231836)
                    viewBinding.tvSleep.setTextColor(nightTextColor)
                }

                HealthActivityType.ACTIVE -> {
                    viewBinding.llActive.setBackgroundResource(R.drawable.drawable2131230941)
                    viewBinding.ivActive.setImageResource(R.drawable.drawable2131231329)
                    viewBinding.tvActive.setTextColor(nightTextColor)
                }

                HealthActivityType.CALM -> {
                    viewBinding.llCalm.setBackgroundResource(R.drawable.drawable2131230941)
                    viewBinding.ivCalm.setImageResource(R.drawable.drawable2131231467)
                    viewBinding.tvCalm.setTextColor(nightTextColor)
                }
            }
        }
        updateProgress()
    }

    /**
     * 高亮显示选中的天
     */
    private fun highlightWeekDay(targetDate: com.haibin.calendarview.Calendar) {
        // 计算targetDate是星期几
        val calendar = Calendar.getInstance()
        // Only the weekday is read; fields other than year, month and day keep the current time.
        // The library month is 1-based, so 1 is subtracted.
        calendar.set(
            targetDate.year,
            targetDate.month - 1,  // Calendar月份从0开始
            targetDate.day
        )

        // 获取星期几 (Calendar.MONDAY = 2, Calendar.TUESDAY = 3, ...)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        // 周一为第一天
        val position = when (dayOfWeek) {
            // Monday-first positions: TUESDAY (3) gives 1 through SUNDAY (1), which gives 6.
            // MONDAY (2) falls to else and gives 0.
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            Calendar.SUNDAY -> 6
            else -> 0
        }

        val selectedView: View? = when (position) {
            // Views are looked up by id across the whole activity, not through weekBar.
            0 -> findViewById<View>(R.id.d4)
            1 -> findViewById<View>(R.id.e4)
            2 -> findViewById<View>(R.id.f4)
            3 -> findViewById<View>(R.id.g4)
            4 -> findViewById<View>(R.id.h4)
            5 -> findViewById<View>(R.id.i4)
            6 -> findViewById<View>(R.id.j4)
            else -> null
        }

        viewBinding.weekBar.run {
            val itemViews = listOf(
                item1,
                item2,
                item3,
                item4,
                item5,
                item6,
                item7,
            )
            // All seven week-bar items are cleared before the looked-up view is selected. The
            // reverse order would undo the new highlight if that view is one of them.
            itemViews.forEach { it.isSelected = false }
        }
        selectedView?.isSelected = true
    }

    /**
     * 判断日期是否为未来日期
     */
    private fun isFutureDate(calendar: com.haibin.calendarview.Calendar): Boolean {
        // Both sides sit at midnight, so only a day strictly after today counts: today gives false
        // and tomorrow gives true.
        val todayCalendar = getTodayStartCalendar()
        val selectedCal = Calendar.getInstance()
        selectedCal.set(
            calendar.year,
            calendar.month - 1,
            calendar.day,
            0, 0, 0
        )
        selectedCal.set(Calendar.MILLISECOND, 0)

        return selectedCal.after(todayCalendar)
    }

}
