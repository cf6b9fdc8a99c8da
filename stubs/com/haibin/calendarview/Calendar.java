// Stands in for haibin CalendarView's Calendar (com.haibin.calendarview), which no registry serves: the day model
// ("b") with the plain getters and setters that some of the app's screens use.
package com.haibin.calendarview;

public class Calendar extends b {
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }
}
