// Stands in for TimePickerDialog's WheelCalendar (com.jzxiang.pickerview), which no registry serves: one moment split
// into the fields the wheels show (month 1-12).
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public class WheelCalendar {
    public final long millis;
    public final int year, month, day, hour, minute;

    public WheelCalendar(long millis) {
        this.millis = millis;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
    }
}
