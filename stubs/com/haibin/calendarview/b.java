// Stands in for the day model of haibin's CalendarView (com.haibin.calendarview.Calendar, shrunk to "b" in the
// app), which no registry serves: one date (month 1-12) with an optional scheme text and colour, and whether it is
// today and in the shown month. Shrunk names the app calls: I/A/u = set year/month/day, C = scheme colour,
// B = scheme text, g = scheme text, l/f/d = year/month/day, o = is today, p = is in the shown month,
// j = start of the day in milliseconds, k = day of week (0 = Sunday).
package com.haibin.calendarview;

public class b implements Comparable<b> {
    int year;
    int month;
    int day;
    String scheme;
    int schemeColor;
    boolean currentDay;
    boolean currentMonth;

    public void I(int year) {
        this.year = year;
    }

    public void A(int month) {
        this.month = month;
    }

    public void u(int day) {
        this.day = day;
    }

    public void C(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public void B(String scheme) {
        this.scheme = scheme;
    }

    public String g() {
        return scheme;
    }

    public int l() {
        return year;
    }

    public int f() {
        return month;
    }

    public int d() {
        return day;
    }

    public boolean o() {
        return currentDay;
    }

    public boolean p() {
        return currentMonth;
    }

    public long j() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    public int k() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    boolean hasScheme() {
        return schemeColor != 0 || (scheme != null && !scheme.isEmpty());
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public int compareTo(b other) {
        return other == null ? 1 : Integer.compare(key(), other.key());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b && ((b) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    /** yyyyMMdd, the key scheme maps use. */
    @Override
    public String toString() {
        return year + (month < 10 ? "0" + month : String.valueOf(month)) + (day < 10 ? "0" + day : String.valueOf(day));
    }
}
