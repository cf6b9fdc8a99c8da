/*
 * Shows a sleep report for one device. On creation it resolves a carId from the intent or the
 * session, asks the view model for today's sleep and for a year of dated entries, and renders the
 * replies through LiveData observers. A week-strip calendar runs from the device's activation date
 * to the end of next week. Clicking a past or current day sends a per-date request, and its reply
 * comes back through the same sleep observer. selectedCalendar is the state that keeps the
 * calendar, the custom week bar and the date dialog in step, and the sleep-quality section appears
 * only when AppUtils.isSpecialModel() is true.
 */
package com.valrevan.gps.module.data

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.data.SleepData
import com.valrevan.gps.bean.data.SleepTimeDate
import com.valrevan.gps.databinding.ActivityHealthySleepBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 健康数据
 */
class HealthySleepActivity :
    BaseActivity<ActivityHealthySleepBinding>(ActivityHealthySleepBinding::inflate),
    CalendarView.OnCalendarSelectListener,
    CalendarView.OnWeekChangeListener ,
    View.OnClickListener {

    private val viewModel: BaseApiViewModel by viewModels()

    /**
     * Device id sent with the initial requests; stays empty when neither the intent nor the
     * session supplies one.
     */
    private var carId = ""
    private var pendingRefresh = false
    /**
     * Last day the user clicked, with a 1-based month. initCalendar sets it to today when it is
     * null, and the calendar dialog opens on it.
     */
    private var selectedCalendar: com.haibin.calendarview.Calendar? = null
    /**
     * Date string of the first load, kept so onActivityResult can request the same day again.
     */
    private var todayDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent extra takes priority, and the selected pet in the session is only a fallback.
        carId = intent.getStringExtra("carId") ?: ""
        if (carId.isEmpty()) {
            carId = AppSession.selectedPet?.carId ?: ""
        }
        // Requests are sent before the observers are attached. LiveData still delivers a value
        // that is already set once observe is called.
        loadSleepData()
        initView()
        initObserve()
    }

    /**
     * Shows one progress indicator for two requests. Each observer hides it, so the first reply to
     * arrive dismisses it.
     */
    private fun loadSleepData() {
        todayDate = DateUtils.getTodayDate()
        showProgress()
        viewModel.requestTodaySleep(carId, todayDate)
        // Fetches 365 days up to today only to mark days on the calendar through applySchemeDates.
        viewModel.requestSleepRange(carId, DateUtils.daysAgoIsoDate(365), DateUtils.getTodayDate())
    }

    private fun initObserve() {
        viewModel.sleepLiveData().observe(this) { applySleepData(it) }
        viewModel.schemeLiveData().observe(this) { applySchemeDates(it) }
        viewModel.errorLiveData().observe(this) { showSleepError(it) }
    }

    /**
     * Handles today's reply and every per-date reply. A null payload leaves the screen as it was,
     * and a failure only shows a toast when the exception has a message.
     */
    private fun applySleepData(result: Result<SleepData?>) {
        hideProgress()
        result.onSuccess { data ->
            if (data != null) {
                // Flagged data gets a trailing icon on the percentage text that opens the error
                // dialog. The else branch removes both the icon and the listener so that data from
                // an earlier day does not leave them behind.
                if (data.isError) {
                    val drawable = ResourceUtils.getDrawable(R.drawable.v3)
                    // The bounds are set to the drawable's minimum size before it is attached
                    // beside the text.
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    viewBinding.tvSleepPercent.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    viewBinding.tvSleepPercent.setOnClickListener {
                        showErrorDialog(this, it)
                    }
                } else {
                    viewBinding.tvSleepPercent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    viewBinding.tvSleepPercent.setOnClickListener(null)
                }
                setDurationText(viewBinding.tvNightSleepTime, ColorUtils.getColor(R.color.y), data.nightSleepTime)
                setDurationText(viewBinding.tvDaySleepTime, ColorUtils.getColor(R.color.d0), data.daySleepTime)
                setDurationText(viewBinding.tvCalmness, ColorUtils.getColor(R.color.K), data.calmness)
                setDurationText(viewBinding.tvTotalSleepTime, ColorUtils.getColor(R.color.q), data.totalTime)

                // Level indicators and the percentage are updated only on models that show the
                // sleep section (see initView).
                if (AppUtils.isSpecialModel()) {
                    updateSleepLevel(data)
                }
                // Hands the raw sleep segments to the timeline view for drawing.
                viewBinding.timeLineView.setList(data.sleepTimes)
            }
        }.onFailure { error ->
            error.message?.let { ToastUtils.showShort(it) }
        }
    }

    /**
     * Receives errors from any request; successful results are ignored here.
     */
    private fun showSleepError(result: Result<Any?>) {
        hideProgress()
        result.onFailure { error ->
            error.message?.let { ToastUtils.showShort(it) }
        }
    }

    private fun applySchemeDates(result: Result<List<SleepTimeDate>?>) {
        hideProgress()
        result.onSuccess { list ->
            if (list != null) {
                // Markers are keyed by the string form of each scheme calendar. Two entries with
                // the same string form keep only the later one.
                val schemeMap = HashMap<String, com.haibin.calendarview.Calendar>()
                list.forEach { date ->
                    val schemeCalendar = date.schemeCalendar
                    schemeMap[schemeCalendar.toString()] = schemeCalendar
                }
                viewBinding.calendarView.setSchemeDate(schemeMap)
            }
        } 
    }

    /**
     * Multiplies the incoming value by 60 and then splits it into hours and minutes. The output
     * reads as hours, unit text, minutes, unit text, and only the two numbers are coloured and set
     * to 20 sp.
     */
    fun setDurationText(textView: TextView, colorId: Int, duration: Long) {
        val millis = duration * 60
        val hours = DateUtils.formatHoursNoPad(millis)
        val minutes = DateUtils.formatMinutesNoPad(millis)
        SpanUtils.with(textView)
            .append(hours).setForegroundColor(colorId).setFontSize(20, true)
            .append(" " + getString(R.string.Y5) + " ")
            .append(minutes).setForegroundColor(colorId).setFontSize(20, true)
            .append(" " + getString(R.string.v8))
            .create()
    }

    /**
     * A blank quality string shows "-"; otherwise "%" is appended, so a quality of "85" displays
     * as "85%".
     */
    fun updateSleepLevel(sleepData: SleepData) {
        if (StringUtils.isEmpty(sleepData.sleepQuality)) {
            viewBinding.tvSleepPercent.text = "-"
        } else {
            viewBinding.tvSleepPercent.text = sleepData.sleepQuality + "%"
        }
        // Each level shows exactly one view/arrow pair: level 1 shows the third, level 2 the
        // second, and 0 or 3 the first. Null hides all six. Any other value leaves the views as
        // they were.
        when (sleepData.sleepLevel) {
            1 -> {
                viewBinding.view3.visibility = View.VISIBLE
                viewBinding.view1.visibility = View.INVISIBLE
                viewBinding.view2.visibility = View.INVISIBLE
                viewBinding.ivArrow3.visibility = View.VISIBLE
                viewBinding.ivArrow2.visibility = View.INVISIBLE
                viewBinding.ivArrow1.visibility = View.INVISIBLE
            }
            2 -> {
                viewBinding.view2.visibility = View.VISIBLE
                viewBinding.view1.visibility = View.INVISIBLE
                viewBinding.view3.visibility = View.INVISIBLE
                viewBinding.ivArrow2.visibility = View.VISIBLE
                viewBinding.ivArrow3.visibility = View.INVISIBLE
                viewBinding.ivArrow1.visibility = View.INVISIBLE
            }
            0, 3 -> {
                viewBinding.view1.visibility = View.VISIBLE
                viewBinding.view2.visibility = View.INVISIBLE
                viewBinding.view3.visibility = View.INVISIBLE
                viewBinding.ivArrow1.visibility = View.VISIBLE
                viewBinding.ivArrow2.visibility = View.INVISIBLE
                viewBinding.ivArrow3.visibility = View.INVISIBLE
            }
            null -> {
                viewBinding.ivArrow1.visibility = View.INVISIBLE
                viewBinding.ivArrow2.visibility = View.INVISIBLE
                viewBinding.ivArrow3.visibility = View.INVISIBLE
                viewBinding.view1.visibility = View.INVISIBLE
                viewBinding.view2.visibility = View.INVISIBLE
                viewBinding.view3.visibility = View.INVISIBLE
            }
        }
    }

    private fun initView() {
        // The navigation bar's right button opens the date-picker dialog.
        viewBinding.viewNavigation.setOnNaviRight1Listener { showCalendarDialog(this) }

        if (AppSession.currentDevice != null) {
            if (StringUtils.isEmpty(AppSession.currentDevice?.imageURL)) {
                viewBinding.ivHeader.setImageResource(AppUtils.getDeviceIcon(AppSession.currentDevice))
            } else {
                // Picasso loads the remote image and falls back to the model's built-in icon if
                // loading fails.
                Picasso.with(this).load(AppSession.currentDevice?.imageURL).error(AppUtils.getDeviceIcon(AppSession.currentDevice)).into(viewBinding.ivHeader)
            }
        }
        viewBinding.tvName.text = AppSession.currentDevice?.getDisplayName()
        // The special model gets a different background and the sleep-quality block. Other models
        // hide that block.
        if (AppUtils.isSpecialModel()) {
            viewBinding.llBackGroup.setBackgroundResource(R.drawable.M3)
            viewBinding.tvSleepTitle.visibility = View.VISIBLE
            viewBinding.rlSleep.visibility = View.VISIBLE
            viewBinding.tvInfo3.text = getString(R.string.u4)
        } else {
            viewBinding.tvSleepTitle.visibility = View.GONE
            viewBinding.rlSleep.visibility = View.GONE
            viewBinding.llBackGroup.setBackgroundResource(R.drawable.N3)
        }

        viewBinding.ivHelp.setOnClickListener(this)
        viewBinding.ivHelp1.setOnClickListener(this)

        initCalendar()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            viewBinding.ivHelp.id -> {
                SleepHelp2Dialog().showNow(supportFragmentManager, "SleepHelp2Dialog")
            }
            viewBinding.ivHelp1.id -> {
                SleepHelp1Dialog().showNow(supportFragmentManager, "SleepHelp1Dialog")
            }
        }
    }

    /**
     * Any exception, including a ParseException from activeTime, is only logged and skips every
     * later step. In that case the listeners and range are never set.
     */
    private fun initCalendar() {
        try {
            val minDate = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Without a parseable activeTime, minDate stays at the current moment, so the range
            // starts today.
            val minDateString: Date? = if (AppSession.currentDevice != null && AppSession.currentDevice?.activeTime != null) sdf.parse(AppSession.currentDevice?.activeTime ?: "") else null
            if (minDateString != null) {
                minDate.time = minDateString
            }
            val year1 = minDate.get(Calendar.YEAR)
            // Java Calendar months are 0-based, while the calendar library expects 1-based months,
            // hence the +1.
            val month1 = minDate.get(Calendar.MONTH) + 1
            val day1 = minDate.get(Calendar.DAY_OF_MONTH)

            val todayCalendar = getTodayCalendar()
            val year = todayCalendar.get(Calendar.YEAR)
            val month = todayCalendar.get(Calendar.MONTH) + 1
            val day = todayCalendar.get(Calendar.DAY_OF_MONTH)

            val maxCalendar = getNextWeekCalendar()
            val year2 = maxCalendar.get(Calendar.YEAR)
            val month2 = maxCalendar.get(Calendar.MONTH) + 1
            val day2 = maxCalendar.get(Calendar.DAY_OF_MONTH)

            viewBinding.calendarView.setOnCalendarSelectListener(this)
            viewBinding.calendarView.setOnWeekChangeListener(this)
            viewBinding.calendarView.setRange(year1, month1, day1, year2, month2, day2)

            // Opens on today. The initial selection is only set when nothing was chosen before.
            viewBinding.calendarView.scrollToCalendar(year, month, day)
            if (selectedCalendar == null) {
                selectedCalendar = com.haibin.calendarview.Calendar().apply {
                    setYear(year)
                    setMonth(month)
                    setDay(day)
                }
                updateWeekBar(selectedCalendar!!)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message)
        }
    }

    private fun getTodayCalendar(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * Returns the Sunday that closes the Monday-to-Sunday week after the current one. DAY_OF_WEEK
     * is 1 for Sunday, which gives 0+7 = 7 days; Monday (2) gives 6+7 = 13; Saturday (7) gives 1+7
     * = 8.
     */
    private fun getNextWeekCalendar(): Calendar {
        val calendar = getTodayCalendar()
        val nextWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val nextWeekStart = (if (nextWeek == 1) 0 else 8 - nextWeek) + 7
        calendar.add(Calendar.DAY_OF_MONTH, nextWeekStart)
        return calendar
    }

    /**
     * Compares at midnight on both sides, so today itself counts as not after today. Month is
     * shifted back to 0-based for java.util.Calendar.
     */
    private fun isAfterToday(target: com.haibin.calendarview.Calendar): Boolean {
        val targetCalendar = Calendar.getInstance().apply {
            set(target.year, target.month - 1, target.day, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val todayCalendar = getTodayCalendar()
        return targetCalendar.after(todayCalendar)
    }

    private fun showCalendarDialog(activity: HealthySleepActivity) {
        // The dialog opens on the current selection and reports the chosen day back through
        // selectDate.
        HealthySleepCalendarDialog.newInstance(selectedCalendar) { date ->
            selectDate(activity, date)
        }.showNow(supportFragmentManager, "HealthySleepCalendarDialog")
    }

    private fun showErrorDialog(activity: HealthySleepActivity, it: View) {
        HealthyErrorDialog().showNow(supportFragmentManager, "HealthyErrorDialog")
    }

    private fun selectDate(activity: HealthySleepActivity, date: com.haibin.calendarview.Calendar) {
        activity.viewBinding.calendarView.scrollToCalendar(date.year, date.month, date.day)
        activity.showProgress()
        // Requests data for the picked day. The reply is rendered by applySleepData like any other
        // day.
        viewModel.requestSleepByDate(null, activity.formatDate(date))
    }

    /**
     * Month and day are not zero-padded, so month 3 and day 5 produce "-3-5".
     */
    private fun formatDate(calendar: com.haibin.calendarview.Calendar): String {
        // Every call records an analytics click, including calls made from selectDate.
        AnalyticsTracker.trackClick("Modify_sleep_statistics_time")
        return calendar.year.toString() + "-" + calendar.month + "-" + calendar.day
    }

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        // Clicks on future days are refused. The view scrolls back to the previous selection, or
        // to today when there is none, and no data is requested.
        if (isClick && isAfterToday(calendar)) {
            val today = selectedCalendar ?: com.haibin.calendarview.Calendar().apply {
                val todayCalendar = getTodayCalendar()
                setYear(todayCalendar.get(Calendar.YEAR))
                setMonth(todayCalendar.get(Calendar.MONTH) + 1)
                setDay(todayCalendar.get(Calendar.DAY_OF_MONTH))
            }
            viewBinding.calendarView.scrollToCalendar(today.year, today.month, today.day)
            updateWeekBar(today)
            return
        }

        // Non-click selections, such as scrolling, also move the week-bar highlight.
        viewBinding.weekBar.root.setSelect(calendar.week)

        // Only user clicks change selectedCalendar and fetch data.
        if (isClick) {
            selectedCalendar = calendar
            showProgress()
            viewModel.requestSleepByDate(null, formatDate(calendar))
        }
    }

    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) { }

    /**
     * Clears the week-bar highlight whenever the visible week changes. It restores the highlight
     * only if that week contains selectedCalendar, and the return inside forEach leaves the whole
     * method.
     */
    override fun onWeekChange(weeks: MutableList<com.haibin.calendarview.Calendar>) {
        viewBinding.weekBar.root.clearSelection()
        weeks.forEach {
            if (it == selectedCalendar) {
                selectedCalendar?.let {
                    updateWeekBar(it)
                }
                return
            }
        }
    }

    /**
     * Maps the date to a Monday-first index, where Sunday is 6 and Monday falls to the else branch
     * as 0. It then marks only that item as selected.
     */
    private fun updateWeekBar(targetDate: com.haibin.calendarview.Calendar) {
        val targetCalendar = Calendar.getInstance().apply {
            set(targetDate.year, targetDate.month - 1, targetDate.day)
        }
        // Week bar starts on Monday
        val index = when (targetCalendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> 6
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            else -> 0
        }
        val targetItem = when (index) {
            0 -> findViewById<View>(R.id.d4)
            1 -> findViewById<View>(R.id.e4)
            2 -> findViewById<View>(R.id.f4)
            3 -> findViewById<View>(R.id.g4)
            4 -> findViewById<View>(R.id.h4)
            5 -> findViewById<View>(R.id.i4)
            6 -> findViewById<View>(R.id.j4)
            else -> null
        }
        // Every item is cleared first so that at most one weekday stays highlighted.
        listOf(
            viewBinding.weekBar.item1,
            viewBinding.weekBar.item2,
            viewBinding.weekBar.item3,
            viewBinding.weekBar.item4,
            viewBinding.weekBar.item5,
            viewBinding.weekBar.item6,
            viewBinding.weekBar.item7
        ).forEach { item ->
            item.setSelected(false)
        }
        targetItem?.setSelected(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            // After any RESULT_OK result, it re-requests the day loaded at startup, not the
            // currently selected day.
            viewModel.requestSleepByDate(null, todayDate)
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
        }
    }
}
