/*
 * Shows a bottom-anchored month calendar that marks days with sleep records and hands the day the
 * user picks back through a result listener. newInstance stores the listener and an initial day
 * before the dialog is shown; initView then wires the arrow buttons, requests sleep dates and
 * limits the calendar to the range from the device's active date to today. Each selection updates
 * the year/month title and the arrow icons, and the last picked day is delivered once, on the back
 * button or on cancel.
 */
package com.valrevan.gps.module.data

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.haibin.calendarview.Calendar as CalendarDay
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogHealthySleepBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DateUtils
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

class HealthySleepCalendarDialog : BaseDialogFragment<DialogHealthySleepBinding>({ inflater, parent, attach ->
    DialogHealthySleepBinding.inflate(inflater, parent, attach)
}), CalendarView.OnCalendarSelectListener {


    private val viewModel by viewModels<BaseApiViewModel>()

    // Set only by newInstance; when non-null, the calendar scrolls to this day once the view is
    // built.
    private var selectedCalendar: com.haibin.calendarview.Calendar? = null
    // Last day reported by onCalendarSelect; stays null, and is delivered as null, if nothing was
    // selected.
    var pickedCalendar: CalendarDay? = null
    private var listener: ResultListener<CalendarDay>? = null
    // Holds the device's active date after initView, or the current time if there is none; it is
    // both the lower end of the calendar range and the reference month for isAfterActiveMonth.
    var calendar: java.util.Calendar = java.util.Calendar.getInstance()
    // Only year and month are filled in, and only year and month are compared.
    private val today: CalendarDay = CalendarDay()
    // Stops the listener from firing twice when the back button dismisses the dialog and onCancel
    // also runs.
    private var resultDelivered = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.ivLeft.setOnClickListener {
            binding.calendarView.scrollToPre()
        }
        binding.ivRight.setOnClickListener {
            binding.calendarView.scrollToNext()
        }
        binding.ivBack.setOnClickListener {
            deliverResult()
            this.dismissAllowingStateLoss()
        }

        val start = DateUtils.daysAgoIsoDate(730)
        viewModel.querySleepDates(start = start, end = DateUtils.getTodayDate())
        viewModel.sleepDatesResult().observe(this) { result ->
            hideLoading()
            result.onSuccess { sleepDateList ->
                if (sleepDateList != null) {
                    // Days are keyed by their string form, so two records for the same day
                    // collapse into one mark.
                    val sleepHashMap = HashMap<String, CalendarDay>();
                    for (date in sleepDateList) {
                        val schemeCalendar = date.schemeCalendar
                        sleepHashMap[schemeCalendar.toString()] = schemeCalendar
                    }
                    binding.calendarView.setSchemeDate(sleepHashMap)
                }
            }
        }

        binding.calendarView.setOnCalendarSelectListener(this);
        calendar = java.util.Calendar.getInstance()
        val sdf = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val activeD = AppSession.currentDevice
        // A string that does not match yyyy-MM-dd makes parse throw a ParseException; a missing
        // device or activeTime leaves calendar at today, so the range covers a single day.
        val activeTime = activeD?.activeTime?.let { sdf.parse(it) }
        if (activeTime != null) {
            calendar.time = activeTime
        }
        val startYear = calendar.get(java.util.Calendar.YEAR)
        // Calendar.MONTH is zero-based, so one is added to get the 1–12 month that setRange and
        // the comparisons below use.
        val startMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val startDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)
        binding.calendarView.setRange(startYear, startMonth, startDay, binding.calendarView.curYear, binding.calendarView.curMonth, binding.calendarView.curDay);
        today.year = binding.calendarView.curYear
        today.month = binding.calendarView.curMonth

        selectedCalendar?.let {
            binding.calendarView.scrollToCalendar(it.year, it.month, it.day)
        }
    }

    private fun deliverResult() {
        if (!resultDelivered) {
            resultDelivered = true
            listener?.onResult(pickedCalendar)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        deliverResult()
    }

    override fun onDialogShown() {
        dialog?.window?.let {
            val attributes = it.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
            it.setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    override fun onCalendarOutOfRange(calendar: CalendarDay?) {

    }

    // Arrow icons show whether there is room to scroll: e.g. with today in 2024/01, picking
    // 2023/09 gives the right arrow its tag drawable because later months exist.
    override fun onCalendarSelect(calendar: CalendarDay, isClick: Boolean) {
        pickedCalendar = calendar
        binding.tvYear.text = "${calendar.year}/${calendar.month}"
        if (isBeforeToday(calendar)) {
            binding.ivRight.setImageResource(R.drawable.sleep_right_tag)
        } else {
            binding.ivRight.setImageResource(R.drawable.sleep_right_untag)
        }
        if (isAfterActiveMonth(calendar)) {
            binding.ivLeft.setImageResource(R.drawable.sleep_left_tag)
        } else {
            binding.ivLeft.setImageResource(R.drawable.sleep_left_untag)
        }
    }

    // Joins year and zero-padded month into a yyyyMM number, e.g. 2023/9 becomes 202309, so months
    // compare numerically and the day is ignored.
    private fun isBeforeToday(pickedDate: CalendarDay): Boolean {
        val pickDate =
            pickedDate.year.toString() + (if (pickedDate.month < 10) "0" + pickedDate.month else pickedDate.month.toString())
        val todayDate = today.year.toString() + (if (today.month < 10) "0" + today.month else today.month.toString())
        return pickDate.toLong() < todayDate.toLong()
    }

    // With an active date of 2023-03-15 the reference is 202303; picking 2023/04 gives 202304,
    // which is greater, so earlier months are still reachable.
    private fun isAfterActiveMonth(pickedDate: CalendarDay): Boolean {
        val pickDate =
            pickedDate.year.toString() + (if (pickedDate.month < 10) "0" + pickedDate.month else pickedDate.month.toString())
        val activeMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val activeDate = "" + calendar.get(java.util.Calendar.YEAR) + (if (activeMonth < 10) "0$activeMonth" else activeMonth.toString())
        return pickDate.toLong() > activeDate.toLong()
    }

    companion object {
        @JvmStatic
        fun newInstance(selectCalendar: com.haibin.calendarview.Calendar?, listener: ResultListener<CalendarDay>?) =
            HealthySleepCalendarDialog().apply {
                this.listener = listener
                this.selectedCalendar = selectCalendar
            }
    }

}
