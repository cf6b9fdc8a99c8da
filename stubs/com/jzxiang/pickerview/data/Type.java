// Stands in for TimePickerDialog's Type (com.jzxiang.pickerview), which no registry serves: which wheels a picker shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month, day, hour and minute. */
    ALL,
    YEAR_MONTH_DAY
}
