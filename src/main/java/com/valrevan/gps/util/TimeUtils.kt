package com.valrevan.gps.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Times for the statistics, fence and pet-profile screens. Their pickers show local
 * "yyyy-MM-dd HH:mm" (dates "yyyy-MM-dd"); requests go out as the server's UTC strings through
 * DateUtils. Durations are given in seconds unless a name says millis.
 */
object TimeUtils {

    private const val DATE = "yyyy-MM-dd"
    private const val DATE_TIME = "yyyy-MM-dd HH:mm"

    private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.US).format(date)

    private fun daysAgo(days: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.time

    /** The start of today minus days as "yyyy-MM-dd 00:00". */
    private fun dayStart(days: Int): String = format(DATE, daysAgo(days)) + " 00:00"

    // ---------------------------------------------------------------- now and ranges

    @JvmStatic
    fun getCurrentTime(): String = format(DATE_TIME, Date())

    @JvmStatic
    fun getNowTime(): String = format(DATE_TIME, Date())

    @JvmStatic
    fun getCurrentDateTime(): String = format(DATE_TIME, Date())

    @JvmStatic
    fun getDefaultEndTime(): String = format(DATE_TIME, Date())

    @JvmStatic
    fun formatDate(date: Date): String = format(DATE_TIME, date)

    @JvmStatic
    fun formatDateTime(date: Date): String = format(DATE_TIME, date)

    @JvmStatic
    fun getCurrentDate(): String = format(DATE, Date())

    @JvmStatic
    fun getDateString(): String = format(DATE, Date())

    @JvmStatic
    fun getTodayDate(): String = format(DATE, Date())

    /** Today minus days as "yyyy-MM-dd". */
    @JvmStatic
    fun getDateDaysAgo(days: Int): String = format(DATE, daysAgo(days))

    @JvmStatic
    fun getDateBeforeDays(days: Int): String = format(DATE, daysAgo(days))

    /** The start of today minus days as "yyyy-MM-dd 00:00". */
    @JvmStatic
    fun daysAgoString(days: Int): String = dayStart(days)

    @JvmStatic
    fun getStartTimeDaysAgo(days: Int): String = dayStart(days)

    @JvmStatic
    fun getPastDate(days: Int): String = dayStart(days)

    @JvmStatic
    fun getDaysAgoTime(days: Int): String = dayStart(days)

    @JvmStatic
    fun getTimeDaysAgo(days: Int): String = dayStart(days)

    @JvmStatic
    fun getDateTimeDaysAgo(days: Int): String = dayStart(days)

    @JvmStatic
    fun getTodayStart(): String = dayStart(0)

    @JvmStatic
    fun getTodayStartTime(): String = dayStart(0)

    @JvmStatic
    fun startOfToday(): String = dayStart(0)

    /** The end of today as "yyyy-MM-dd 23:59". */
    @JvmStatic
    fun getTodayEnd(): String = format(DATE, Date()) + " 23:59"

    @JvmStatic
    fun endOfToday(): String = format(DATE, Date()) + " 23:59"

    /** Epoch millis as "MM/dd/yyyy HH:mm", the date screen's pattern. */
    @JvmStatic
    fun formatMillis(millis: Long): String = format("MM/dd/yyyy HH:mm", Date(millis))

    /** Whole days from start to end, both read with pattern. */
    @JvmStatic
    fun diffDays(start: String, end: String, pattern: String): Int = DateUtils.daysBetween(start, end, pattern)

    // ---------------------------------------------------------------- local text to millis

    /** A local date or date-time in epoch millis; 0 when unreadable. */
    @JvmStatic
    fun toMillis(local: String): Long = DateUtils.parseMinuteTimestamp(local)

    @JvmStatic
    fun parseMillis(local: String): Long = DateUtils.parseMinuteTimestamp(local)

    @JvmStatic
    fun parseDate(local: String): Long = DateUtils.parseMinuteTimestamp(local)

    @JvmStatic
    fun parseDateTime(local: String): Long = DateUtils.parseMinuteTimestamp(local)

    @JvmStatic
    fun parseTime(local: String): Long = DateUtils.parseMinuteTimestamp(local)

    @JvmStatic
    fun dateToMillis(local: String): Long = DateUtils.parseMinuteTimestamp(local)

    @JvmStatic
    fun dateTimeToMillis(local: String): Long = DateUtils.parseMinuteTimestamp(local)

    /** A local date-time in epoch seconds. */
    @JvmStatic
    fun toTimestamp(local: String): Long = DateUtils.toTimestamp(local)

    // ---------------------------------------------------------------- local to server

    /** A local date-time as the server's UTC "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun toServerTime(local: String): String = DateUtils.toUtcString(local)

    @JvmStatic
    fun toRequestTime(local: String): String = DateUtils.toUtcString(local)

    @JvmStatic
    fun toRequestDateTime(local: String): String = DateUtils.toUtcString(local)

    @JvmStatic
    fun toQueryTime(local: String): String = DateUtils.toUtcString(local)

    /** A picked date as "yyyy-MM-dd", the form the mileage requests take. */
    @JvmStatic
    fun toRequestDate(local: String): String {
        val millis = DateUtils.parseMinuteTimestamp(local)
        return if (millis == 0L) local else format(DATE, Date(millis))
    }

    // ---------------------------------------------------------------- server to local

    /** A UTC time as local "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun formatTime(utc: String): String = DateUtils.formatUtcDate("yyyy-MM-dd HH:mm:ss", utc)

    /** A UTC time in local time with pattern. */
    @JvmStatic
    fun formatTime(pattern: String, utc: String?): String = DateUtils.formatUtcDate(pattern, utc)

    @JvmStatic
    fun formatServerTime(pattern: String, utc: String?): String = DateUtils.formatUtcDate(pattern, utc)

    @JvmStatic
    fun convertTime(pattern: String, utc: String?): String = DateUtils.formatUtcDate(pattern, utc)

    /** A UTC time in epoch millis; 0 when unreadable. */
    @JvmStatic
    fun timeToMillis(utc: String?): Long = DateUtils.parseUtcDate(utc)?.time ?: 0L

    /** Epoch millis as a UTC time with pattern, the inverse of timeToMillis. */
    @JvmStatic
    fun millisToString(pattern: String, millis: Long): String {
        return SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(millis))
    }

    // ---------------------------------------------------------------- birthdays

    /** A picked "MM/dd/yyyy" birthday in the stored "yyyy-MM-dd" form. */
    @JvmStatic
    fun MMddTransform1(mdy: String): String = DateUtils.convertMdyToIsoDate(mdy)

    @JvmStatic
    fun toStorageDate(mdy: String): String = DateUtils.convertMdyToIsoDate(mdy)

    /** A stored "yyyy-MM-dd" birthday as shown, "MM/dd/yyyy". */
    @JvmStatic
    fun birthToDisplay(iso: String): String = DateUtils.convertIsoDateToMdy(iso)

    @JvmStatic
    fun toDisplayDate(iso: String): String = DateUtils.convertIsoDateToMdy(iso)

    // ---------------------------------------------------------------- durations

    /** Whole hours of a duration in seconds. */
    @JvmStatic
    fun getHours(seconds: Number): String = DateUtils.formatHours(seconds)

    /** Minutes left over after the whole hours. */
    @JvmStatic
    fun getMinutes(seconds: Number): String = DateUtils.formatMinutes(seconds)

    /** Seconds left over after the whole minutes. */
    @JvmStatic
    fun getSeconds(seconds: Number): String = DateUtils.formatSeconds(seconds)

    /** A duration in milliseconds as "[h:]mm:ss". */
    @JvmStatic
    fun formatDuration(context: Context, millis: Long): String = DateUtils.formatElapsed(context, millis)
}
