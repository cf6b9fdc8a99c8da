package com.valrevan.gps.util

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.jzxiang.pickerview.listener.OnDateSetListener
import java.util.Date

/**
 * Builds the start/end pickers of the statistics and record screens and checks a picked time
 * against the other end of the range (DateRangeHelper: "yyyy/MM/dd HH:mm" strings, at most 31
 * days, the end after the start).
 */
object DatePickerHelper {

    @JvmField
    val instance: DatePickerHelper = this

    /**
     * A date and time picker (down to minutes) titled titleRes; nothing after now can be picked.
     * Screens that show dates only keep the date part of the range.
     */
    fun createPicker(resources: Resources, @StringRes titleRes: Int, listener: OnDateSetListener): TimePickerDialog =
        TimePickerDialog.Builder()
            .setCallBack(listener)
            .setTitleStringId(resources.getString(titleRes))
            .setType(Type.ALL)
            .setMaxMillseconds(System.currentTimeMillis())
            .build()

    /**
     * The same picker with its own cancel and confirm texts.
     */
    fun createPicker(
        resources: Resources,
        @StringRes cancelRes: Int,
        @StringRes sureRes: Int,
        @StringRes titleRes: Int,
        listener: OnDateSetListener
    ): TimePickerDialog =
        TimePickerDialog.Builder()
            .setCallBack(listener)
            .setCancelStringId(resources.getString(cancelRes))
            .setSureStringId(resources.getString(sureRes))
            .setTitleStringId(resources.getString(titleRes))
            .setType(Type.ALL)
            .setMaxMillseconds(System.currentTimeMillis())
            .build()

    fun createTimePicker(resources: Resources, @StringRes titleRes: Int, listener: OnDateSetListener): TimePickerDialog =
        createPicker(resources, titleRes, listener)

    /**
     * (start, end) for the picked date and the other end timeLong, or null (with a toast) when an
     * end is not after the start. isStart tells which end was picked.
     */
    fun pickRange(context: Context, date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? =
        DateRangeHelper.computeDateRange(context, date, timeLong, isStart)

    fun resolveDateRange(context: Context, date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? =
        DateRangeHelper.computeDateRange(context, date, timeLong, isStart)

    fun resolveRange(context: Context, date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? =
        DateRangeHelper.computeDateRange(context, date, timeLong, isStart)

    fun resolveTimeRange(context: Context, date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? =
        DateRangeHelper.computeDateRange(context, date, timeLong, isStart)

    fun getDateRange(context: Context, date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? =
        DateRangeHelper.computeDateRange(context, date, timeLong, isStart)

    fun checkTimeRange(context: Context, date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? =
        DateRangeHelper.computeDateRange(context, date, timeLong, isStart)

    fun checkRange(context: Context, date: Date, timeLong: Long, isStart: Boolean): Pair<String, String>? =
        DateRangeHelper.computeDateRange(context, date, timeLong, isStart)

    /**
     * True when the picked end is after startMillis; otherwise false, with a toast.
     */
    fun checkRange(context: Context, date: Date, startMillis: Long): Boolean =
        !DateRangeHelper.validateStartTime(context, date, startMillis)
}
