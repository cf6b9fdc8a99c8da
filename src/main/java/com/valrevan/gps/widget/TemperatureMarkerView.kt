/*
 * A chart marker popup that shows the time of the highlighted point and up to four temperature
 * rows. setMaxCountAndData supplies the readings and the number of rows to fill. refreshContent
 * uses the entry's x value as an index into the list and fills rows zero through maxCount-1. Each
 * row shows a label string, the reading and "℃". setMaxCountAndData must run before any highlight,
 * because the default list is empty.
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
import com.valrevan.gps.bean.statistics.CarTemperature

@SuppressLint("ViewConstructor")
class TemperatureMarkerView(val mContext: Context, private val mLayoutId: Int) :
    MarkerView(mContext, mLayoutId) {
    private val tvTime: TextView = findViewById(R.id.wp)
    private val llZeroContainer: LinearLayout = findViewById(R.id.Qa)
    private val tvZero: TextView = findViewById(R.id.pp)
    private val llOneContainer: LinearLayout = findViewById(R.id.Na)
    private val tvOne: TextView = findViewById(R.id.mp)
    private val llTwoContainer: LinearLayout = findViewById(R.id.Pa)
    private val tvTwo: TextView = findViewById(R.id.op)
    private val llThreeContainer: LinearLayout = findViewById(R.id.Oa)
    private val tvThree: TextView = findViewById(R.id.np)
    /**
     * Values outside 1 to 4, such as the default 0, match no case, so only the time label is
     * filled.
     */
    private var maxCount = 0
    /**
     * Starts empty, so any highlight before setMaxCountAndData throws IndexOutOfBoundsException at
     * the first list access.
     */
    private var tempList = ArrayList<CarTemperature>()
    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry skips all updates, but super is still called.
        if (e != null) {
            // x is truncated to a list position; for example x = 3.0 reads the fourth reading's
            // pointDt.
            tvTime.text = tempList[e.x.toInt()].pointDt
            // The cases are cumulative: each larger count repeats the smaller case and adds one
            // row. For example, maxCount 2 fills temperature0 and temperature1 and leaves rows two
            // and three as they were.
            when (maxCount) {
                1 -> {
                    // Rows are only made visible here; any row left hidden keeps the state set by
                    // the layout.
                    llZeroContainer.visibility = View.VISIBLE
                    tvZero.text =
                        context.getString(R.string.Ve) + " " + tempList[e.x.toInt()].temperature0 + "℃"
                }
                2 -> {
                    llZeroContainer.visibility = View.VISIBLE
                    llOneContainer.visibility = View.VISIBLE
                    tvZero.text =
                        context.getString(R.string.Ve) + " " + tempList[e.x.toInt()].temperature0 + "℃"
                    tvOne.text =
                        context.getString(R.string.Se) + " " + tempList[e.x.toInt()].temperature1 + "℃"
                }
                3 -> {
                    llZeroContainer.visibility = View.VISIBLE
                    llOneContainer.visibility = View.VISIBLE
                    llTwoContainer.visibility = View.VISIBLE
                    tvZero.text =
                        context.getString(R.string.Ve) + " " + tempList[e.x.toInt()].temperature0 + "℃"

                    tvOne.text =
                        context.getString(R.string.Se) + " " + tempList[e.x.toInt()].temperature1 + "℃"
                    tvTwo.text =
                        context.getString(R.string.Ue) + " " + tempList[e.x.toInt()].temperature2 + "℃"
                }
                4 -> {
                    llZeroContainer.visibility = View.VISIBLE
                    llOneContainer.visibility = View.VISIBLE
                    llTwoContainer.visibility = View.VISIBLE
                    llThreeContainer.visibility = View.VISIBLE
                    tvZero.text =
                        context.getString(R.string.Ve) + " " + tempList[e.x.toInt()].temperature0 + "℃"

                    tvOne.text =
                        context.getString(R.string.Se) + " " + tempList[e.x.toInt()].temperature1 + "℃"

                    tvTwo.text =
                        context.getString(R.string.Ue) + " " + tempList[e.x.toInt()].temperature2 + "℃"

                    tvThree.text =
                        context.getString(R.string.Te) + " " + tempList[e.x.toInt()].temperature3 + "℃"
                }
            }
        }
        // Called after the text is set so the base MarkerView measures and lays out the popup with
        // the new content.
        super.refreshContent(e, highlight)
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it appear on the next
     * refresh.
     */
    fun setMaxCountAndData(maxCount: Int, list: ArrayList<CarTemperature>) {
        this.maxCount = maxCount
        this.tempList = list
    }
}
