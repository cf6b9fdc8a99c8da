/*
 * One day's activity entry. It converts the UTC time string to local time, turns that into a
 * calendar-view date, and attaches the capped progress percentage as that date's scheme text.
 * getSchemeCalendar chains getCalendar and getProgress.
 */
package com.valrevan.gps.bean.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ActiveTime {

    public String time;
    public long sportTime;
    public long targetTime;
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Parses the value as yyyy-MM-dd HH:mm:ss in UTC and formats it back in the device's zone,
     * keeping the same pattern. Empty input or a ParseException yields an empty string.
     */
    private String fromUtc1(String utcDate) {
        if (TextUtils.isEmpty(utcDate)) return "";
        DateFormat inputUTCFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            inputUTCFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date d1 = inputUTCFormat.parse(utcDate);
            //时区设置为当地时区
            inputUTCFormat.setTimeZone(TimeZone.getDefault());
            return inputUTCFormat.format(d1);
        } catch (ParseException e) {
            LogUtils.e(e.getMessage());
            return "";
        }
    }

    public com.haibin.calendarview.Calendar getCalendar() {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        String utcDate = fromUtc1(time);
        try {
            // Only the date part is parsed, because parse ignores trailing text. An empty string
            // throws, the error is logged, and year, month and day are not set. Converting to
            // local time first can move the day: 23:30 UTC lands on the next day in a zone at
            // UTC+1 or later.
            Date date = format.parse(utcDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int year = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so month index 0 becomes 1.
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(day);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return calendar;
    }

    public String getProgress() {
        // sportTime 45 of targetTime 60 gives "75.0", and 90 of 60 is capped to "100.0". With
        // targetTime 0 the value is Infinity, which is capped to 100. If sportTime is also 0 the
        // value is NaN, which fails the comparison and comes back as "NaN".
        double result = sportTime * 100.0 / targetTime;
        return String.valueOf(result > 100. ? 100. : result);
    }

    public com.haibin.calendarview.Calendar getSchemeCalendar() {
        com.haibin.calendarview.Calendar calendar = getCalendar();
        calendar.setScheme(getProgress());
        return calendar;
    }
}
