/*
 * Shows a full-screen line chart of oil per refuel day read from
 * AppStore.statistics.refuelDayList. onCreate sets fullscreen and the back button, then
 * loadOilData wraps the chart in a LineChartUtil and passes the list to showOilChart. showOilChart
 * builds one point per entry and rewrites each pointDt. It then sets up labels, an x-axis renderer
 * and a marker, all fed from that same list.
 */
package com.valrevan.gps.module.statistic

import android.os.Bundle
import android.view.WindowManager
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.RefuelDayData
import com.valrevan.gps.core.base.BaseActivity
import com.valrevan.gps.databinding.ActivityOilStatisticsChartFullscreenBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.LineChartUtil
import com.valrevan.gps.util.TimeUtils
import com.valrevan.gps.widget.CustomMarkerView
import com.valrevan.gps.widget.CustomXAxisRenderer

class OilStatisticsChartFullScreenActivity : BaseActivity<ActivityOilStatisticsChartFullscreenBinding>() {

    /**
     * Assigned in loadOilData just before showOilChart uses it.
     */
    private lateinit var mLineChartUtil: LineChartUtil

    private fun showOilChart(beans: List<RefuelDayData>) {
        // Returning here also means PointDtValueFormatter is only built over a non-empty list,
        // which its modulo indexing needs.
        if (beans.isEmpty()){
            //本地状态对数据为空的处理
            mLineChartUtil.setNoDataText(resources.getString(R.string.no_data))
            return
        }
        val valueList = ArrayList<Entry>()
        for (i in beans.indices) {
            val bean = beans[i]
            val oil = bean.oil
            // x is the list index. pointDt is overwritten in place with the formatted text, and
            // the formatter and marker built below read that field, so this loop must come first.
            valueList.add(Entry(i.toFloat(), oil))
            //处理服务器时间显示。
            bean.pointDt = TimeUtils.formatServerTime("yyyy-MM-dd HH:mm:ss", bean.pointDt)
        }
        //绘制图像
        mLineChartUtil.apply {
            drawLine(valueList, R.color.chart_line, true)
            setValueFormatter(PointDtValueFormatter(beans))
            //添加偏移
            setOffsets()
            //设置视角范围
            setAxisRange()
            setInteractive(true)
        }
        mLineChartUtil.chart.apply {
            xAxis.textSize = 8f
            // Smaller x text and 16 extra units at the bottom leave room for the labels, which
            // PointDtValueFormatter splits onto two lines.
            extraBottomOffset = 16f
            setXAxisRenderer(
                CustomXAxisRenderer(
                    viewPortHandler,
                    xAxis,
                    getTransformer(YAxis.AxisDependency.LEFT)
                )
            )
        }
        val customMarkerView = CustomMarkerView(
            this,
            R.layout.layout_custom_marker_view
        )
        customMarkerView.setOilStatisticsBeans(beans)
        mLineChartUtil.setMarkerView(customMarkerView)
    }

    private fun loadOilData() {
        mLineChartUtil = LineChartUtil(this, binding.lcOilStatistics)
        showOilChart(AppStore.statistics.refuelDayList)
    }

    private fun initView(){
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding.flBack.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        loadOilData()
    }

    companion object
}
