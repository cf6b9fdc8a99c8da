/*
 * Shows a chart marker with the mileage of the highlighted entry, converted from the stored value
 * to kilometres and formatted to two decimals, followed by a fixed "km" unit. The x value of each
 * highlighted entry is used as an index into a list supplied through setMileageList. The two
 * offset methods place the marker above the point, with an 8dp gap.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.valrevan.gps.R
import com.valrevan.gps.bean.statistics.MileageDayData
import com.valrevan.gps.util.PriceFormatter

class MileageStatisticMarker(
    val mContext: Context,
    private val mLayoutId: Int
) : SmartMarkerView(mContext, mLayoutId) {

    private val tvInfo: TextView = findViewById(R.id.uh)
    private val tvUnit: TextView = findViewById(R.id.Xm)
    private var mileageList = arrayListOf<MileageDayData>()//里程数据

    /**
     * Centres the marker horizontally on the point and lifts it by its own height plus 8dp, so its
     * bottom edge sits 8dp above the point.
     */
    override fun getOffset(): MPPointF? {
        return MPPointF(-(width / 2f), -(height + SizeUtils.dp2px(8f)).toFloat())
    }

    /**
     * Puts the marker's right edge on the point instead of centring it, with the same vertical
     * lift as getOffset.
     */
    override fun getOffsetRight(): MPPointF {
        return MPPointF((-width).toFloat(), -(height + SizeUtils.dp2px(8f)).toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // The list must hold an item at every x index the chart can highlight. For example, a
            // mileage of 12345 divides to 12.345 km before it is formatted.
            val m = mileageList[e.x.toInt()].mileage
            val km = m / 1000f
            tvInfo.text = PriceFormatter.formatTwoDecimals(km.toDouble())
            tvUnit.text = "km"
        }
        super.refreshContent(e, highlight)
    }

    fun setMileageList(list: ArrayList<MileageDayData>) {
        mileageList = list
    }
}
