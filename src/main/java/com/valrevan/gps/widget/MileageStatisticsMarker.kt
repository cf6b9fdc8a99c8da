/*
 * Shows a chart marker with the day label and the kilometre mileage of the highlighted entry. The
 * entry's x value indexes a list passed in through setMileageList. Unlike the centred variant,
 * this marker sits to the right of the point and is vertically centred on it.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.MileageDayData
import com.valrevan.gps.util.PriceFormatter

class MileageStatisticsMarker(
    val mContext: Context,
    private val mLayoutId: Int
) : SmartMarkerView(mContext, mLayoutId) {

    private val tvTime: TextView = findViewById(R.id.hm)
    private val tvMileage: TextView = findViewById(R.id.ni)
    private var mileageList = arrayListOf<MileageDayData>()//里程数据

    override fun getOffset(): MPPointF? {
        // Negation happens before the arithmetic shift, so a height of 61 gives -61 shr 1 = -31,
        // which centres the marker vertically on the point.
        return MPPointF(0f, (-height shr 1).toFloat())
    }

    override fun getOffsetRight(): MPPointF? {
        return MPPointF(-width.toFloat(), -height.toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        e?.let {
            // A null day clears the label, so text from a previously highlighted entry does not
            // linger.
            mileageList[e.x.toInt()].day?.let {
                // Takes characters 5 through 9, so day must be at least 10 characters long or
                // substring throws.
                tvTime.text = mileageList[e.x.toInt()].day?.substring(5, 10)
            } ?: let {
                tvTime.text = ""
            }

            // The value is divided by 1000 and shown with two decimals and no unit text.
            val m = mileageList[e.x.toInt()].mileage
            val km = m / 1000f
            tvMileage.text = PriceFormatter.formatTwoDecimals(km.toDouble())
        }
        super.refreshContent(e, highlight)
    }

    fun setMileageList(list: ArrayList<MileageDayData>) {
        mileageList = list
    }
}
