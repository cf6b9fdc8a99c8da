package com.valrevan.gps.util

import android.content.Context
import com.valrevan.gps.persistence.PreferenceStore
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date and time conversions. The server reads and writes UTC as "yyyy-MM-dd HH:mm:ss"; the screens
 * show local time, mostly as "MM/dd/yyyy". Durations are given in seconds.
 */
object DateUtils {

    private const val SERVER = "yyyy-MM-dd HH:mm:ss"
    private const val ISO_DATE = "yyyy-MM-dd"
    private const val MDY = "MM/dd/yyyy"
    private const val MDY_HM = "MM/dd/yyyy HH:mm"
    private const val MDY_HMS = "MM/dd/yyyy HH:mm:ss"
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    /** The forms the server's times come in. */
    private val UTC_PATTERNS = listOf(
        SERVER, "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", ISO_DATE
    )

    /** The forms the screens write local times in. */
    private val LOCAL_PATTERNS = listOf(
        SERVER, "yyyy/MM/dd HH:mm:ss", MDY_HMS,
        "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm", MDY_HM,
        ISO_DATE, "yyyy/MM/dd", MDY
    )

    private fun formatter(pattern: String, zone: TimeZone = TimeZone.getDefault()): SimpleDateFormat {
        return SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone }
    }

    /** The first pattern that reads the whole text, or null. */
    private fun parse(text: String?, patterns: List<String>, zone: TimeZone): Date? {
        val value = text?.trim()
        if (value.isNullOrEmpty()) return null
        for (pattern in patterns) {
            val format = formatter(pattern, zone).apply { isLenient = false }
            val position = ParsePosition(0)
            val date = format.parse(value, position)
            if (date != null && position.index == value.length) return date
        }
        return null
    }

    private fun parseUtc(text: String?): Date? = parse(text?.trim()?.removeSuffix("Z"), UTC_PATTERNS, UTC)

    private fun parseLocal(text: String?): Date? = parse(text, LOCAL_PATTERNS, TimeZone.getDefault())

    /** A UTC time shown in local time with pattern; "" when it cannot be read. */
    private fun utcToLocal(utc: String?, pattern: String): String {
        return parseUtc(utc)?.let { formatter(pattern).format(it) } ?: ""
    }

    private fun daysAgo(days: Int): Calendar {
        return Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }
    }

    private fun is24HourFormat(): Boolean = PreferenceStore.getBoolean("is_24_hour_format", false)

    // ---------------------------------------------------------------- local to server

    /** A local date-time as the server's UTC "yyyy-MM-dd HH:mm:ss"; unreadable text is returned as is. */
    @JvmStatic
    fun toUtcString(local: String): String {
        return parseLocal(local)?.let { formatter(SERVER, UTC).format(it) } ?: local
    }

    /** "MM/dd/yyyy HH:mm:ss" local as UTC "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun mdyToUtcIso(local: String): String = toUtcString(local)

    /** "MM/dd/yyyy HH:mm:ss" as "yyyy-MM-dd HH:mm:ss", both local. */
    @JvmStatic
    fun convertMdyToIso(local: String): String {
        return parseLocal(local)?.let { formatter(SERVER).format(it) } ?: local
    }

    /** "MM/dd/yyyy" as "yyyy-MM-dd"; unreadable text is returned as is. */
    @JvmStatic
    fun convertMdyToIsoDate(mdy: String): String {
        return parseLocal(mdy)?.let { formatter(ISO_DATE).format(it) } ?: mdy
    }

    /** "yyyy-MM-dd" as "MM/dd/yyyy"; unreadable text is returned as is. */
    @JvmStatic
    fun convertIsoDateToMdy(iso: String): String {
        return parseLocal(iso)?.let { formatter(MDY).format(it) } ?: iso
    }

    /** Reformats a date from one pattern to another; unreadable text is returned as is. */
    @JvmStatic
    fun reformatDate(text: String, fromPattern: String, toPattern: String): String {
        return parse(text, listOf(fromPattern), TimeZone.getDefault())?.let { formatter(toPattern).format(it) } ?: text
    }

    @JvmStatic
    fun getUtcNowDateTime(): String = formatter(SERVER, UTC).format(Date())

    /** The zone's current offset from UTC in seconds, sent as "timeZone". */
    @get:JvmName("timeZoneOffsetSecondsValue")
    val timeZoneOffsetSeconds: Int
        get() = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000

    @JvmStatic
    fun getTimeZoneOffsetSeconds(): Int = timeZoneOffsetSeconds

    // ---------------------------------------------------------------- server to local

    /** A UTC time as local "MM/dd/yyyy HH:mm:ss". */
    @JvmStatic
    fun utcIsoToMdyHms(utc: String?): String = utcToLocal(utc, MDY_HMS)

    @JvmStatic
    fun utcToMdyHms(utc: String?): String = utcToLocal(utc, MDY_HMS)

    @JvmStatic
    fun utcToLocalDisplay(utc: String?): String = utcToLocal(utc, MDY_HMS)

    /** A UTC time as local "MM/dd/yyyy". */
    @JvmStatic
    fun utcDateToMdy(utc: String): String = utcToLocal(utc, MDY)

    @JvmStatic
    fun convertDateToMdy(utc: String?): String = utcToLocal(utc, MDY)

    /** A UTC time as the local date "yyyy-MM-dd". */
    @JvmStatic
    fun utcDateOnlyToLocal(utc: String?): String = utcToLocal(utc, ISO_DATE)

    @JvmStatic
    fun reformatDateOnly(utc: String?): String = utcToLocal(utc, ISO_DATE)

    /** A UTC time as local "yyyy-MM-dd HH:mm:ss"; null stays null, unreadable text stays as is. */
    @JvmStatic
    fun utcDateTimeToLocal(utc: String?): String? {
        if (utc == null) return null
        return parseUtc(utc)?.let { formatter(SERVER).format(it) } ?: utc
    }

    /** A UTC time in local time with pattern. */
    @JvmStatic
    fun formatUtcDate(pattern: String, utc: String?): String = utcToLocal(utc, pattern)

    @JvmStatic
    fun formatUtcWithPattern(utc: String?, pattern: String): String = utcToLocal(utc, pattern)

    @JvmStatic
    fun utcToLocalWithPattern(utc: String, pattern: String): String = utcToLocal(utc, pattern)

    /** A UTC time as a local "yyyy年MM月dd日" date. */
    @JvmStatic
    fun formatChineseDate(utc: String?): String = utcToLocal(utc, "yyyy年MM月dd日")

    /** A UTC time as local "yyyy.MM.dd HH:mm". */
    @JvmStatic
    fun formatDottedDateTime(utc: String?): String = utcToLocal(utc, "yyyy.MM.dd HH:mm")

    @JvmStatic
    fun parseUtcDate(utc: String?): Date? = parseUtc(utc)

    @JvmStatic
    fun parseDate(utc: String?): Date? = parseUtc(utc)

    /** True when the UTC time has passed; an unreadable time is not expired. */
    @JvmStatic
    fun isExpired(utc: String?): Boolean {
        val date = parseUtc(utc) ?: return false
        return date.before(Date())
    }

    /**
     * A UTC time as local time: only the time for today, otherwise date and time, worded by the
     * system for the device's locale.
     */
    @JvmStatic
    fun formatFriendlyTime(context: Context, utc: String?): String {
        val date = parseUtc(utc) ?: return utc.orEmpty()
        var flags = android.text.format.DateUtils.FORMAT_SHOW_TIME
        if (!android.text.format.DateUtils.isToday(date.time)) {
            flags = flags or android.text.format.DateUtils.FORMAT_SHOW_DATE or
                android.text.format.DateUtils.FORMAT_SHOW_YEAR
        }
        return android.text.format.DateUtils.formatDateTime(context, date.time, flags)
    }

    // ---------------------------------------------------------------- local now and ranges

    @JvmStatic
    fun formatNow(pattern: String): String = formatter(pattern).format(Date())

    /** Today minus days, with pattern. */
    @JvmStatic
    fun formatDaysAgo(days: Int, pattern: String): String = formatter(pattern).format(daysAgo(days).time)

    @JvmStatic
    fun formatThirtyDaysAgo(pattern: String): String = formatDaysAgo(30, pattern)

    /** Today minus days as "MM/dd/yyyy". */
    @JvmStatic
    fun daysAgoSlashDate(days: Int): String = formatDaysAgo(days, MDY)

    /** Today minus days as "yyyy-MM-dd". */
    @JvmStatic
    fun daysAgoIsoDate(days: Int): String = formatDaysAgo(days, ISO_DATE)

    /** The start of today minus days as "MM/dd/yyyy 00:00". */
    @JvmStatic
    fun daysAgoMdyStart(days: Int): String = formatDaysAgo(days, MDY) + " 00:00"

    @JvmStatic
    fun getTodayStartMdy(): String = daysAgoMdyStart(0)

    /** Now as "MM/dd/yyyy HH:mm". */
    @JvmStatic
    fun getNowMinuteString(): String = formatNow(MDY_HM)

    @JvmStatic
    fun formatDateMdyHm(date: Date): String = formatter(MDY_HM).format(date)

    /** The date of millis as "MM/dd/yyyy"; callers add the time of day themselves. */
    @JvmStatic
    fun formatMdy(millis: Long): String = formatter(MDY).format(Date(millis))

    /** Today as "yyyy-MM-dd". */
    @JvmStatic
    fun getTodayDate(): String = formatNow(ISO_DATE)

    @get:JvmName("todayDateValue")
    val todayDate: String
        get() = getTodayDate()

    @JvmStatic
    fun getTodayDateString(): String = getTodayDate()

    /** Now as local "yyyy-MM-dd HH:mm:ss". */
    val currentLocalDateTime: String
        get() = formatNow(SERVER)

    @JvmStatic
    fun minusDays(date: Date, days: Int): Date {
        return Calendar.getInstance().apply {
            time = date
            add(Calendar.DAY_OF_YEAR, -days)
        }.time
    }

    /** Monday 00:00:00 of this week. */
    @get:JvmName("startOfWeekValue")
    val startOfWeek: Date
        get() = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.MONDAY
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

    @JvmStatic
    fun getStartOfWeek(): Date = startOfWeek

    /** Sunday 23:59:59 of this week. */
    val endOfWeek: Date
        get() = Calendar.getInstance().apply {
            time = startOfWeek
            add(Calendar.DAY_OF_YEAR, 6)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
        }.time

    @JvmStatic
    fun endOfWeek(): Date = endOfWeek

    // ---------------------------------------------------------------- local parsing and checks

    /** A local "MM/dd/yyyy HH:mm:ss"; now when unreadable. */
    @JvmStatic
    fun parseMdyDateTime(local: String): Date = parseLocal(local) ?: Date()

    /** A local "MM/dd/yyyy HH:mm" in epoch millis; 0 when unreadable. */
    @JvmStatic
    fun parseMinuteTimestamp(local: String): Long = parseLocal(local)?.time ?: 0L

    /** A local date-time in epoch seconds; 0 when unreadable. */
    @JvmStatic
    fun parseToSeconds(local: String?): Long = (parseLocal(local)?.time ?: 0L) / 1000

    @JvmStatic
    fun toTimestamp(local: String?): Long = parseToSeconds(local)

    /** True when the local end time lies before the local start time. */
    @JvmStatic
    fun isEndBeforeStart(start: String, end: String): Boolean {
        val startDate = parseLocal(start) ?: return false
        val endDate = parseLocal(end) ?: return false
        return endDate.before(startDate)
    }

    /** True when the local range is longer than maxDays days. */
    @JvmStatic
    fun exceedsDays(start: String, end: String, maxDays: Int): Boolean {
        val startDate = parseLocal(start) ?: return false
        val endDate = parseLocal(end) ?: return false
        return endDate.time - startDate.time > maxDays * DAY_MILLIS
    }

    /** Whole days from start to end, both read with pattern; 0 when unreadable. */
    @JvmStatic
    fun daysBetween(start: String, end: String, pattern: String): Int {
        val format = formatter(pattern, UTC)
        val startDate = format.parse(start, ParsePosition(0)) ?: return 0
        val endDate = format.parse(end, ParsePosition(0)) ?: return 0
        return ((endDate.time - startDate.time) / DAY_MILLIS).toInt()
    }

    /** True when now lies between the local "yyyy-MM-dd HH:mm:ss" bounds. */
    @JvmStatic
    fun isNowBetween(start: String, end: String): Boolean {
        val startDate = parseLocal(start) ?: return false
        val endDate = parseLocal(end) ?: return false
        val now = Date()
        return !now.before(startDate) && !now.after(endDate)
    }

    // ---------------------------------------------------------------- times of day and instants

    /** "HH:mm" as shown: unchanged on a 24-hour clock, else "hh:mm AM". */
    @JvmStatic
    fun formatTimeDisplay(time: String): String {
        if (is24HourFormat()) return time
        val date = parse(time, listOf("HH:mm"), TimeZone.getDefault()) ?: return time
        return formatter("hh:mm a").format(date)
    }

    @JvmStatic
    fun formatTime(time: String): String = formatTimeDisplay(time)

    /** A UTC time in local time with pattern; null when unreadable. */
    @JvmStatic
    fun formatTime(utc: String, pattern: String): String? = parseUtc(utc)?.let { formatter(pattern).format(it) }

    /** Epoch millis as local "MM/dd/yyyy HH:mm:ss". */
    @JvmStatic
    fun formatTime(millis: Long): String = formatter(MDY_HMS).format(Date(millis))

    @JvmStatic
    fun formatMdyHmsMillis(millis: Long): String = formatter(MDY_HMS).format(Date(millis))

    /** Epoch millis as local "MM/dd/yyyy HH:mm". */
    @JvmStatic
    fun formatLocalMdy(millis: Long): String = formatter(MDY_HM).format(Date(millis))

    /** Epoch millis relative to now ("5 minutes ago"), worded by the system. */
    @JvmStatic
    fun formatRelativeTime(millis: Long): String {
        return android.text.format.DateUtils.getRelativeTimeSpanString(millis).toString()
    }

    @JvmStatic
    fun formatTimeAgo(context: Context, millis: Long): String = formatRelativeTime(millis)

    // ---------------------------------------------------------------- durations (seconds)

    /** A duration in seconds as "[h:]mm:ss". */
    @JvmStatic
    fun formatDurationLocalized(context: Context, seconds: Long): String {
        return android.text.format.DateUtils.formatElapsedTime(seconds)
    }

    @JvmStatic
    fun formatDurationShort(context: Context, seconds: Long): String {
        return android.text.format.DateUtils.formatElapsedTime(seconds)
    }

    /** A duration in milliseconds as "[h:]mm:ss". */
    @JvmStatic
    fun formatElapsed(context: Context, millis: Long): String {
        return android.text.format.DateUtils.formatElapsedTime(millis / 1000)
    }

    /** Whole days of a duration in seconds. */
    @JvmStatic
    fun formatDays(seconds: Number): String = (seconds.toLong() / 86400).toString()

    /** Hours left over after the whole days. */
    @JvmStatic
    fun formatHourOfDay(seconds: Number): String = (seconds.toLong() % 86400 / 3600).toString()

    /** Minutes left over after the whole hours. */
    @JvmStatic
    fun formatMinuteOfDay(seconds: Number): String = (seconds.toLong() % 3600 / 60).toString()

    /** Whole hours of a duration in seconds. */
    @JvmStatic
    fun formatHours(seconds: Number): String = (seconds.toLong() / 3600).toString()

    @JvmStatic
    fun formatHoursNoPad(seconds: Number): String = formatHours(seconds)

    @JvmStatic
    fun formatTotalHours(seconds: Number): String = formatHours(seconds)

    /** Minutes left over after the whole hours. */
    @JvmStatic
    fun formatMinutes(seconds: Number): String = (seconds.toLong() % 3600 / 60).toString()

    @JvmStatic
    fun formatMinutesNoPad(seconds: Number): String = formatMinutes(seconds)

    @JvmStatic
    fun formatMinuteOfHour(seconds: Number): String = formatMinutes(seconds)

    @JvmStatic
    fun formatMinutesInt(seconds: Number): String = formatMinutes(seconds)

    /** Seconds left over after the whole minutes. */
    @JvmStatic
    fun formatSeconds(seconds: Number): String = (seconds.toLong() % 60).toString()
}

/** Now with pattern, as DateUtils.formatNow. */
fun formatNow(pattern: String): String = DateUtils.formatNow(pattern)

/** Thirty days ago with pattern, as DateUtils.formatThirtyDaysAgo. */
fun formatThirtyDaysAgo(pattern: String): String = DateUtils.formatThirtyDaysAgo(pattern)

/** This local date-time as the server's UTC string, as DateUtils.toUtcString. */
@JvmName("toUtcStringOf")
fun String.toUtcString(): String = DateUtils.toUtcString(this)

fun toUtcString(local: String): String = DateUtils.toUtcString(local)

fun formatDateMdyHm(date: Date): String = DateUtils.formatDateMdyHm(date)
