/*
 * Shows a bottom-anchored month calendar that lets the user pick a day between the current
 * device's activation date and today, then hands the picked day to a ResultListener. initView
 * reads the activation date from AppSession, limits the CalendarView range to that date and today,
 * records today's year and month, and scrolls to any preset selection. Each selection event stores
 * pickedCalendar and refreshes the year/month title and the enabled or disabled look of both
 * arrows. Backing out or cancelling goes through notifyListener, which delivers pickedCalendar at
 * most once per instance, and onDestroyView then drops the listener.
 */
package com.valrevan.gps.module.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogEmotionBinding
import com.valrevan.gps.listener.ResultListener
import com.valrevan.gps.persistence.AppSession
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 情绪日历弹窗
 */
class EmotionCalendarDialog : BaseDialogFragment<DialogEmotionBinding>(DialogEmotionBinding::inflate),
    CalendarView.OnCalendarSelectListener {

    /**
     * Only year and month are set, in initView, and only isBeforeToday reads them.
     */
    private val today = Calendar()

    /**
     * 当前选择
     */
    private var selectedCalendar: Calendar? = null

    /**
     * 需要回调出去的选择
     */
    private var pickedCalendar: Calendar? = null

    private var listener: ResultListener<Calendar>? = null
    /**
     * Set by the first notifyListener call, so any later back press or cancel delivers nothing.
     */
    private var callbackSent = false

    /**
     * 当前激活状态的日期
     */
    private var activeDate: java.util.Calendar = java.util.Calendar.getInstance()

    companion object {
        @JvmStatic
        fun create(selected: Calendar?, listener: ResultListener<Calendar>?): EmotionCalendarDialog {
            val weakListener = listener?.let { WeakReference(it).get() }
            // Both fields are set before the dialog is shown, so initView can scroll to the preset
            // selection.
            return EmotionCalendarDialog().apply {
                this.listener = weakListener
                this.selectedCalendar = selected
            }
        }
    }

    override fun onDialogShown() {
        dialog?.window?.apply {
            val attrs = attributes
            // Anchors the window to the bottom edge at full screen width, with a height that fits
            // the content.
            attrs.gravity = Gravity.BOTTOM
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.attributes = attrs
            setWindowAnimations(R.style.BottomDialogAnimation)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling still reports the current pick, which is null if no selection event has
        // arrived.
        notifyListener()
    }

    override fun onDestroyView() {
        listener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun onPrevClick(view: View?) {
        viewBinding.calendarView.scrollToPre()
    }

    fun onBackClick(view: View?) {
        // The pick is reported first, and dismissAllowingStateLoss then closes the dialog even if
        // the state was already saved.
        notifyListener()
        dismissAllowingStateLoss()
    }

    fun onNextClick(view: View?) {
        viewBinding.calendarView.scrollToNext()
    }

    /**
     * 当前月份是否晚于激活月份，如为true，则可点击【左】箭头
     */
    private fun isAfterActiveDate(calendar: Calendar): Boolean {
        // Builds a yyyyMM number: for example, month 3 becomes "03" after the year, so the numbers
        // order by year and then by month. java.util.Calendar's zero-based MONTH plus one lines up
        // with this month.
        val pickedDate = calendar.year.toString() + calendar.month.toString().padStart(2, '0')
        val activeMonth = activeDate.get(java.util.Calendar.YEAR).toString() +
            (activeDate.get(java.util.Calendar.MONTH) + 1).toString().padStart(2, '0')
        // Equal months give false, so the left arrow looks disabled on the activation month
        // itself.
        return pickedDate.toLong() > activeMonth.toLong()
    }

    /**
     * 当前月份是否早于本月，如为true，则可点击【右】箭头
     */
    private fun isBeforeToday(calendar: Calendar): Boolean {
        val pickedDate = calendar.year.toString() + calendar.month.toString().padStart(2, '0')
        val todayDate = today.year.toString() + today.month.toString().padStart(2, '0')
        // Equal months give false, so the right arrow looks disabled on the current month.
        return pickedDate.toLong() < todayDate.toLong()
    }

    private fun notifyListener() {
        if (!callbackSent) {
            callbackSent = true
            listener?.onResult(pickedCalendar)
        }
    }

    private fun initView() {
        viewBinding.ivLeft.setOnClickListener { onPrevClick(it) }
        viewBinding.ivRight.setOnClickListener { onNextClick(it) }
        viewBinding.ivBack.setOnClickListener { onBackClick(it) }
        viewBinding.calendarView.setOnCalendarSelectListener(this)

        // 设置初始激活时间
        activeDate = java.util.Calendar.getInstance()
        // With no device or no activeTime, activeDate stays at now and the range shrinks to today.
        // An activeTime that does not start with the yyyy-MM-dd pattern makes parse throw
        // ParseException.
        val parsed = AppSession.currentDevice?.activeTime?.let { activeTime ->
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(activeTime)
        }
        parsed?.let { activeDate.time = it }

        // 以激活日期和今天限定日历
        val activeYear = activeDate.get(java.util.Calendar.YEAR)
        // Adds one to the zero-based MONTH to match the 1 to 12 numbering of curMonth in the same
        // setRange call.
        val activeMonth = activeDate.get(java.util.Calendar.MONTH) + 1
        val activeDay = activeDate.get(java.util.Calendar.DAY_OF_MONTH)
        viewBinding.calendarView.setRange(
            activeYear,
            activeMonth,
            activeDay,
            viewBinding.calendarView.curYear,
            viewBinding.calendarView.curMonth,
            viewBinding.calendarView.curDay
        )

        // 设置今天的时间
        today.setYear(viewBinding.calendarView.curYear)
        today.setMonth(viewBinding.calendarView.curMonth)
        // 设置已选择的时间
        selectedCalendar?.let {
            // Scrolls to the preset day so the dialog reopens on the previous pick.
            viewBinding.calendarView.scrollToCalendar(it.year, it.month, it.day)
        }
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        // Every selection event overwrites the pick, whether or not it came from a click.
        pickedCalendar = calendar
        calendar.let {
            // The title is unpadded, for example year followed by "/3".
            viewBinding.tvYear.text = it.year.toString() + "/" + it.month.toString()
            val rightResource = if (isBeforeToday(it)) R.drawable.ic_emotion_next_enabled else R.drawable.ic_emotion_next_disabled
            viewBinding.ivRight.setImageResource(rightResource)
            val preResource = if (isAfterActiveDate(it)) R.drawable.ic_emotion_prev_enabled else R.drawable.ic_emotion_prev_disabled
            viewBinding.ivLeft.setImageResource(preResource)
        }
    }

    /**
     * Out-of-range days leave the pick and the arrows unchanged.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) = Unit
}
