/*
 * Filter panel for a record list. It inflates its own layout and reads device-state codes,
 * instruction-type codes, a send type and a start/end date string pair from label groups, check
 * boxes and two time fields. Taps on the time fields go out through onClickTime, and the host
 * sends the picked Date back via updateFilterChooseTime. Sure passes the current selections to
 * onClickSure. clickReset restores the defaults that init sets.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.donkingliang.labels.LabelsView
import com.valrevan.gps.R
import com.valrevan.gps.bean.PanelParam
import com.valrevan.gps.util.DateRangeHelper
import com.valrevan.gps.util.DateUtils
import java.util.Date
import java.util.Objects

class RecordPanelView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * The lazy lookups only succeed because init inflates the layout into this view before
     * initView first reads any of these fields.
     */
    private val lbOnlineType by lazy { findViewById<LabelsView>(R.id.J7) }
    private val lbStatusType by lazy { findViewById<LabelsView>(R.id.K7) }
    private val lbInstructionTime by lazy { findViewById<LabelsView>(R.id.I7) }
    private val tvTimeChoseStart by lazy { findViewById<TextView>(R.id.jm) }
    private val tvTimeChoseEnd by lazy { findViewById<TextView>(R.id.im) }
    private val btnReset by lazy { findViewById<Button>(R.id.A0) }
    private val btnSure by lazy { findViewById<Button>(R.id.L0) }
    private val cbSetting by lazy { findViewById<CheckBox>(R.id.j1) }
    private val cbQuery by lazy { findViewById<CheckBox>(R.id.i1) }
    private val cbCustomize by lazy { findViewById<CheckBox>(R.id.h1) }

    /**
     * Holds the PanelParam.type codes of the currently selected status labels, in the order they
     * were selected.
     */
    private val stateList = ArrayList<Int>()      //设备状态
    private val orderTypeList = ArrayList<Int>() //指令类型


    /**
     * The start and end strings are what onClickSure reports and what the two time fields show.
     * The Long fields are only refreshed from them when needed.
     */
    private var mChooseStartDate = ""  //开始时间
    private var mChooseEndDate = ""  //结束时间
    private var mChooseStartTimeLong = 0L  //开始时间时间戳
    private var mChooseEndTimeLong = 0L  //结束时间时间戳
    /**
     * Stays -1 until an online-type label is clicked, then holds that label's position (0 or 1).
     */
    private var sendType = -1  //发送方式

    var onPanelClickListener: OnPanelClickListener? = null


    /**
     * Inflating into this and then calling initView sets the default time range before the labels
     * and listeners are wired.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.x4, this)
        initView()
    }

    /**
     * 面板点击监听回调
     */
    interface OnPanelClickListener {
        fun onClickTime(type: Int)                      //点击选择时间

        /**
         * The lists passed here are the panel's own instances, so a later clickReset or check
         * change also alters what the receiver holds.
         */
        fun onClickSure(
            stateList: ArrayList<Int>,
            orderTypeList: ArrayList<Int>,
            sendType: Int,
            startDate: String,
            endDate: String
        )
    }

    private fun initLabelViewData() {

        lbOnlineType.selectType = LabelsView.SelectType.SINGLE
        lbOnlineType.setLabels(
            listOf(
                StringUtils.getString(R.string.Ia),
                StringUtils.getString(R.string.wa)
            )
        ) { _, _, data ->
            data
        }
        // After the first click the group switches to SINGLE_IRREVOCABLY, so the chosen label
        // can't be cleared by clicking it again. Only clickReset sets it back.
        lbOnlineType.setOnLabelClickListener { _, _, position ->
            lbOnlineType.selectType = LabelsView.SelectType.SINGLE_IRREVOCABLY
            lbOnlineType.setSelects(position)
            sendType = position
        }

        lbStatusType.selectType = LabelsView.SelectType.MULTI
        // Each label shows PanelParam.value but reports PanelParam.type. For example, selecting
        // the first label adds 3 to stateList, not its position 0.
        lbStatusType.setLabels(
            listOf(
                PanelParam(3, Objects.requireNonNull(StringUtils.getString(R.string.d5))),
                PanelParam(4, Objects.requireNonNull(StringUtils.getString(R.string.c5))),
                PanelParam(5, Objects.requireNonNull(StringUtils.getString(R.string.r8))),
                PanelParam(2, Objects.requireNonNull(StringUtils.getString(R.string.O0))),
                PanelParam(0, Objects.requireNonNull(StringUtils.getString(R.string.s8))),
                PanelParam(1, Objects.requireNonNull(StringUtils.getString(R.string.i5))),
            )
        ) { _, _, data ->
            data.value
        }

        lbStatusType.setOnLabelSelectChangeListener { _, data, isSelect, _ ->
            (data as PanelParam).let {
                if (isSelect) {
                    stateList.add(it.type)
                } else {
                    // Kotlin resolves this to removing the element, not the index, so deselecting
                    // code 5 removes the value 5.
                    stateList.remove(it.type)
                }
            }
        }

        lbInstructionTime.selectType = LabelsView.SelectType.SINGLE
        // Set before setLabels. A click picks a preset range through updateDayTime, using the
        // label position as the case.
        lbInstructionTime.setOnLabelClickListener { _, _, position ->
            lbInstructionTime.selectType = LabelsView.SelectType.SINGLE_IRREVOCABLY
            lbInstructionTime.setSelects(position)
            updateDayTime(position)
        }
        lbInstructionTime.setLabels(
            listOf(
                StringUtils.getString(R.string.ei),
                StringUtils.getString(R.string.p9),
                StringUtils.getString(R.string.n9)
            )
        )
    }

    private fun initListener() {
        // 1 marks the start field and 2 the end field. updateFilterChooseTime later receives the
        // same code as its type.
        tvTimeChoseStart.setOnClickListener { onPanelClickListener?.onClickTime(1) }

        tvTimeChoseEnd.setOnClickListener { onPanelClickListener?.onClickTime(2) }

        btnReset.setOnClickListener { clickReset() }

        btnSure.setOnClickListener {
            onPanelClickListener?.onClickSure(
                stateList,
                orderTypeList,
                sendType,
                mChooseStartDate,
                mChooseEndDate
            )
        }

        // Instruction-type codes: setting adds 1, query adds 0, customize adds 2. Unchecking
        // removes that value.
        cbSetting.setOnCheckedChangeListener { _, isCheck ->
            if (isCheck) {
                orderTypeList.add(1)
            } else {
                orderTypeList.remove(1)
            }
        }
        cbQuery.setOnCheckedChangeListener { _, isCheck ->
            if (isCheck) {
                orderTypeList.add(0)
            } else {
                orderTypeList.remove(0)
            }
        }
        cbCustomize.setOnCheckedChangeListener { _, isCheck ->
            if (isCheck) {
                orderTypeList.add(2)
            } else {
                orderTypeList.remove(2)
            }
        }
    }


    /**
     * Default range. The timestamps are parsed back from the displayed strings, so both forms
     * describe the same minute-precision times.
     */
    private fun initTimeData() {
        mChooseStartDate = DateUtils.daysAgoMdyStart(6)
        mChooseEndDate = DateUtils.getNowMinuteString()
        tvTimeChoseStart.text = mChooseStartDate
        tvTimeChoseEnd.text = mChooseEndDate

        mChooseStartTimeLong = DateUtils.parseMinuteTimestamp(mChooseStartDate)
        mChooseEndTimeLong = DateUtils.parseMinuteTimestamp(mChooseEndDate)
    }


    private fun initView() {
        initTimeData()
        initLabelViewData()
        initListener()
    }

    //重置
    fun clickReset() {
        // The end string here comes from formatDateMdyHm(Date()), while initTimeData uses
        // getNowMinuteString().
        mChooseStartDate = DateUtils.daysAgoMdyStart(6)
        mChooseEndDate = DateUtils.formatDateMdyHm(Date())
        mChooseStartTimeLong = DateUtils.parseMinuteTimestamp(mChooseStartDate)
        mChooseEndTimeLong = DateUtils.parseMinuteTimestamp(mChooseEndDate)
        // Each group gets its initial select type back before b() is called, which undoes the
        // SINGLE_IRREVOCABLY lock set by the click listeners.
        lbOnlineType.selectType = LabelsView.SelectType.MULTI
        lbOnlineType.b()

        lbStatusType.selectType = LabelsView.SelectType.MULTI
        lbStatusType.b()

        lbInstructionTime.selectType = LabelsView.SelectType.SINGLE
        lbInstructionTime.b()

        cbSetting.isChecked = false
        cbQuery.isChecked = false
        cbCustomize.isChecked = false

        // Clearing these matters because the panel only edits these lists in place, in its
        // listeners.
        stateList.clear()
        orderTypeList.clear()
        sendType = -1

        tvTimeChoseStart.text = mChooseStartDate
        tvTimeChoseEnd.text = mChooseEndDate
    }

    /**
     * 指令时间范围
     * 今天，近3天，近7天，近30天
     */
    private fun updateDayTime(position: Int) {
        // Only the start string changes per preset. A position with no case keeps the previous
        // start. The Long timestamps are not updated here.
        when (position) {
            0 -> {
                mChooseStartDate = DateUtils.getTodayStartMdy()
            }

            1 -> {
                mChooseStartDate = DateUtils.daysAgoMdyStart(2)
            }

            2 -> {
                mChooseStartDate = DateUtils.daysAgoMdyStart(6)
            }

            3 -> {
                mChooseStartDate = DateUtils.daysAgoMdyStart(29)
            }
        }
        // Every preset ends at the current time.
        mChooseEndDate = DateUtils.formatDateMdyHm(Date())
        tvTimeChoseStart.text = mChooseStartDate
        tvTimeChoseEnd.text = mChooseEndDate
    }

    fun updateFilterChooseTime(
        date: Date,
        type: Int
    ) {
        // type 1 means the picked date is a new start, checked against the current end timestamp.
        // Any other value treats it as a new end, checked against the start. The boolean tells
        // computeDateRange which side was picked.
        var dateRangeResult: Pair<String, String>?

        if (type == 1) {
            // The opposite bound is re-parsed from its string first, since updateDayTime may have
            // changed the string without touching the stored Long.
            mChooseEndTimeLong = DateUtils.parseMinuteTimestamp(mChooseEndDate)
            dateRangeResult =
                DateRangeHelper.computeDateRange(context, date, mChooseEndTimeLong, true)
        } else {
            mChooseStartTimeLong = DateUtils.parseMinuteTimestamp(mChooseStartDate)
            dateRangeResult =
                DateRangeHelper.computeDateRange(context, date, mChooseStartTimeLong, false)

        }

        // A null result leaves both dates and the preset selection unchanged. A non-null pair
        // replaces both strings and resets the preset group, because the range is now custom.
        if (dateRangeResult != null) {
            lbInstructionTime.selectType = LabelsView.SelectType.SINGLE
            lbInstructionTime.b()
            mChooseStartDate = dateRangeResult.first
            mChooseEndDate = dateRangeResult.second
            tvTimeChoseStart.text = mChooseStartDate
            tvTimeChoseEnd.text = mChooseEndDate
        }

    }


}
