// Stands in for the R8-renamed utilcode class f0; hands on to TimeUtils.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public final class f0 {

    private f0() {
    }

    public static String b(DateFormat format) {
        return TimeUtils.getNowString(format);
    }

    public static SimpleDateFormat c(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }

    public static String d(long millis, long timeSpan, int unit) {
        return TimeUtils.getString(millis, timeSpan, unit);
    }

    public static String e(long millis, DateFormat format, long timeSpan, int unit) {
        return TimeUtils.getString(millis, format, timeSpan, unit);
    }

    public static String f(String date, DateFormat format, long timeSpan, int unit) {
        return TimeUtils.getString(date, format, timeSpan, unit);
    }

    public static long g(String time1, String time2, int unit) {
        return TimeUtils.getTimeSpan(time1, time2, unit);
    }

    public static int i(String time, int field) {
        return TimeUtils.getValueByCalendarField(time, field);
    }

    public static int j(String time, DateFormat format, int field) {
        return TimeUtils.getValueByCalendarField(time, format, field);
    }
}
