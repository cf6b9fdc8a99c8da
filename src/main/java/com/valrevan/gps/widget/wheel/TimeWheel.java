package com.valrevan.gps.widget.wheel;

import android.content.Context;
import android.view.View;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.valrevan.gps.R;
import com.valrevan.gps.widget.wheel.adapters.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Locale;

/**
 * Drives the year, month and day wheels found in view (ids year, month, day) within the range of
 * config's mMinCalendar..mMaxCalendar, starting at mCurrentCalendar. Months and days offered follow
 * the selected year and month; config.cyclic lets the month and day wheels wrap around.
 */
public class TimeWheel {

    private final Context context;
    private final PickerConfig config;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;

    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int monthStart;
    private int dayStart;

    public TimeWheel(View view, PickerConfig config) {
        this.context = view.getContext();
        this.config = config;
        this.year = view.findViewById(R.id.year);
        this.month = view.findViewById(R.id.month);
        this.day = view.findViewById(R.id.day);
        initWheels();
    }

    private void initWheels() {
        WheelCalendar min = config.mMinCalendar;
        WheelCalendar max = config.mMaxCalendar;
        // The starting date is kept inside the range.
        long startMillis = Math.max(min.millis, Math.min(config.mCurrentCalendar.millis, max.millis));
        WheelCalendar start = new WheelCalendar(startMillis);
        selectedYear = start.year;
        selectedMonth = start.month;
        selectedDay = start.day;

        month.setCyclic(config.cyclic);
        day.setCyclic(config.cyclic);
        year.setViewAdapter(createAdapter(min.year, max.year, "%d"));
        year.setCurrentItem(selectedYear - min.year);
        year.addChangingListener((wheel, oldValue, newValue) -> {
            selectedYear = config.mMinCalendar.year + newValue;
            updateMonths();
        });
        month.addChangingListener((wheel, oldValue, newValue) -> {
            selectedMonth = monthStart + newValue;
            updateDays();
        });
        day.addChangingListener((wheel, oldValue, newValue) -> selectedDay = dayStart + newValue);
        updateMonths();
    }

    /** Offers the months of the selected year that lie in the range, keeping the month if it can. */
    private void updateMonths() {
        WheelCalendar min = config.mMinCalendar;
        WheelCalendar max = config.mMaxCalendar;
        monthStart = selectedYear == min.year ? min.month : 1;
        int monthEnd = selectedYear == max.year ? max.month : 12;
        selectedMonth = Math.max(monthStart, Math.min(selectedMonth, monthEnd));
        month.setViewAdapter(createAdapter(monthStart, monthEnd, "%02d"));
        month.setCurrentItem(selectedMonth - monthStart);
        updateDays();
    }

    /** Offers the days of the selected month that lie in the range, keeping the day if it can. */
    private void updateDays() {
        WheelCalendar min = config.mMinCalendar;
        WheelCalendar max = config.mMaxCalendar;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(selectedYear, selectedMonth - 1, 1);
        dayStart = selectedYear == min.year && selectedMonth == min.month ? min.day : 1;
        int dayEnd = selectedYear == max.year && selectedMonth == max.month
                ? max.day : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        selectedDay = Math.max(dayStart, Math.min(selectedDay, dayEnd));
        day.setViewAdapter(createAdapter(dayStart, dayEnd, "%02d"));
        day.setCurrentItem(selectedDay - dayStart);
    }

    private NumericWheelAdapter createAdapter(int minValue, int maxValue, String format) {
        NumericWheelAdapter adapter = new NumericWheelAdapter(context, minValue, maxValue, format);
        adapter.setItemResource(R.layout.i4);
        adapter.setItemTextResource(R.id.bm);
        return adapter;
    }

    /** The selected date as "MM/dd/yyyy", the form the pickers' callers convert from. */
    public String getDate() {
        return String.format(Locale.US, "%02d/%02d/%04d", selectedMonth, selectedDay, selectedYear);
    }
}
