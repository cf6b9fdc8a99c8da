/*
 * Checks a newly picked start or end time against the other end of a range and returns both ends
 * as yyyy/MM/dd HH:mm strings. When the range is too wide, the far end is moved to 29 days from
 * the picked day. validateStartTime rejects an end time that is not after the start and shows a
 * toast.
 */
package com.valrevan.gps.util

import android.content.Context
import android.widget.Toast
import com.valrevan.gps.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object DateRangeHelper {

    /**
     * @param cxt 上下文
     * @param date 产生事件的时间
     * @param timeLong 最小时间或最大时间
     * @param isStart 当前是否是开始时间
     */
    fun computeDateRange(cxt: Context, date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? {
        val dateTime = date.time

        if (isStart) {
            // 区间超过一个月时，结束时间取开始时间后29天的23:59
            if (isRangeExceeded(cxt, date, timeLong)) {
                val tempStartTime = formatDateTime(dateTime)
                // 2505600000 ms is the 29-day offset. Only the date of that moment is kept and
                // 23:59 is appended, so a start on day D at 10:30 yields an end on day D+29 at
                // 23:59.
                val tempEndTime = "${formatDate(dateTime + 2505600000L)} 23:59"
                return Pair(tempStartTime, tempEndTime)
            }
        } else {
            // 判断现在选择的时间是否小于开始时间
            if (validateStartTime(cxt, date, timeLong)) {
                // null tells the caller to discard the pick; validateStartTime has already shown
                // the toast.
                return null
            }
            // 结束时间大于开始时间，且区间大于近一个月，则按近一个月算
            if (isRangeExceeded(cxt, date, timeLong)) {
                val tempStartTime = "${formatDate(dateTime - 2505600000L)}  00:00"
                val tempEndTime = formatDateTime(dateTime)
                return Pair(tempStartTime, tempEndTime)
            }

        }

        return if (isStart) {
            Pair(formatDateTime(dateTime), formatDateTime(timeLong))
        } else {
            Pair(formatDateTime(timeLong), formatDateTime(dateTime))
        }
    }

    fun formatDateTime(time: Long): String =
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Date(time))

    fun formatDate(time: Long): String =
        SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date(time))

    fun validateStartTime(cxt: Context, date: Date, startTimeLong: Long): Boolean {
        // Equal times also count as invalid, because a difference of zero passes this test.
        return if (startTimeLong - date.time >= 0) {
            Toast.makeText(cxt, cxt.resources.getString(R.string.end_time_before_start), Toast.LENGTH_LONG).show()
            true
        } else false
    }

    fun isRangeExceeded(cxt: Context, date: Date, timeLong: Long): Boolean {
        return abs(timeLong - date.time) > 2678400000L
    }
}
