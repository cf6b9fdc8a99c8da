/*
 * One day of sleep totals, turned into a calendar-view date that is marked with its data.
 * getCalendar turns the UTC time into a local date, and getSchemeCalendar attaches this whole
 * object as JSON to that date. The three double getters give each part as a percentage of
 * totalTime.
 */
package com.valrevan.gps.bean.data;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SleepTimeDate {

    public long totalTime;
    public long daySleepTime;
    public long calmness;
    public long nightSleepTime;
    public String time;


    /**
     * Same conversion as in ActiveTime: parse yyyy-MM-dd HH:mm:ss as UTC and reformat in the
     * device zone. Empty input or a parse failure gives an empty string.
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
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        String utcDate = fromUtc1(time);

        try {
            // Only the leading date is parsed. An empty string throws, gets logged, and the
            // returned calendar has no year, month or day set here.
            Date date = format.parse(utcDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int year = c.get(Calendar.YEAR);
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

    public com.haibin.calendarview.Calendar getSchemeCalendar() {
        com.haibin.calendarview.Calendar calendar = getCalendar();
        // The JSON holds this object's fields, so it carries the raw totals and time string, not
        // the percentages the getters return.
        calendar.setScheme(GsonUtils.toJson(this));
        return calendar;
    }

    /**
     * Returns a percentage, not the raw field: daySleepTime 120 of totalTime 480 gives 25.0.
     * Results are not capped, and totalTime 0 gives Infinity, or NaN when the part is also 0.
     */
    public double getDaySleepTime() {
        return daySleepTime * 100.0 / totalTime;
    }

    public double getCalmness() {
        return calmness * 100.0 / totalTime;
    }

    public double getNightSleepTime() {
        return nightSleepTime * 100.0 / totalTime;
    }
}
