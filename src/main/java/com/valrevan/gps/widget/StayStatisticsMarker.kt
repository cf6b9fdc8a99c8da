/*
 * Chart marker that, when a point is highlighted, shows the stop time of the matching
 * OperationStay in hours. The entry's x value is used as an index into the list given by setList,
 * so the list order must match the chart's x positions. Both offsets place the marker centred
 * above the point. If the lookup fails, the error is caught and the previous text stays.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.valrevan.gps.R
import com.valrevan.gps.bean.reportstatistics.OperationStay
import java.text.DecimalFormat
import java.text.Format

/**
 * 停留统计图表的 Marker
 */
class StayStatisticsMarker(val mContext: Context, private val mLayoutId: Int) : SmartMarkerView(mContext, mLayoutId) {
    /**
     * Looked up once, after the superclass has been built with mLayoutId.
     */
    private var tvInfo: TextView = findViewById(R.id.tv_info)
    private var mileageList: ArrayList<OperationStay> = ArrayList()
    override fun getOffset(): MPPointF? {
        // Shifts the marker left by half its width and up by its height plus SizeUtils.dp2px(8f), so it sits
        // centred above the point. getOffsetRight uses the same values.
        return MPPointF(-(width / 2.toFloat()), -(height + SizeUtils.dp2px(8f)) * 1f)
    }

    override fun getOffsetRight(): MPPointF {
        return MPPointF(-(width / 2.toFloat()), -(height + SizeUtils.dp2px(8f)) * 1f)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            try {
                // x is truncated to an index, so x = 2.0 reads the third item. An index past the
                // end, including on an empty list, throws and is caught below.
                val stopTime = mileageList[e.x.toInt()].stopTime.toFloat()
                val decimalFormat: Format = DecimalFormat("#.#")
                // Converts to hours with at most one decimal: 5400 gives "1.5" and 3600 gives "1".
                tvInfo.text = decimalFormat.format(stopTime / 3600)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
        // Called even when e is null or the lookup failed, so the superclass still refreshes.
        super.refreshContent(e, highlight)
    }

    fun setList(list: ArrayList<OperationStay>) {
        // Stores the caller's list itself, so later changes to that list are seen on the next
        // highlight.
        mileageList = list
    }
}
