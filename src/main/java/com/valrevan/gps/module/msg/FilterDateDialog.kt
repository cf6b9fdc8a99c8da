/*
 * A bottom dialog for choosing a start and end date-time that filters messages. The host may seed
 * the four string fields through the setters before the dialog is shown; initView fills any field
 * still empty with the current date from 00:00 to 23:59 and displays them. Preset labels and reset
 * rewrite the fields directly. Picking a single date or time is handed to the host through
 * FilterDateCallback, which passes the choice back to updateDate or updateTime with the same type
 * code, 1 for start and 2 for end. Confirming dismisses the dialog and then reports the range
 * through two callbacks.
 */
package com.valrevan.gps.module.msg

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.blankj.utilcode.util.ToastUtils
import com.donkingliang.labels.LabelsView
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseDialogFragment
import com.valrevan.gps.databinding.DialogFilterDateBinding
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.DateUtils

/**
 * 报警时间设置弹窗
 */
class FilterDateDialog : BaseDialogFragment<DialogFilterDateBinding>(
    DialogFilterDateBinding::inflate
), View.OnClickListener {

    /**
     * Dates are kept as MM/dd/yyyy strings and times as hour:minute strings such as 00:00; seconds
     * are added only when the range is confirmed.
     */
    private var startDate: String = ""
    private var startTime: String = ""
    private var endDate: String = ""
    private var endTime: String = ""

    /**
     * 当前选中的快捷时间下标；-1 表示未选
     */
    private var selectedPreset: Int = -1

    /**
     * Null until setCallback is called. Every use of it is null-safe, so without a callback the
     * picker taps do nothing and confirm only dismisses the dialog.
     */
    private var callback: FilterDateCallback? = null

    override fun onDialogShown() {
        val dialogWindow: Window? = dialog?.window
        dialogWindow?.run {
            val lp = attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning attributes back pushes the changed gravity and size to the window;
            // changing lp alone does not apply them.
            attributes = lp
            setWindowAnimations(R.style.e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private fun initView() {
        viewBinding.alarmTime.setSelectType(LabelsView.SelectType.SINGLE)
        viewBinding.alarmTime.setLabels(AppSession.getReportTypes(resources))
        // A label click switches the group to irrevocable single selection, so tapping the chosen
        // preset again cannot deselect it until reset2 restores SINGLE.
        viewBinding.alarmTime.setOnLabelClickListener { label, data, position ->
            // 选中任意预设即锁定为单选态
            viewBinding.alarmTime.setSelectType(LabelsView.SelectType.SINGLE_IRREVOCABLY)
            viewBinding.alarmTime.setSelects(intArrayOf(position))
            selectedPreset = position
            applyPreset(position)
        }
        //设置默认值
        if (startDate.isEmpty()) {
            //如果没有默认值，就使用系统默认值
            startDate = DateUtils.formatDaysAgo(0, "MM/dd/yyyy")
        }
        if (startTime.isEmpty()) {
            startTime = "00:00"
        }
        if (endDate.isEmpty()) {
            endDate = DateUtils.formatNow("MM/dd/yyyy")
        }
        if (endTime.isEmpty()) {
            endTime = "23:59"
        }
        viewBinding.tvStarDate.text = startDate
        viewBinding.tvStarTime.text = DateUtils.formatTimeDisplay(startTime)
        viewBinding.tvEndDate.text = endDate
        viewBinding.tvEndTime.text = DateUtils.formatTimeDisplay(endTime)


        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.tvStarDate.setOnClickListener(this)
        viewBinding.tvStarTime.setOnClickListener(this)
        viewBinding.tvEndDate.setOnClickListener(this)
        viewBinding.tvEndTime.setOnClickListener(this)
        viewBinding.btnReset.setOnClickListener(this)
        viewBinding.btnSure.setOnClickListener(this)

        // 若已有锁定，设置默认的日期
        if (selectedPreset != -1) {
            // A preset kept from an earlier showing of this same dialog instance overrides both
            // the setter values and the defaults just displayed.
            applyPreset(selectedPreset)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.F4 -> {
                // 关闭，仅关闭弹窗
                dismissAllowingStateLoss()
            }

            R.id.ng -> {
                // 结束日期
                callback?.onPickDate(2)

            }

            R.id.og -> {
                // 结束时间
                callback?.onPickTime(2)

            }

            R.id.sl -> {
                // 开始日期
                callback?.onPickDate(1)
            }

            R.id.tl -> {
                // 开始时间
                callback?.onPickTime(1)

            }

            R.id.L0 -> {
                // 应用：回调选中的时间范围并关闭弹窗
                val startStr = DateUtils.parseMdyDateTime("$startDate $startTime:00")
                val endStr = DateUtils.parseMdyDateTime("$endDate $endTime:59")
                AnalyticsTracker.trackAlert("Message_Notification_Filter_Confirm_Click", startStr, endStr, "")

                // The dialog is dismissed before the callbacks run. onRangeConfirmed receives the
                // two joined date-time strings, and onFilterApplied receives the four separate
                // fields.
                dismissAllowingStateLoss()
                callback?.onRangeConfirmed("$startDate $startTime:00", "$endDate $endTime:59")
                callback?.onFilterApplied(startDate, startTime, endDate, endTime)
            }

            R.id.A0 -> {
                // 重置
                AnalyticsTracker.trackClick("Message_Notification_Filter_Reset_Click")
                reset2()
            }
        }
    }

    /**
     * 应用快捷时间。
     * @param preset 快捷时间下标
     */
    fun applyPreset(preset: Int) {
        // Indexes 0 to 3 move the start date back 0, 2, 6 or 29 days, which gives inclusive spans
        // of 1, 3, 7 or 30 days ending on the current date. Any other index leaves startDate as it
        // is but still resets both times and the end date.
        when (preset) {
            0 -> {
                startDate = DateUtils.formatDaysAgo(0, "MM/dd/yyyy")
            }

            1 -> {
                startDate = DateUtils.formatDaysAgo(2, "MM/dd/yyyy")
            }

            2 -> {
                startDate = DateUtils.formatDaysAgo(6, "MM/dd/yyyy")
            }

            3 -> {
                startDate = DateUtils.formatDaysAgo(29, "MM/dd/yyyy")
            }
        }
        startTime = "00:00"
        endDate = DateUtils.formatNow("MM/dd/yyyy")
        endTime = "23:59"
        viewBinding.tvStarDate.text = startDate
        viewBinding.tvStarTime.text = DateUtils.formatTimeDisplay(startTime)
        viewBinding.tvEndDate.text = endDate
        viewBinding.tvEndTime.text = DateUtils.formatTimeDisplay(endTime)
    }

    /**
     * Type 1 edits the start date and type 2 the end date; any other type is ignored. If
     * DateUtils.isEndBeforeStart flags the candidate against the other end, a toast is shown and
     * the old value is kept.
     */
    fun updateDate(chooseData: String, type: Int) {
        when (type) {
            1 -> {
                // The candidate date is joined with the current start time, so the check compares
                // full date-times and not dates alone.
                if (DateUtils.isEndBeforeStart("$chooseData $startTime", "$endDate $endTime")) {
                    ToastUtils.showShort(R.string.mf)
                    return
                }
                startDate = chooseData
                viewBinding.tvStarDate.text = startDate
            }

            2 -> {
                if (DateUtils.isEndBeforeStart("$startDate $startTime", "$chooseData $endTime")) {
                    ToastUtils.showShort(R.string.N4)
                    return
                }
                endDate = chooseData
                viewBinding.tvEndDate.text = endDate
            }
        }
    }

    /**
     * Works like updateDate, except that the candidate time is joined with the stored date of the
     * same end before the order check.
     */
    fun updateTime(chooseTime: String, type: Int) {
        when (type) {
            1 -> {
                if (DateUtils.isEndBeforeStart("$startDate $chooseTime", "$endDate $endTime")) {
                    ToastUtils.showShort(R.string.mf)
                    return
                }
                startTime = chooseTime
                viewBinding.tvStarTime.text = DateUtils.formatTimeDisplay(startTime)
            }

            2 -> {
                if (DateUtils.isEndBeforeStart("$startDate $startTime", "$endDate $chooseTime")) {
                    ToastUtils.showShort(R.string.N4)
                    return
                }
                endTime = chooseTime
                viewBinding.tvEndTime.text = DateUtils.formatTimeDisplay(endTime)
            }
        }
    }

    /**
     * Unlike the defaults in initView, reset puts the start date six days back and leaves both
     * times unchanged. It then blanks all four labels, notifies the host and closes the dialog.
     */
    fun reset2() {
        startDate = DateUtils.formatDaysAgo(6, "MM/dd/yyyy")
        endDate = DateUtils.formatNow("MM/dd/yyyy")
        // 清空选中态
        viewBinding.alarmTime.setSelectType(LabelsView.SelectType.SINGLE)
        viewBinding.alarmTime.b()
        selectedPreset = -1
        viewBinding.tvStarDate.text = ""
        viewBinding.tvStarTime.text = ""
        viewBinding.tvEndDate.text = ""
        viewBinding.tvEndTime.text = ""
        callback?.reset()
        dismissAllowingStateLoss()
    }

    fun setCallback(callback: FilterDateCallback?) {
        this.callback = callback
    }

    /**
     * 设置默认展示的时间
     */
    fun setStartDate(date: String) {
        // The setters only store the value and do not refresh the text views. initView displays
        // it, and confirm uses whatever is stored either way.
        this.startDate = date
    }

    fun setEndDate(date: String) {
        this.endDate = date
    }

    fun setStartTime(time: String) {
        this.startTime = time
    }

    fun setEndTime(time: String) {
        this.endTime = time
    }

    /**
     * Implemented by the host: onPickDate and onPickTime receive 1 for start or 2 for end, and
     * reset is called from reset2 just before the dialog is dismissed.
     */
    interface FilterDateCallback {
        fun onPickDate(type: Int)
        fun onPickTime(type: Int)
        /** 通知选中的时间范围。 */
        fun onRangeConfirmed(mChooseStartDate: String, mChooseEndDate: String)
        /**
         * 应用时回调选中的日期与时间。
         * @param startDate 开始日期
         * @param startTime 开始时间
         * @param endDate 结束日期
         * @param endTime 结束时间
         */
        fun onFilterApplied(startDate: String, startTime: String, endDate: String, endTime: String)
        fun reset()
    }
}
