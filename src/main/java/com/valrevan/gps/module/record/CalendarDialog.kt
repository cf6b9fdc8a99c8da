/*
 * Shows a date-range picker calendar and posts the chosen start and end dates as a two-item list
 * on the "date_event" bus channel. onViewCreated wires the click and range listeners, limits the
 * calendar to dates from the first of the month about 60 days back up to today, and starts
 * observing the view model's voice list so that days with voices get a scheme mark. Range
 * callbacks store the start and end strings in the shared startDate and endDate fields. An end
 * pick is checked against those fields before anything is posted.
 */
package com.valrevan.gps.module.record

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseCommandDialog
import com.valrevan.gps.databinding.DialogCalendarBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

class CalendarDialog : BaseCommandDialog<DialogCalendarBinding>(DialogCalendarBinding::inflate),
    View.OnClickListener, CalendarView.OnCalendarRangeSelectListener {

    /**
     * Scoped to this dialog by viewModels(); viewModel2 only exposes the same instance.
     */
    private val viewModelLazy by viewModels<RecordViewModel>()
    val viewModel2 get() = viewModelLazy

    var startCalendar: com.haibin.calendarview.Calendar? = null
    var endCalendar: com.haibin.calendarview.Calendar? = null
    /**
     * Defaults to the day 30 days before now as yyyy-MM-dd, so an end pick made before any start
     * pick is measured against that day.
     */
    var startDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(DateUtils.minusDays(Date(), 30))
    var endDate = DateUtils.currentLocalDateTime
    var voiceList = arrayListOf<Voice>()

    private fun setupCalendar() {
        val currentYear = viewBinding.viewCalendar.curYear
        val currentMonth = viewBinding.viewCalendar.curMonth
        val currentDay = viewBinding.viewCalendar.curDay
        // Selectable range starts 60 days before today
        val rangeStart = TimeUtils.getString(System.currentTimeMillis(), -60, 86400000)
        val startYear = TimeUtils.getValueByCalendarField(rangeStart, Calendar.YEAR)
        val startMonth = TimeUtils.getValueByCalendarField(rangeStart, Calendar.MONTH) + 1
        val startDay = TimeUtils.getValueByCalendarField(rangeStart, Calendar.DAY_OF_MONTH)
        // The lower bound uses day 1 rather than startDay, so the whole month is open: on 15 March
        // in a non-leap year, 60 days back is 14 January, and the range starts on 1 January.
        viewBinding.viewCalendar.setRange(startYear, startMonth, 1, currentYear, currentMonth, currentDay)
        viewBinding.viewCalendar.scrollToCurrent()
    }

    private fun initView() {
        viewBinding.tvWheelDialogCenter.text = getString(R.string.Fh)
        viewBinding.run {
            tvWheelDialogLeft.setOnClickListener(this@CalendarDialog)
            tvWheelDialogRight.setOnClickListener(this@CalendarDialog)
            viewCalendar.setOnCalendarRangeSelectListener(this@CalendarDialog)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupCalendar()
        observeVoiceList()
    }

    fun observeVoiceList() {
        // Observes with the activity as lifecycle owner, so the observer stays registered until
        // the activity is destroyed, not just this dialog.
        viewModel2.voiceList.observe(requireActivity()) {
            updateSchemeDates(it)
        }
    }

    fun createScheme(year: Int, month: Int, day: Int, color: Int): com.haibin.calendarview.Calendar {
        return com.haibin.calendarview.Calendar().apply {
            run {
                setYear(year)
                setMonth(month)
                setDay(day)
                setSchemeColor(color)
            }
        }
    }

    fun updateSchemeDates(dateList: List<Voice>?) {
        // A null or empty list returns early, so marks from an earlier call stay on the calendar.
        if (CollectionUtils.isEmpty(dateList)) return
        val map = HashMap<String, com.haibin.calendarview.Calendar>()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        for (item in dateList!!) {
            val dateStr = item.dayTime
            val year = TimeUtils.getValueByCalendarField(dateStr, dateFormat, Calendar.YEAR)
            val month = TimeUtils.getValueByCalendarField(dateStr, dateFormat, Calendar.MONTH) + 1
            val day = TimeUtils.getValueByCalendarField(dateStr, dateFormat, Calendar.DAY_OF_MONTH)
            // Two equal schemes are built: one only to produce the toString() key and one as the
            // value; the colour -0xCCCCCD is the ARGB int 0xFF333333.
            map[createScheme(
                year,
                month,
                day,
                -0xCCCCCD
            ).toString()] = createScheme(year, month, day, -0xCCCCCD)
        }
        // Hands the whole map to the calendar in one call, after every voice's day has been added.
        viewBinding.viewCalendar.setSchemeDate(map)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            viewBinding.tvWheelDialogLeft.id -> {
                dismiss()
            }

            viewBinding.tvWheelDialogRight.id -> {

            }
        }
    }

    /**
     * Shows the out-of-range toast and moves endDate to startDate plus 31 × 86400000 ms; nothing
     * is posted and the dialog stays open.
     */
    override fun onSelectOutOfRange(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        ToastUtils.showShort(R.string.ej)
        val dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
        endDate = TimeUtils.getString(startDate, dateFormat, 31, 86400000)
    }

    override fun onCalendarRangeSelect(calendar: com.haibin.calendarview.Calendar, isEnd: Boolean) {
        if (!isEnd) {
            val start = calendar.timeInMillis
            val startDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
            // Offset is 0 × 1 ms, so this only formats the tapped day as yyyy-MM-dd.
            startDate = TimeUtils.getString(start, startDateFormat, 0, 1)
            startCalendar = calendar
        } else {
            val end = calendar.timeInMillis
            val endDateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
            endDate = TimeUtils.getString(end, endDateFormat, 0, 1)
            endCalendar = calendar
            if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
                val dayInterval = DateUtils.daysBetween(startDate, endDate, "yyyy-MM-dd")
                // A span over 30 days is rejected. The hint string is shown without its first
                // character. The dialog stays open so the user can pick again.
                if (dayInterval > 30) {
                    val maxDateHint = resources.getString(R.string.Ch)
                    ToastUtils.showShort(maxDateHint.substring(1, maxDateHint.length))
                    return
                }
                // A positive span from getTimeSpan between startDate and endDate also rejects the
                // pick, with the N4 toast.
                if (TimeUtils.getTimeSpan(
                        startDate,
                        endDate,
                        1000
                    ) > 0
                ) {
                    ToastUtils.showShort(R.string.N4)
                    return
                }
                // Only a pick that passes both checks reaches here; receivers get [startDate,
                // endDate] in that order.
                val list = arrayListOf(startDate, endDate)
                EventBus.post("date_event", list)
                dismiss()
            }
        }
    }

    override fun onCalendarSelectOutOfRange(calendar: com.haibin.calendarview.Calendar) {

    }
}
