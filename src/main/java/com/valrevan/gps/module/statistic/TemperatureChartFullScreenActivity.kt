/*
 * Shows the car temperature readings held in AppStore.carTemperatures as a full-screen line chart
 * with one to four sensor series. onCreate runs initView to bind the views and the back button,
 * then initChart, which sets up the marker and legend text and hands the readings to
 * setTemperatures. That method rewrites each reading's pointDt, finds the sensor count and the
 * temperature range, and shows the matching legend rows. Only then does it call configureChart,
 * which reads maxTemp and minTemp for the axis bounds, and finally updateChart, which builds the
 * series. The x-axis formatter reads times when the chart draws, so times must match the indices
 * of the entries.
 */
package com.valrevan.gps.module.statistic

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.CarTemperature
import com.valrevan.gps.core.base.BaseActivity
import com.valrevan.gps.databinding.ActivityTemperatureChartFullscreenBinding
import com.valrevan.gps.persistence.AppStore
import com.valrevan.gps.util.TimeUtils
import com.valrevan.gps.widget.TemperatureMarkerView
import java.util.LinkedList

class TemperatureChartFullScreenActivity : BaseActivity<ActivityTemperatureChartFullscreenBinding>() {
    private lateinit var backFl: FrameLayout
    private lateinit var lineChart: LineChart
    private lateinit var tempMarker: TemperatureMarkerView
    private lateinit var mLegendTemZero: TextView
    private lateinit var mLegendTemOne: TextView
    private lateinit var mLegendTemTwo: TextView
    private lateinit var mLegendTemThree: TextView
    private lateinit var mLegendZeroContainer: LinearLayout
    private lateinit var mLegendOneContainer: LinearLayout
    private lateinit var mLegendTwoContainer: LinearLayout
    private lateinit var mLegendThreeContainer: LinearLayout

    /**
     * Highest tempCount found in any reading; it decides how many series and legend rows appear.
     * Only the values 1 to 4 produce a series.
     */
    private var maxTempCount = 0
    /**
     * maxTemp and minTemp cover only the sensors in use. They start from the first reading's
     * temperature0.
     */
    private var maxTemp = 0f
    private var minTemp = 0f
    /**
     * X-axis labels: entry i shows times[i].
     */
    private var times: Array<String?> = arrayOf()
    /**
     * setTemperatures replaces this with the caller's list itself, not a copy.
     */
    private var carTemperatures: ArrayList<CarTemperature> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initChart()
    }

    private fun initView() {
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        backFl = findViewById(R.id.back_fl)
        lineChart = findViewById(R.id.line_chart)
        mLegendTemZero = findViewById(R.id.legend_tem_zero)
        mLegendTemOne = findViewById(R.id.legend_tem_one)
        mLegendTemTwo = findViewById(R.id.legend_tem_two)
        mLegendTemThree = findViewById(R.id.legend_tem_three)
        mLegendZeroContainer = findViewById(R.id.legend_zero_container)
        mLegendOneContainer = findViewById(R.id.legend_one_container)
        mLegendTwoContainer = findViewById(R.id.legend_two_container)
        mLegendThreeContainer = findViewById(R.id.legend_three_container)

        // The back control closes the activity; nothing is returned to the caller.
        backFl.setOnClickListener { finish() }
    }

    private fun initChart() {
        // This text is shown whenever updateChart sets null data.
        lineChart.setNoDataText(getString(R.string.no_data))
        // The marker must exist before setTemperatures, which passes data to it, and before
        // configureChart, which attaches it to the chart.
        tempMarker = TemperatureMarkerView(this, R.layout.layout_temperature_marker)
        setLegendTexts()
        // The stored list is used directly, so the pointDt rewriting in setTemperatures changes
        // the shared AppStore data.
        setTemperatures(AppStore.carTemperatures)
    }

    /**
     * Builds one series with the shared look: straight segments, no point circles and no fill, and
     * only a vertical highlight line on touch. The label and color are the only per-series inputs.
     */
    private fun createDataSet(values: ArrayList<Entry>, label: String, color: Int): LineDataSet {
        return LineDataSet(values, label).apply {
            cubicIntensity = 0.2f
            setDrawFilled(false)
            setDrawCircles(false)
            setDrawCircleHole(false)
            lineWidth = 2f
            circleRadius = 5f
            setCircleColor(color)
            highLightColor = Color.parseColor("#999999")
            this.color = color
            setDrawHorizontalHighlightIndicator(false)
            fillFormatter = IFillFormatter { _, _ -> lineChart.axisLeft.axisMinimum }
            mode = LineDataSet.Mode.LINEAR
        }
    }

    /**
     * Each legend text is its string resource with every colon removed, so a resource such as
     * "Temp 1:" is shown as "Temp 1".
     */
    private fun setLegendTexts() {
        var zeroLegendText = getString(R.string.temperature_show_zero)
        if (zeroLegendText.contains(":")) {
            zeroLegendText = zeroLegendText.replace(":", "")
        }
        var oneLegendText = getString(R.string.temperature_show_one)
        if (oneLegendText.contains(":")) {
            oneLegendText = oneLegendText.replace(":", "")
        }
        var twoLegendText = getString(R.string.temperature_show_two)
        if (twoLegendText.contains(":")) {
            twoLegendText = twoLegendText.replace(":", "")
        }
        var threeLegendText = getString(R.string.temperature_show_three)
        if (threeLegendText.contains(":")) {
            threeLegendText = threeLegendText.replace(":", "")
        }
        mLegendTemZero.text = zeroLegendText
        mLegendTemOne.text = oneLegendText
        mLegendTemTwo.text = twoLegendText
        mLegendTemThree.text = threeLegendText
    }

    /**
     * Must run after setTemperatures has computed maxTemp and minTemp, because the left axis
     * bounds are taken from them here.
     */
    private fun configureChart() {
        lineChart.apply {
            description.isEnabled = false
            setScaleXEnabled(true)
            setScaleYEnabled(true)
            isDragEnabled = true
            legend.isEnabled = false
            // Zooms the x axis 20 times relative to the current scale, anchored at the origin, and
            // leaves y unchanged. The fitScreen call at the start of setTemperatures resets the
            // scale first, so the zoom does not compound.
            zoom(20f, 1f, 0f, 0f)
            marker = tempMarker
            extraLeftOffset = 15f
            extraRightOffset = 15f
        }

        lineChart.xAxis.apply {
            disableGridDashedLine()
            // A step of 1 starting at 0 keeps axis labels on whole reading indices, which match
            // the entry x values.
            granularity = 1f
            axisMinimum = 0f
            labelCount = 3
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 8f
            gridColor = 0
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    // Fractional positions are cut down to a whole index, so 2.7 gives times[2].
                    // Indices outside times and null entries give an empty label.
                    val index = value.toInt()
                    return if (index in times.indices) times[index] ?: "" else ""
                }
            }
        }

        lineChart.axisLeft.apply {
            // Only the left axis is shown, so it alone carries the temperature scale.
            lineChart.axisRight.isEnabled = false
            enableGridDashedLine(10f, 10f, 0f)
            zeroLineColor = Color.WHITE
            granularity = 1f
            // The top of the axis sits 5 degrees above the highest plotted reading, for example a
            // maximum of 31 gives 36. The bottom is -20, or 5 degrees below the lowest plotted
            // reading when that reading is lower.
            axisMaximum = maxTemp + 5f
            axisMinimum = minOf(-20f, minTemp - 5f)
        }
    }

    /**
     * Resets the zoom and the sensor count, then either clears the chart for an empty list or
     * scans the readings for labels, sensor count and range before it configures and fills the
     * chart.
     */
    private fun setTemperatures(beans: ArrayList<CarTemperature>) {
        lineChart.fitScreen()
        carTemperatures.clear()
        maxTempCount = 0

        // With no readings, every legend row is hidden and updateChart sets null data. maxTemp and
        // minTemp keep their earlier values, which are 0 on first load, so the left axis spans -20
        // to 5.
        if (beans.size == 0) {
            mLegendZeroContainer.visibility = View.GONE
            mLegendOneContainer.visibility = View.GONE
            mLegendTwoContainer.visibility = View.GONE
            mLegendThreeContainer.visibility = View.GONE
            configureChart()
            updateChart()
            return
        }

        carTemperatures = beans
        times = arrayOfNulls(beans.size)
        for (i in carTemperatures.indices) {
            // The list is changed in place: pointDt becomes the result of TimeUtils.formatTime
            // with this pattern, and that same string is stored as the x label.
            carTemperatures[i].pointDt = TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss", carTemperatures[i].pointDt)
            times[i] = carTemperatures[i].pointDt
            // The count is a running maximum, so readings with counts 2, 4 and 3 give 4.
            if (maxTempCount < carTemperatures[i].tempCount) {
                maxTempCount = carTemperatures[i].tempCount
            }
        }

        // The marker gets the list after pointDt has been rewritten, so it sees the formatted
        // values.
        tempMarker.setMaxCountAndData(maxTempCount, carTemperatures)

        // The range is seeded from temperature0, which every case from 1 to 4 includes.
        maxTemp = carTemperatures[0].temperature0.toFloat()
        minTemp = carTemperatures[0].temperature0.toFloat()

        // For each reading, only the first maxTempCount temperatures affect the range. With count
        // 2 and a reading of 10, 14, 99, 3, the max becomes at least 14 and the 99 is ignored. A
        // count outside 1 to 4 matches no branch, so the range stays at the first reading's
        // temperature0. No branch here hides a legend row; rows are only made visible.
        for (i in carTemperatures.indices) {
            when (maxTempCount) {
                1 -> {
                    mLegendZeroContainer.visibility = View.VISIBLE
                    if (maxTemp < carTemperatures[i].temperature0) {
                        maxTemp = carTemperatures[i].temperature0.toFloat()
                    }
                    if (minTemp > carTemperatures[i].temperature0) {
                        minTemp = carTemperatures[i].temperature0.toFloat()
                    }
                }
                2 -> {
                    mLegendZeroContainer.visibility = View.VISIBLE
                    mLegendOneContainer.visibility = View.VISIBLE
                    if (maxTemp < carTemperatures[i].temperature0) {
                        maxTemp = carTemperatures[i].temperature0.toFloat()
                    }
                    if (maxTemp < carTemperatures[i].temperature1) {
                        maxTemp = carTemperatures[i].temperature1.toFloat()
                    }
                    if (minTemp > carTemperatures[i].temperature0) {
                        minTemp = carTemperatures[i].temperature0.toFloat()
                    }
                    if (minTemp > carTemperatures[i].temperature1) {
                        minTemp = carTemperatures[i].temperature1.toFloat()
                    }
                }
                3 -> {
                    mLegendZeroContainer.visibility = View.VISIBLE
                    mLegendOneContainer.visibility = View.VISIBLE
                    mLegendTwoContainer.visibility = View.VISIBLE
                    if (maxTemp < carTemperatures[i].temperature0) {
                        maxTemp = carTemperatures[i].temperature0.toFloat()
                    }
                    if (maxTemp < carTemperatures[i].temperature1) {
                        maxTemp = carTemperatures[i].temperature1.toFloat()
                    }
                    if (maxTemp < carTemperatures[i].temperature2) {
                        maxTemp = carTemperatures[i].temperature2.toFloat()
                    }
                    if (minTemp > carTemperatures[i].temperature0) {
                        minTemp = carTemperatures[i].temperature0.toFloat()
                    }
                    if (minTemp > carTemperatures[i].temperature1) {
                        minTemp = carTemperatures[i].temperature1.toFloat()
                    }
                    if (minTemp > carTemperatures[i].temperature2) {
                        minTemp = carTemperatures[i].temperature2.toFloat()
                    }
                }
                4 -> {
                    mLegendZeroContainer.visibility = View.VISIBLE
                    mLegendOneContainer.visibility = View.VISIBLE
                    mLegendTwoContainer.visibility = View.VISIBLE
                    mLegendThreeContainer.visibility = View.VISIBLE
                    if (maxTemp < carTemperatures[i].temperature0) {
                        maxTemp = carTemperatures[i].temperature0.toFloat()
                    }
                    if (maxTemp < carTemperatures[i].temperature1) {
                        maxTemp = carTemperatures[i].temperature1.toFloat()
                    }
                    if (maxTemp < carTemperatures[i].temperature2) {
                        maxTemp = carTemperatures[i].temperature2.toFloat()
                    }
                    if (maxTemp < carTemperatures[i].temperature3) {
                        maxTemp = carTemperatures[i].temperature3.toFloat()
                    }
                    if (minTemp > carTemperatures[i].temperature0) {
                        minTemp = carTemperatures[i].temperature0.toFloat()
                    }
                    if (minTemp > carTemperatures[i].temperature1) {
                        minTemp = carTemperatures[i].temperature1.toFloat()
                    }
                    if (minTemp > carTemperatures[i].temperature2) {
                        minTemp = carTemperatures[i].temperature2.toFloat()
                    }
                    if (minTemp > carTemperatures[i].temperature3) {
                        minTemp = carTemperatures[i].temperature3.toFloat()
                    }
                }
            }
        }

        // configureChart must come first, because it needs the finished range. updateChart then
        // sets the data.
        configureChart()
        updateChart()
    }

    /**
     * Builds entries for all four temperatures of every reading, with x set to the reading's
     * index, then wraps only the first maxTempCount lists as series. The labels end in 1 to 4 and
     * the colors come from the temperature_one to temperature_four resources.
     */
    private fun updateChart() {
        val values0 = ArrayList<Entry>()
        val values1 = ArrayList<Entry>()
        val values2 = ArrayList<Entry>()
        val values3 = ArrayList<Entry>()
        for (i in carTemperatures.indices) {
            val temperature0 = carTemperatures[i].temperature0
            val temperature1 = carTemperatures[i].temperature1
            val temperature2 = carTemperatures[i].temperature2
            val temperature3 = carTemperatures[i].temperature3
            values0.add(Entry(i.toFloat(), temperature0.toFloat()))
            values1.add(Entry(i.toFloat(), temperature1.toFloat()))
            values2.add(Entry(i.toFloat(), temperature2.toFloat()))
            values3.add(Entry(i.toFloat(), temperature3.toFloat()))
        }

        val dataSets = LinkedList<ILineDataSet>()
        when (maxTempCount) {
            1 -> dataSets.add(createDataSet(values0, resources.getString(R.string.temperature) + "1", resources.getColor(R.color.temperature_one)))
            2 -> {
                dataSets.add(createDataSet(values0, resources.getString(R.string.temperature) + "1", resources.getColor(R.color.temperature_one)))
                dataSets.add(createDataSet(values1, resources.getString(R.string.temperature) + "2", resources.getColor(R.color.temperature_two)))
            }
            3 -> {
                dataSets.add(createDataSet(values0, resources.getString(R.string.temperature) + "1", resources.getColor(R.color.temperature_one)))
                dataSets.add(createDataSet(values1, resources.getString(R.string.temperature) + "2", resources.getColor(R.color.temperature_two)))
                dataSets.add(createDataSet(values2, resources.getString(R.string.temperature) + "3", resources.getColor(R.color.temperature_three)))
            }
            4 -> {
                dataSets.add(createDataSet(values0, resources.getString(R.string.temperature) + "1", resources.getColor(R.color.temperature_one)))
                dataSets.add(createDataSet(values1, resources.getString(R.string.temperature) + "2", resources.getColor(R.color.temperature_two)))
                dataSets.add(createDataSet(values2, resources.getString(R.string.temperature) + "3", resources.getColor(R.color.temperature_three)))
                dataSets.add(createDataSet(values3, resources.getString(R.string.temperature) + "4", resources.getColor(R.color.temperature_four)))
            }
        }

        // There is no series when the list is empty or maxTempCount is not 1 to 4. Null data then
        // makes the chart show its no-data text.
        if (dataSets.size != 0) {
            val data = LineData(dataSets)
            data.setValueTextSize(9f)
            // Point values are not drawn, so the text size takes effect only if drawing is turned
            // back on.
            data.setDrawValues(false)
            lineChart.setData(data)
        } else {
            lineChart.setData(null)
        }
    }

    companion object
}
