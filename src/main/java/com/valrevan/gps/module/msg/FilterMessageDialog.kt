/*
 * Bottom-anchored filter dialog for alarm messages that collects a set of alarm types and a
 * start/end date-time range and reports them through Callback2. The host can preset dates and
 * times through the setters before the view is built, and initView fills any field still empty
 * with today 00:00 to today 23:59. Pickers live in the host: taps on the range fields call
 * onDatePickRequested or onTimePickRequested, and the host writes the picked value back through
 * updateDate or updateTime, which refuse values that would put the end before the start. Confirm
 * hands ids and full timestamps to the callback, and reset blanks the views and notifies it.
 */
package com.valrevan.gps.module.msg

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.donkingliang.labels.LabelsView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.bean.statistics.AlarmTypeBean
import com.valrevan.gps.databinding.DialogFilterMessagBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import java.util.ArrayList

class FilterMessageDialog : BaseDialogFragment<DialogFilterMessagBinding>(DialogFilterMessagBinding::inflate), View.OnClickListener {
    private var callback: Callback2? = null

    private var startDate: String = ""
    private var startTime: String = ""
    private var endDate: String = ""
    private var endTime: String = ""
    /**
     * Ids of the checked alarm-type labels, kept in tap order without duplicates; this same list
     * object is what onSelectionConfirmed receives.
     */
    private var selectedAlarmTypeIds = ArrayList<Int>()
    /**
     * String resource ids of the checked labels, kept in step with selectedAlarmTypeIds and turned
     * into text only for the analytics event.
     */
    private var selectedAlarmTypeNames = ArrayList<Int>()
    /**
     * Position of the chosen quick range in alarmTime, or -1 when none is chosen; it lives on the
     * instance, so a rebuilt view can reapply it.
     */
    private var timeRangeIndex = -1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun setEndDate(date: String) {
        this.endDate = date
    }

    fun setEndTime(time: String) {
        this.endTime = time
    }

    fun setStartDate(date: String) {
        this.startDate = date
    }

    fun setStartTime(time: String) {
        this.startTime = time
    }

    override fun onDialogShown() {
        // Styling is skipped while the dialog or its window is not available; otherwise the window
        // is pinned to the bottom of the screen with the R.style.e animations.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        window.attributes = layoutParams
        window.setWindowAnimations(R.style.e)
    }

    fun setCallback(callback: Callback2?) {
        this.callback = callback
    }

    private fun initView() {
        viewBinding.alarmType.setSelectType(LabelsView.SelectType.MULTI)
        // Each label shows the text of the resource id held in AlarmTypeBean.name, and the bean
        // itself is the data handed back on selection changes.
        viewBinding.alarmType.setLabels(AppSession.getAlarmTypes(resources)) { view, index, typeBean ->
            return@setLabels resources.getString(typeBean.name)
        }
        viewBinding.alarmType.setOnLabelSelectChangeListener { label, data, isSelect, position ->
            val bean = data as AlarmTypeBean
            // The contains check keeps an id from being added twice if the listener fires again
            // for a label already checked.
            if (isSelect){
                if (!selectedAlarmTypeIds.contains(bean.id)) {
                    selectedAlarmTypeIds.add(bean.id)  // 选中，加入列表
                    selectedAlarmTypeNames.add(bean.name)
                }
            } else {
                selectedAlarmTypeIds.remove(bean.id)
                selectedAlarmTypeNames.remove(bean.name)
            }
        }
        viewBinding.alarmTime.setSelectType(LabelsView.SelectType.SINGLE)
        viewBinding.alarmTime.setLabels(AppSession.getReportTypes(resources))
        viewBinding.alarmTime.setOnLabelClickListener { view, data, position ->
            viewBinding.alarmTime.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
            viewBinding.alarmTime.setSelects(*intArrayOf(position))
            timeRangeIndex = position
            applyTimeRange(position)
        }

        // Only fields the host left empty get defaults, so values passed through the setters
        // before the view exists win over these.
        if (startDate.isEmpty()) startDate = DateUtils.formatDaysAgo(0, "MM/dd/yyyy")
        if (startTime.isEmpty()) startTime = "00:00"
        if (endDate.isEmpty()) endDate = DateUtils.formatNow("MM/dd/yyyy")
        if (endTime.isEmpty()) endTime = "23:59"

        viewBinding.tvStarDate.setText(startDate)
        viewBinding.tvStarTime.setText(DateUtils.formatTimeDisplay(startTime))
        viewBinding.tvEndDate.setText(endDate)
        viewBinding.tvEndTime.setText(DateUtils.formatTimeDisplay(endTime))


        viewBinding.tvStarTime.setOnClickListener(this)
        viewBinding.tvEndDate.setOnClickListener(this)
        viewBinding.tvEndTime.setOnClickListener(this)

        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.tvStarDate.setOnClickListener(this)
        viewBinding.tvStarTime.setOnClickListener(this)
        viewBinding.tvEndDate.setOnClickListener(this)
        viewBinding.tvEndTime.setOnClickListener(this)

        viewBinding.btnReset.setOnClickListener(this)
        viewBinding.btnSure.setOnClickListener(this)

        // Reapplies a quick range chosen in an earlier showing of this same instance, which
        // overrides any dates set through the setters.
        if (timeRangeIndex != -1) {
            applyTimeRange(timeRangeIndex)
        }
    }

    /**
     * Turns a quick-range position into whole days ending today at 23:59; the day offset is one
     * less than the range length because today counts, so index 2 starts six days ago and spans
     * seven days. An index outside 0..3 keeps startDate but still resets both times and the end
     * date.
     */
    @SuppressLint("SetTextI18n")
    private fun applyTimeRange(index: Int) {
        startDate = when (index) {
            0 -> { //今天
                DateUtils.formatDaysAgo(0, "MM/dd/yyyy")
            }
            1 -> { //近3天
                DateUtils.formatDaysAgo(2, "MM/dd/yyyy")
            }
            2 -> { //近7天
                DateUtils.formatDaysAgo(6, "MM/dd/yyyy")
            }
            3 -> { //近30天
                DateUtils.formatDaysAgo(29, "MM/dd/yyyy")
            }
            else -> { startDate }
        }
        startTime = "00:00"
        endDate = DateUtils.formatNow("MM/dd/yyyy")
        endTime = "23:59"

        viewBinding.tvStarDate.setText(startDate)
        viewBinding.tvStarTime.setText(DateUtils.formatTimeDisplay(startTime))
        viewBinding.tvEndDate.setText(endDate)
        viewBinding.tvEndTime.setText(DateUtils.formatTimeDisplay(endTime))
    }

    /**
     * Applies a date from the host's picker, where type 1 is the start and 2 the end; the
     * candidate is checked against the other bound using the current times, and on failure a toast
     * shows and nothing changes. Other type values are ignored.
     */
    fun updateDate(date: String, type: Int) {
        when (type) {
            1 -> {
                if (DateUtils.isEndBeforeStart("$date $startTime", "$endDate $endTime")) {
                    ToastUtils.showShort(R.string.mf)
                    return
                }
                startDate = date
                viewBinding.tvStarDate.setText(startDate)
            }
            2 -> {
                if (DateUtils.isEndBeforeStart("$startDate $startTime", "$date $endTime")) {
                    ToastUtils.showShort(R.string.N4)
                    return
                }
                endDate = date
                viewBinding.tvEndDate.setText(endDate)
            }
        }
    }

    /**
     * Same rule as updateDate but for the HH:mm part, so changing only the start time is refused
     * when both dates are equal and the new time falls after the end time.
     */
    fun updateTime(time: String, type: Int) {
        when (type) {
            1 -> {
                if (DateUtils.isEndBeforeStart("$startDate $time", "$endDate $endTime")) {
                    ToastUtils.showShort(R.string.mf)
                    return
                }
                startTime = time
                viewBinding.tvStarTime.setText(DateUtils.formatTimeDisplay(startTime))
            }
            2 -> {
                if (DateUtils.isEndBeforeStart("$startDate $startTime", "$endDate $time")) {
                    ToastUtils.showShort(R.string.N4)
                    return
                }
                endTime = time
                viewBinding.tvEndTime.setText(DateUtils.formatTimeDisplay(endTime))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.F4 -> {
                dismissAllowingStateLoss()
            }
            R.id.L0 -> {
                val alarmTypeStr  = selectedAlarmTypeNames.joinToString(",") { formatAlarmTypeLabel(it) }
                // Seconds are appended so the range covers whole minutes: a start of 00:00 becomes
                // 00:00:00 and an end of 23:59 becomes 23:59:59; the same strings go to
                // onSelectionConfirmed.
                val chooseStartDate = DateUtils.parseMdyDateTime("${startDate} ${startTime}:00")
                val chooseEndDate = DateUtils.parseMdyDateTime("${endDate} ${endTime}:59")
                AnalyticsTracker.trackAlert("Message_Alarm_Filter_Confirm_Click", chooseStartDate, chooseEndDate, alarmTypeStr)
                // The dialog is dismissed before the callbacks run, and both callbacks receive the
                // values from this same click.
                dismissAllowingStateLoss()
                callback?.onSelectionConfirmed(selectedAlarmTypeIds,"$startDate $startTime:00","$endDate $endTime:59")
                callback?.onFilterApplied(startDate, startTime, endDate, endTime)
            }
            R.id.A0 -> {
                AnalyticsTracker.trackClick("Message_Alarm_Filter_Reset_Click")
                resetFilter()
            }
            R.id.tl -> {
                callback?.onDatePickRequested(1)
            }
            R.id.og -> {
                callback?.onDatePickRequested(2)
            }
            R.id.sl -> {
                callback?.onTimePickRequested(1)
            }
            R.id.ng -> {
                callback?.onTimePickRequested(2)
            }
        }
    }

    /**
     * Moves startDate to six days ago and endDate to today but leaves startTime and endTime as
     * they were, while the four text fields are blanked; because the fields stay non-empty, a
     * later initView on this instance shows these values rather than the defaults.
     */
    private fun resetFilter() {
        startDate = DateUtils.formatDaysAgo(6, "MM/dd/yyyy")
        endDate = DateUtils.formatNow("MM/dd/yyyy")
        viewBinding.alarmType.setSelectType(LabelsView.SelectType.MULTI)
        viewBinding.alarmType.b()
        viewBinding.alarmTime.setSelectType(LabelsView.SelectType.SINGLE)
        viewBinding.alarmTime.b()
        // Clearing the index stops the next initView from reapplying a quick range.
        timeRangeIndex=-1
        viewBinding.tvStarDate.setText("")
        viewBinding.tvStarTime.setText("")
        viewBinding.tvEndDate.setText("")
        viewBinding.tvEndTime.setText("")
        // The host is notified before the dialog closes.
        callback?.reset()
        dismissAllowingStateLoss()
    }

    /**
     * Contract with the host: the type argument of both pick requests uses 1 for the start and 2
     * for the end, matching updateDate and updateTime.
     */
    interface Callback2 {
        fun onDatePickRequested(type: Int)
        fun onTimePickRequested(type: Int)
        fun onSelectionConfirmed(selectList:ArrayList<Int>,chooseStartDate:String,chooseEndDate:String)
        fun onFilterApplied(startDate: String, startTime: String, endDate: String, endTime: String)
        fun reset()
    }

    companion object {
        /**
         * Maps a string resource id from selectedAlarmTypeNames to the text joined into the
         * analytics event string.
         */
        private fun formatAlarmTypeLabel(chinese: Int): CharSequence {
            return AppUtils.getChineseString(chinese).toString()
        }
    }
}
