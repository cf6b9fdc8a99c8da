/*
 * A bottom dialog shows a month calendar limited to the span from a start day up to today, marks
 * the days that have activity records, and hands the last selected day to a listener when it
 * closes. When the view is created, it requests activity days for the past 730 days, and the
 * observed result sets the calendar's marks. Each selection callback updates the year/month title
 * and the two arrow icons by comparing months as yyyyMM numbers. Both the back button and a cancel
 * report the result, and a flag lets only the first of them through.
 */
package com.valrevan.gps.module.data

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.data.ActiveTime
import com.valrevan.gps.databinding.DialogHealthyMotionBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DateUtils
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class HealthyMotionCalendarDialog :
    BaseDialogFragment<DialogHealthyMotionBinding>(DialogHealthyMotionBinding::inflate),
    CalendarView.OnCalendarSelectListener {

    private val viewModel by viewModels<BaseApiViewModel>()
    private var selectListener: ResultListener<com.haibin.calendarview.Calendar>? = null
    private var selectedCalendar: com.haibin.calendarview.Calendar? = null
    private var lastSelected: com.haibin.calendarview.Calendar? = null
    /**
     * Set on the first notifySelected call, so the listener runs at most once even when a back
     * click and a cancel both happen.
     */
    private var callbackSent = false
    /**
     * Holds the calendar view's current year and month, set in initView; the next-month icon
     * compares against it.
     */
    private val baseCalendar = com.haibin.calendarview.Calendar()
    /**
     * The start of the selectable range. It defaults to now, and initView replaces it with the
     * device's active-time date when that string parses as yyyy-MM-dd.
     */
    private var currentCalendar = Calendar.getInstance()

    companion object {
        @JvmStatic
        fun newInstance(
            selectCalendar: com.haibin.calendarview.Calendar?,
            listener: ResultListener<com.haibin.calendarview.Calendar>?
        ): HealthyMotionCalendarDialog {
            val dialog = HealthyMotionCalendarDialog()
            dialog.selectListener = if (listener != null) WeakReference(listener).get() else null
            // Only stored here; initView scrolls to this day once the view exists.
            dialog.selectedCalendar = selectCalendar
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDialogShown() {
        // Sets the window to full width, content height and bottom gravity, then assigns the
        // attributes back so the changes take effect.
        dialog?.window?.let { window ->
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            window.setWindowAnimations(R.style.BottomDialogAnimation) //dialog进出动画
        }
    }

    private fun initView() {
        viewBinding.apply {
            ivLeft.setOnClickListener {
                onPrevClick()
            }
            ivRight.setOnClickListener {
                onNextClick()
            }
            ivBack.setOnClickListener {
                onBackClick()
            }
            // The request covers the 730 days before today, through today.
            val startDate = DateUtils.daysAgoIsoDate(730)
            val endDate = DateUtils.todayDate
            viewModel.loadActiveTimes(startDate = startDate, endDate = endDate)
            viewModel.activeTimes.observe(this@HealthyMotionCalendarDialog, ::onActiveTimesLoaded)
            calendarView.setOnCalendarSelectListener(this@HealthyMotionCalendarDialog)
            currentCalendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            AppSession.currentDevice?.activeTime?.let {
                // An unparseable string yields null, which keeps currentCalendar at today.
                val date = try { sdf.parse(it) } catch (e: ParseException) { null }
                if (date != null) {
                    currentCalendar.time = date
                }
            }
            // java.util.Calendar months are 0-based while the calendar view's months are 1-based,
            // hence +1: a MONTH of 2 (March) becomes 3.
            calendarView.setRange(
                currentCalendar[Calendar.YEAR],
                currentCalendar[Calendar.MONTH] + 1,
                currentCalendar[Calendar.DAY_OF_MONTH],
                calendarView.getCurYear(),
                calendarView.getCurMonth(),
                calendarView.getCurDay()
            )
            baseCalendar.setYear(calendarView.getCurYear())
            baseCalendar.setMonth(calendarView.getCurMonth())
            // Reopening with a previous choice scrolls the view back to that day.
            selectedCalendar?.let {
                calendarView.scrollToCalendar(it.year, it.month, it.day)
            }
        }
    }

    //标记有活动记录的日期
    private fun onActiveTimesLoaded(result: Result<List<ActiveTime>>) {
        // Called before the success check, so a failed load also clears the loading state.
        hideLoading()
        if (result.isSuccess) {
            result.getOrNull()?.let {
                // Keyed by each scheme calendar's string form, so entries with the same string
                // collapse into one mark.
                val map = HashMap<String, com.haibin.calendarview.Calendar>()
                it.forEach { activeTime ->
                    val schemeCalendar = activeTime.schemeCalendar
                    map[schemeCalendar.toString()] = schemeCalendar
                }
                viewBinding.calendarView.setSchemeDate(map)
            }
        }
    }

    private fun onPrevClick() {
        viewBinding.calendarView.scrollToPre()
    }

    private fun onNextClick() {
        viewBinding.calendarView.scrollToNext()
    }

    private fun onBackClick() {
        notifySelected()
        dismissAllowingStateLoss()
    }

    override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
        lastSelected = calendar
        // Shows, for example, 2024/3 for March 2024.
        viewBinding.tvYear.text = "${calendar.year}/${calendar.month}"
        // Months before baseCalendar's month get the enabled next-month icon, and months after
        // currentCalendar's month get the enabled previous-month icon. Only the images change
        // here, not scrolling.
        if (isBeforeBaseMonth(calendar)) {
            viewBinding.ivRight.setImageResource(R.drawable.ic_next_month_enabled)
        } else {
            viewBinding.ivRight.setImageResource(R.drawable.ic_next_month_disabled)
        }
        if (isAfterCurrentMonth(calendar)) {
            viewBinding.ivLeft.setImageResource(R.drawable.ic_prev_month_enabled)
        } else {
            viewBinding.ivLeft.setImageResource(R.drawable.ic_prev_month_disabled)
        }
    }

    fun isBeforeBaseMonth(calendar: com.haibin.calendarview.Calendar): Boolean {
        // The zero padding keeps the numbers in order: 2024/3 becomes 202403, which is less than
        // 202412 for 2024/12. Without padding, 2024/9 would become 20249 and sort below 2023/12
        // (202312).
        val month1 = "${calendar.year}${if (calendar.month < 10) "0${calendar.month}" else "${calendar.month}"}"
        val month2 = "${baseCalendar.year}${if (baseCalendar.month < 10) "0${baseCalendar.month}" else "${baseCalendar.month}"}"
        return month1.toLong() < month2.toLong()
    }

    fun isAfterCurrentMonth(calendar: com.haibin.calendarview.Calendar): Boolean {
        val month1 = "${calendar.year}${if (calendar.month < 10) "0${calendar.month}" else "${calendar.month}"}"
        // Converts the 0-based MONTH to the 1-based value so both sides use the same scale.
        val month = currentCalendar.get(Calendar.MONTH) + 1
        val month2 = "${currentCalendar.get(Calendar.YEAR)}${if (month < 10) "0$month" else "$month"}"
        return month1.toLong() > month2.toLong()
    }

    private fun notifySelected() {
        if (callbackSent.not()) {
            callbackSent = true
            // If no selection callback has fired, lastSelected is still null and the listener
            // receives null.
            selectListener?.onResult(lastSelected)
        }
    }

    /**
     * Taps outside the set range cause no action.
     */
    override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
    }

    /**
     * A cancel, such as a tap outside the dialog, also reports the selection; callbackSent stops a
     * second report.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        notifySelected()
    }
}
