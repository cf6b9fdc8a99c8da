package com.valrevan.gps.module.data

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.b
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
    CalendarView.j {

    private val viewModel by viewModels<BaseApiViewModel>()
    private var selectListener: ResultListener<b>? = null
    private var selectedCalendar: b? = null
    private var lastSelected: b? = null
    private var callbackSent = false
    private val baseCalendar = b()
    private var currentCalendar = Calendar.getInstance()

    companion object {
        @JvmStatic
        fun newInstance(
            selectCalendar: b?,
            listener: ResultListener<b>?
        ): HealthyMotionCalendarDialog {
            val dialog = HealthyMotionCalendarDialog()
            dialog.selectListener = if (listener != null) WeakReference(listener).get() else null
            dialog.selectedCalendar = selectCalendar
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDialogShown() {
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
            // Active times are requested for the 730 days up to today.
            val startDate = DateUtils.daysAgoIsoDate(730)
            val endDate = DateUtils.todayDate
            viewModel.loadActiveTimes(startDate = startDate, endDate = endDate)
            viewModel.activeTimes.observe(this@HealthyMotionCalendarDialog, ::onActiveTimesLoaded)
            calendarView.setOnCalendarSelectListener(this@HealthyMotionCalendarDialog)
            // Starts at today; a device activeTime in yyyy-MM-dd form replaces it below.
            currentCalendar = Calendar.getInstance()
            // Locale.US keeps the digits of the pattern independent of the device locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            AppSession.currentDevice?.activeTime?.let {
                val date = try { sdf.parse(it) } catch (e: ParseException) { null }
                if (date != null) {
                    currentCalendar.time = date
                }
            }
            calendarView.n(
                currentCalendar[Calendar.YEAR],
                currentCalendar[Calendar.MONTH] + 1,
                currentCalendar[Calendar.DAY_OF_MONTH],
                calendarView.getCurYear(),
                calendarView.getCurMonth(),
                calendarView.getCurDay()
            )
            baseCalendar.I(calendarView.getCurYear())
            baseCalendar.A(calendarView.getCurMonth())
            selectedCalendar?.let {
                calendarView.f(it.l(), it.f(), it.d())
            }
        }
    }

    //标记有活动记录的日期
    private fun onActiveTimesLoaded(result: Result<List<ActiveTime>>) {
        // Loading is hidden whatever the outcome; a failed or empty result leaves no dates marked.
        hideLoading()
        if (result.isSuccess) {
            result.getOrNull()?.let {
                val map = HashMap<String, b>()
                it.forEach { activeTime ->
                    val schemeCalendar = activeTime.schemeCalendar
                    // Entries are keyed by the calendar's string form, so two records with the
                    // same string keep only the last one.
                    map[schemeCalendar.toString()] = schemeCalendar
                }
                viewBinding.calendarView.setSchemeDate(map)
            }
        }
    }

    private fun onPrevClick() {
        viewBinding.calendarView.l()
    }

    private fun onNextClick() {
        viewBinding.calendarView.j()
    }

    private fun onBackClick() {
        // The result is sent before dismissing, while the fragment is still attached.
        notifySelected()
        dismissAllowingStateLoss()
    }

    override fun E(calendar: b, isClick: Boolean) {
        lastSelected = calendar
        viewBinding.tvYear.text = "${calendar.l()}/${calendar.f()}"
        // The next arrow shows enabled only while the shown month is earlier than the month stored
        // in baseCalendar.
        if (isBeforeBaseMonth(calendar)) {
            viewBinding.ivRight.setImageResource(R.drawable.ic_next_month_enabled)
        } else {
            viewBinding.ivRight.setImageResource(R.drawable.ic_next_month_disabled)
        }
        // The previous arrow shows enabled only while the shown month is later than
        // currentCalendar's month: the device's activeTime month if it parsed, else today's.
        if (isAfterCurrentMonth(calendar)) {
            viewBinding.ivLeft.setImageResource(R.drawable.ic_prev_month_enabled)
        } else {
            viewBinding.ivLeft.setImageResource(R.drawable.ic_prev_month_disabled)
        }
    }

    fun isBeforeBaseMonth(calendar: b): Boolean {
        val month1 = "${calendar.l()}${if (calendar.f() < 10) "0${calendar.f()}" else "${calendar.f()}"}"
        val month2 = "${baseCalendar.l()}${if (baseCalendar.f() < 10) "0${baseCalendar.f()}" else "${baseCalendar.f()}"}"
        // Year followed by the zero-padded month, e.g. 2024 and 3 give "202403", so comparing the
        // numbers orders months by time.
        return month1.toLong() < month2.toLong()
    }

    fun isAfterCurrentMonth(calendar: b): Boolean {
        val month1 = "${calendar.l()}${if (calendar.f() < 10) "0${calendar.f()}" else "${calendar.f()}"}"
        val month = currentCalendar.get(Calendar.MONTH) + 1
        val month2 = "${currentCalendar.get(Calendar.YEAR)}${if (month < 10) "0$month" else "$month"}"
        return month1.toLong() > month2.toLong()
    }

    private fun notifySelected() {
        // Back click and cancel both land here; the flag lets the listener get at most one result,
        // which is null if no date was ever reported.
        if (callbackSent.not()) {
            callbackSent = true
            selectListener?.onResult(lastSelected)
        }
    }

    override fun J(calendar: b?) {
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dismissing by cancel still reports the last shown date.
        notifySelected()
    }
}
