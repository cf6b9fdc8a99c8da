/*
 * Shows a full-screen bar chart of daily mileage read from AppStore.statistics.mileageDayList.
 * onCreate calls initView, which switches the window to fullscreen and runs setupChart to style
 * the chart and create the marker. It then calls showMileageData, which finds the largest mileage,
 * hands the list to the marker and passes both on to drawChart. drawChart either clears the chart
 * or builds one bar per day. It also sets day labels, a starting zoom chosen by the day count, and
 * a left axis that ends 3 above the largest value in thousands.
 */
package com.valrevan.gps.module.statistic

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.MileageDayData
import com.valrevan.gps.core.base.BaseActivity
import com.valrevan.gps.databinding.ActivityMileageChartFullscreenBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.widget.MileageStatisticsMarker

/**
 * 里程详情
 */
class MileageChartFullScreenActivity : BaseActivity<ActivityMileageChartFullscreenBinding>() {
    /**
     * Created in setupChart and used by showMileageData, so setupChart must run first, as initView
     * ensures in onCreate.
     */
    private lateinit var mileageMarkerView: MileageStatisticsMarker

    private fun setupChart(){
        binding.barChart.setNoDataText(getString(R.string.no_data))
        binding.barChart.description.isEnabled = false
        binding.barChart.legend.isEnabled = false
        binding.barChart.setBackgroundColor(Color.WHITE)
        binding.barChart.xAxis.setDrawGridLines(false)
        binding.barChart.isDragYEnabled = true
        binding.barChart.isScaleXEnabled = true
        mileageMarkerView = MileageStatisticsMarker(this, com.valrevan.gps.R.layout.layout_mileage_marker_view)
        mileageMarkerView.setChartView(binding.barChart)
    }


    /**
     * An empty list goes to drawChart as null, which clears the chart so the no-data text shows;
     * the marker's list is left unset in that case.
     */
    private fun showMileageData(responseList: ArrayList<MileageDayData>) {
        if(responseList.size == 0){
            drawChart(null,0.0)
            return
        }
        // A linear scan seeded from the first entry; for mileages 3000, 12500 and 8000 it ends at
        // 12500.
        var maxYxAisValue = responseList[0].mileage
        //确定Y轴的最大值
        for (mileageDayData in responseList) {
            if (maxYxAisValue < mileageDayData.mileage) {
                maxYxAisValue = mileageDayData.mileage

            }
        }
        mileageMarkerView.setMileageList(responseList)

        drawChart(responseList,maxYxAisValue)
    }

    /**
     * maxYxAisValue is in the same unit as mileage; the bars and the axis top both divide by 1000
     * here.
     */
    private fun drawChart(dataList: ArrayList<MileageDayData>?, maxYxAisValue: Double){
        //dataList为空无数据
        if (dataList == null) {
            binding.barChart.data = null
            binding.barChart.notifyDataSetChanged()
            binding.barChart.invalidate()
        } else {
            //设置数据,使用BarDataSet表示一组柱形图

            val barColor = resources.getColor(com.valrevan.gps.R.color.chart_bar)
            val entryList = ArrayList<BarEntry>()

            // One label slot per entry, aligned by index with the bar x values; a day string
            // shorter than 10 characters leaves its slot null.
            val days = arrayOfNulls<String>(dataList.size)
            for (i in dataList.indices) {
                if ((dataList[i].day?.length ?: 0) >= 10) {
                    //每一天都取: 12-20
                    days[i] = dataList[i].day?.substring(5, 10)
                }
                //数值单位为M
                val value = (dataList[i].mileage).toFloat() / 1000
                // Bar x is the list index, so labels line up by position; y is mileage / 1000, so
                // 4200 becomes 4.2.
                entryList.add(BarEntry(i.toFloat(), value))
            }

            val barDataSet = BarDataSet(entryList, "bar")
            barDataSet.setDrawValues(false)

            //添加到图上
            val barData = BarData(barDataSet)
            binding.barChart.data = barData

            val xAxis = binding.barChart.xAxis
            xAxis.granularity = 1f
            xAxis.setDrawGridLines(false)
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            //设置时间
            xAxis.valueFormatter = MileageDayLabelFormatter(days)

            // Sets the minimum horizontal zoom by day count: 25 days open at 4x, 15 days at 2x,
            // and 11 or fewer at 1x, so long lists start wider than the screen.
            when (days.size) {
                in 21..Int.MAX_VALUE -> {

                    //大于20个数据的
                    binding.barChart.setScaleMinima(4f, 1f)
                }
                in 12..20 -> {
                    binding.barChart.setScaleMinima(2f, 1f)
                }
                else -> {
                    binding.barChart.setScaleMinima(1f, 1f)
                }
            }
            //设置右侧为空
            val axisRight = binding.barChart.getAxis(YAxis.AxisDependency.RIGHT)
            axisRight.isEnabled = false

            val axisLeft = binding.barChart.getAxis(YAxis.AxisDependency.LEFT)
            axisLeft.setDrawGridLines(true)
            axisLeft.enableGridDashedLine(10f, 10f, 0f)
            axisLeft.gridColor = resources.getColor(com.valrevan.gps.R.color.chart_grid_line)
            //Y轴大间距度为1
            axisLeft.granularity = 1f


            //具体显示， max = (y轴最大值(km)+3)
            axisLeft.axisMaximum = (maxYxAisValue.toFloat() / 1000) + 3
            // With the top set to the largest value / 1000 + 3, a maximum of 12500 gives a 0..15.5
            // axis, which keeps headroom above the tallest bar.
            axisLeft.axisMinimum = 0f
            axisLeft.axisLineColor = android.graphics.Color.TRANSPARENT

            barDataSet.color = barColor

            // Data and axis settings are all applied before notifyDataSetChanged and invalidate,
            // so they are drawn together; animateY grows the bars over 500 ms.
            binding.barChart.animateY(500)
            binding.barChart.notifyDataSetChanged()
            binding.barChart.invalidate()

        }
    }

    private fun initView() {
        binding.flBack.setOnClickListener { finish() }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setupChart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The list is read once at creation, and nothing in this class reloads it later.
        showMileageData(AppStore.statistics.mileageDayList)
    }

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,MileageChartFullScreenActivity::class.java))
        }
    }
}
