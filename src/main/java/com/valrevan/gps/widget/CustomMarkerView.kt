/*
 * A chart marker popup that fills a time label and one or two labeled value rows for the
 * highlighted point, from whichever list was supplied last. Each setter stores a list and switches
 * mType. refreshContent then uses the entry's x value as an index into the list for that mode, so
 * the chart's x values must be positions 0 to size-1 of that list. Because the default mode reads
 * the lateinit overview list, a matching setter must run before the first highlight or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package com.valrevan.gps.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.AlarmCountByDay
import com.valrevan.gps.bean.statistics.RefuelDayData
import com.valrevan.gps.bean.statistics.RunOverviewByDayBean
import com.valrevan.gps.util.RateFormatter

/**
 * 描述：折线图点击时显示的自定义MarkView
 */
@SuppressLint("ViewConstructor")//告诉编译器禁用与不带属性的构造函数相关的lint检查
class CustomMarkerView(val mContext: Context, private val mLayoutId: Int) :
    MarkerView(mContext, mLayoutId) {
    private val tvTime: TextView = findViewById(R.id.wp)
    private val llCyan: LinearLayout = findViewById(R.id.z9)
    private val tvCyanContent: TextView = findViewById(R.id.qi)
    private val llBlue: LinearLayout = findViewById(R.id.m9)
    private val tvBlueContent: TextView = findViewById(R.id.th)
    private lateinit var mRunOverviewByDayBeans: List<RunOverviewByDayBean>
    private lateinit var mAlarmCountByDay: List<AlarmCountByDay>
    private lateinit var mOilStatisticsBeans: List<RefuelDayData>
    /**
     * Starts in overview mode, so refreshContent reads mRunOverviewByDayBeans until another setter
     * switches the mode.
     */
    private var mType = TYPE_OVERVIEW

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // The float x is truncated to a list position; for example x = 2.0 reads the third bean,
        // and an x past the list end throws IndexOutOfBoundsException.
        val index = e.x.toInt()
        if (mType == TYPE_OVERVIEW) {
            //概览的折线图
            val bean = mRunOverviewByDayBeans[index]
            tvTime.text = bean.day
            // Mileage is divided by 1000 before formatting; for example 12500 becomes 12.5 before
            // it reaches RateFormatter.
            tvCyanContent.text =
                mContext.resources.getString(R.string.s6) + "：" + RateFormatter.format(bean.mileage.toDouble() / 1000)
        } else if (mType == TYPE_SPEED_STOP) {
            //超速停车的折线图
            val bean = mRunOverviewByDayBeans[index]
            tvTime.text = bean.day
            llBlue.visibility = View.VISIBLE
            tvBlueContent.text = mContext.resources.getString(R.string.Xd) + "：" + bean.overSpeedCount
            tvCyanContent.text = mContext.resources.getString(R.string.fe) + "：" + bean.stopCount
        } else if (mType == TYPE_ALARM) {
            //报警的折线图
            val bean = mAlarmCountByDay[index]
            tvTime.text = bean.day
            // Alarm and oil modes show only the blue row and hide the cyan row.
            llCyan.visibility = View.GONE
            llBlue.visibility = View.VISIBLE
            tvBlueContent.text = mContext.resources.getString(R.string.m2) + "：" + bean.alarmCount
        } else if (mType == TYPE_OIL) {
            val bean = mOilStatisticsBeans[index]
            tvTime.text = bean.pointDt
            llCyan.visibility = View.GONE
            llBlue.visibility = View.VISIBLE
            tvBlueContent.text = mContext.resources.getString(R.string.Ff) + "：" + bean.oil
        }
        // Called after the text is set so the base MarkerView measures and lays out the popup with
        // the new content.
        super.refreshContent(e, highlight)
    }

    fun setAlarmCountByDataBeans(beans: List<AlarmCountByDay>) {
        mAlarmCountByDay = beans
        mType = TYPE_ALARM
    }

    fun setOilStatisticsBeans(beans: List<RefuelDayData>) {
        mOilStatisticsBeans = beans
        mType = TYPE_OIL
    }

    fun setRunOverviewByDayBeans(beans: List<RunOverviewByDayBean>) {
        mRunOverviewByDayBeans = beans
        mType = TYPE_OVERVIEW
    }

    /**
     * Uses the same list field as setRunOverviewByDayBeans; only the mode differs, which picks the
     * over-speed and stop counts instead of mileage.
     */
    fun setSpeedAndStopDayBeans(beans: List<RunOverviewByDayBean>) {
        mRunOverviewByDayBeans = beans
        mType = TYPE_SPEED_STOP
    }

    /**
     * Values for mType; each setter picks one of them.
     */
    companion object {
        //折线图的不同类型
        const val TYPE_OVERVIEW = 1 //概览
        const val TYPE_SPEED_STOP = 2 //超速停车
        const val TYPE_ALARM = 3 //报警
        const val TYPE_OIL = 4 //油耗
    }

}
