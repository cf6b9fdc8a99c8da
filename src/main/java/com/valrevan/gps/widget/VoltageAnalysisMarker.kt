/*
 * Supplies the popup marker for a voltage history chart: the highlighted entry's x value is used
 * as an index into the history list given to setHistoryList. The marker then shows that record's
 * time, a status label and a voltage read from its extra data. setHistoryList must be called
 * before any highlight, and the list must have an element for every x index the chart can
 * highlight.
 */
package com.valrevan.gps.widget

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.valrevan.gps.R
import com.valrevan.gps.bean.History
import com.valrevan.gps.util.ExDataUtils
import com.valrevan.gps.util.TextFormatter

class VoltageAnalysisMarker(val mContext: Context, private val mLayoutId: Int) : SmartMarkerView(mContext, mLayoutId) {
    private val tvTime: TextView = findViewById(R.id.hm)
    private val tvVoltage: TextView = findViewById(R.id.pn)
    private val tvAcc: TextView = findViewById(R.id.Hd)
    private var dataList = ArrayList<History>()

    /**
     * Shifts the marker up by half its height, so a height of 80 gives an offset of -40 and the
     * marker is centred vertically on the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF(0.toFloat(), ((-height) shr 1).toFloat())
    }

    /**
     * Places the marker fully to the left of and above the point.
     */
    override fun getOffsetRight(): MPPointF {
        return MPPointF((-width).toFloat(), (-height).toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // The fractional part is dropped, so x = 3.0 reads the fourth record.
            val x = e.x.toInt()
            val rawData = dataList[x]
            tvTime.text = rawData.pointDt
            // A status of "5" selects one label; null or any other status gets the other.
            val status = if (rawData.status == null) mContext.getString(R.string.i2) else if ("5" == rawData.status) mContext.getString(R.string.Ja) else mContext.getString(R.string.i2)
            tvAcc.text = status
            var voltage = ExDataUtils.getValue(rawData.exData, "v")
            // A missing or empty "v" value is shown as "0".
            voltage = if (voltage == null || voltage == "") "0" else TextFormatter.formatKilometers(voltage)
            tvVoltage.text = voltage
        }
        super.refreshContent(e, highlight)
    }

    fun setHistoryList(historyList: ArrayList<History>) {
        dataList = historyList
    }
}
