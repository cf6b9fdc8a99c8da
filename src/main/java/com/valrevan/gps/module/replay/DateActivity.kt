/*
 * Lets the user choose a start and end time and shows both as text in tvStartTime and tvEndTime.
 * The user can pick them by tapping a range on the calendar view or through two chained
 * time-picker dialogs. The calendar runs from the first day of the month about 150 days back up to
 * today. A calendar start more than maxDays before today is refused. The start picker's result is
 * kept in startMillis and opens the end picker, whose result is checked against it before both
 * texts are rewritten. When the navigation's right action calls confirmSelection, the texts are
 * read back, validated, posted together on EventBus2 under "date_event", and the screen closes.
 */
package com.valrevan.gps.module.replay

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.Calendar
import com.jzxiang.pickerview.TimePickerDialog
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityDateBinding
import com.valrevan.gps.eventbus.EventBus2
import com.valrevan.gps.listener.NaviRightListener
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.DatePickerHelper
import com.valrevan.gps.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 选择日期
 */
class DateActivity : BaseActivity<ActivityDateBinding>(ActivityDateBinding::inflate),
    CalendarView.OnCalendarRangeSelectListener, NaviRightListener {
    private val viewModel by viewModels<DateViewModel>()
    /**
     * Text copied from the two labels, filled by confirmSelection and onSelectOutOfRange rather
     * than kept in sync with the views.
     */
    var startTime = ""
    var endTime = ""

    lateinit var startPicker: TimePickerDialog
    lateinit var endPicker: TimePickerDialog
    /**
     * Zero means no start has been picked through the dialogs yet, so updateRangeDisplay ignores
     * end picks until showEndPicker sets it.
     */
    var startMillis = 0L    // 开始时间

    /**
     * Last calendar days accepted as start and end; they are only written in this class, never
     * read.
     */
    var startCalendar: Calendar? = null
    var endCalendar: Calendar? = null

    private fun setupCalendar() {
        val year = viewBinding.calendarTravel.curYear
        val month = viewBinding.calendarTravel.curMonth
        val day = viewBinding.calendarTravel.curDay

        // 150 days before today marks the start of the selectable range
        val targetTs = com.blankj.utilcode.util.TimeUtils.getString(System.currentTimeMillis(), -150, 24 * 3600 * 1000)
        // Fields 1, 2 and 5 are java.util.Calendar's YEAR, MONTH and DAY_OF_MONTH. MONTH is
        // zero-based, so 1 is added to match the view's 1-based months.
        val un = com.blankj.utilcode.util.TimeUtils.getValueByCalendarField(targetTs, 1)
        val mo = com.blankj.utilcode.util.TimeUtils.getValueByCalendarField(targetTs, 2) + 1
        val dm = com.blankj.utilcode.util.TimeUtils.getValueByCalendarField(targetTs, 5)
        // The lower bound uses day 1 rather than the computed day, so the whole earliest month is
        // selectable. For example, 150 days back from mid-month lands about five months earlier,
        // and that month opens from its first day. The upper bound is today.
        viewBinding.calendarTravel.setRange(un, mo, 1, year, month, day)
        viewBinding.calendarTravel.scrollToCurrent()

    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // A picked start opens the end picker, and a picked end rewrites both labels, so the
        // dialogs always run start first, then end.
        startPicker = DatePickerHelper.createPicker(
            resources,
            R.string.N0,
            R.string.p7,
            R.string.gd
        ) { _, millis -> showEndPicker(millis) }
        endPicker = DatePickerHelper.createPicker(
            resources,
            R.string.N0,
            R.string.V0,
            R.string.ad
        ) { _, millis -> updateRangeDisplay(millis) }
        
        // With no cache, the labels keep their layout text and maxDays stays at its default of 30.
        val cache = AppStore.cache.read()   // 读取持久缓存
        viewBinding.apply {
            if (cache != null) {
                tvStartTime.setText(cache.getString("startTime"))
                tvEndTime.setText(cache.getString("endTime"))
                maxDays = cache.getInt("trackUsedDay")
            }
            tvStartTime.setOnClickListener { showStartPicker()}
            // Both labels open the start picker, so changing the end means picking the start
            // again.
            tvEndTime.setOnClickListener { showStartPicker()}
        }
        viewBinding.calendarTravel.setOnCalendarRangeSelectListener(this)
        viewBinding.viewNavigation.setOnNaviRight1Listener(this)
    }

    override fun onCalendarSelectOutOfRange(calendar: Calendar) {

    }

    override fun onSelectOutOfRange(calendar: Calendar, isClick: Boolean) {
        ToastUtils.showShort(R.string.Jg)
        
        // 提前选取好最大的时间
        val format = com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("MM/dd/yyyy")
        // The label is parsed with the date-only pattern, which reads just its leading MM/dd/yyyy
        // part. The end then becomes that date plus 31 days, shown with 23:59.
        startTime = viewBinding.tvStartTime.text.toString()
        endTime = com.blankj.utilcode.util.TimeUtils.getString(startTime, format, 31.toLong(), 24 * 3600 * 1000) + " 23:59"

        viewBinding.tvEndTime.setText(endTime)
    }

    /**
     * create SchemeCalendar
     */
    fun createSchemeCalendar(Y: Int, M: Int, D: Int, schemeColor: Int, text: String): Calendar {
        val calendarObj = Calendar()
        calendarObj.setYear(Y)
        calendarObj.setMonth(M)
        calendarObj.setDay(D)
        // A non-empty text sets the scheme label; otherwise only the colour is set, and
        // loadSchemeDates always passes empty text.
        if (!StringUtils.isEmpty(text)) calendarObj.setScheme(text)
        else calendarObj.setSchemeColor(schemeColor)
        return calendarObj
    }
    
    fun loadSchemeDates() {
        val dateList = listOf("2022-11-01", "2022-11-02","2022-11-03", "2022-11-04",
        "2022-11-05", "2022-11-06","2022-11-07", "2022-11-08","2022-11-09", "2022-11-10",
        "2022-11-11", "2022-11-12")

        val fmtml = com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        var calendarMap: MutableMap<String, Calendar> = HashMap()
        dateList.forEach {
            val year = com.blankj.utilcode.util.TimeUtils.getValueByCalendarField(it, fmtml, 1)
            val month = com.blankj.utilcode.util.TimeUtils.getValueByCalendarField(it, fmtml, 2) + 1 // field+1
            val day = com.blankj.utilcode.util.TimeUtils.getValueByCalendarField(it, fmtml, 5)

            // One entry per listed day, keyed by the calendar's own toString, with a second, equal
            // instance as the value.
            calendarMap[createSchemeCalendar(year, month, day, -0xcccccd, "").toString()] =
                createSchemeCalendar(year, month, day, -0xcccccd, "")
        }
        viewBinding.calendarTravel.setSchemeDate(calendarMap)
    }
    
    private val emptyText = ""
    private val dateList = mutableListOf<String>()
    private val schemeDates = mutableMapOf<String, Calendar>()
    private val dateFormatPattern = "MM/dd/yyyy HH:mm"
    var maxDays = 30 // days

    override fun onCalendarRangeSelect(calendar: Calendar, isEnd: Boolean) {
        if (!isEnd) {
            val start =
                com.blankj.utilcode.util.TimeUtils.getString(calendar.timeInMillis, com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("MM/dd/yyyy 00:00"), 0.toLong(), 1)
            val currentDate = SimpleDateFormat(dateFormatPattern).format(Date())
            val diffDays = TimeUtils.diffDays(start, currentDate, dateFormatPattern)

            // The start may lie at most maxDays before today
            if (diffDays > maxDays) {
                ToastUtils.showLong(getString(R.string.R3, maxDays))
                // Returning here leaves startCalendar and the start label as they were.
                return
            }

            startCalendar = calendar
            viewBinding.tvStartTime.text = start
        } else {
            endCalendar = calendar
            // As with the start, 23:59 is literal text, so the end covers the whole tapped day.
            viewBinding.tvEndTime.text = com.blankj.utilcode.util.TimeUtils.getString(
                calendar.timeInMillis,
                com.blankj.utilcode.util.TimeUtils.getSafeDateFormat("MM/dd/yyyy 23:59"),
                0.toLong(),
                1
            )
        }
    }

    /**
     * Update the displayed start and end time ranges.
     * @param millis The timestamp in milliseconds.
     */
    fun updateRangeDisplay(millis: Long) {
        if (startMillis != 0L) {
            // Check if the end time is within the range.
            if (!DatePickerHelper.checkRange(this, Date(millis), startMillis)) {
                // When checkRange rejects the pair, both labels keep their previous values.
                return
            }
            val start = TimeUtils.formatMillis(startMillis)
            val end = TimeUtils.formatMillis(millis)
            // Update the display.
            viewBinding.tvStartTime.text = start
            viewBinding.tvEndTime.text = end
        }
    }

    /**
     * Display the end time picker.
     * @param millis The timestamp in milliseconds.
     */
    fun showEndPicker(millis: Long) {
        // Save the start time and display the end time picker.
        startMillis = millis
        // The isAdded check keeps the same dialog fragment from being shown twice while it is
        // still attached.
        if (!endPicker.isAdded) {
            endPicker.show(supportFragmentManager, "end")
        }
    }

    /**
     * Display the start time picker.
     */
    fun showStartPicker() {
        // Display the start time picker.
        if (!startPicker.isAdded) {
            startPicker.show(supportFragmentManager, "start")
        }
    }

    override fun confirmSelection() {
        this.startTime = viewBinding.tvStartTime.text.toString()
        this.endTime = viewBinding.tvEndTime.text.toString()
        // Missing text ends the method without any message.
        if (StringUtils.isEmpty(startTime) || StringUtils.isEmpty(endTime)) {
            return
        }

        val diffDays = TimeUtils.diffDays(this.startTime, this.endTime, dateFormatPattern)
        // This limit of 30 is fixed and independent of maxDays. The checks run in order: too long,
        // then ordering. Only a pair that passes both is posted.
        if (diffDays > 30) {
            val maxDays = resources.getString(R.string.af)
            // The toast shows the string resource without its first character.
            ToastUtils.showShort(maxDays.substring(1, maxDays.length))
        } else if (com.blankj.utilcode.util.TimeUtils.getTimeSpan(this.startTime, this.endTime, 1000) > 0) {
            // Start time cannot be later than end time.
            ToastUtils.showShort(R.string.v3)
        } else {
            // The list carries the start first and the end second, as the label texts.
            EventBus2.post("date_event", listOf(this.startTime, this.endTime))
            finish()
        }
    }

    override fun getPageName(): String = "login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView creates the lateinit pickers and registers the listeners before the calendar
        // range is set and the scheme days are marked.
        initView()
        setupCalendar()

        loadSchemeDates()
    }
}
