// Stands in for haibin's CalendarView (com.haibin.calendarview), which no registry serves: a month page (or, in
// week mode, a one-week strip), weeks starting on Monday, limited to a date range, paged by swiping or by the
// calls below, with days marked from a scheme map. Taps select a day (or, with a range listener, the start and then
// the end of a range) and call the registered listeners.
//
// The page view comes from the layout attributes month_view / week_view (a class name), read by name; the week strip
// is used when calendar_show_mode says "only_week_view", or, without that attribute, when a week-change listener is
// registered. Without them the plain MonthView / WeekView draw the page.
//
// Listeners: OnCalendarSelectListener (onCalendarSelect = a day was selected, onCalendarOutOfRange = a day outside
// the range was tapped), OnWeekChangeListener (onWeekChange = another week is shown), OnCalendarRangeSelectListener
// (onCalendarRangeSelect = range start or end chosen, onCalendarSelectOutOfRange = a day outside the range was
// tapped, onSelectOutOfRange = a chosen range too large: never here, as no caller limits its size).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    boolean vertical;
    int itemHeight;
    int selectedThemeColor = 0xFF3884FF;
    int selectedTextColor = 0xFFFFFFFF;

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private int minKey = 19710101;
    private int maxKey = 20551231;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private OnCalendarSelectListener selectListener;
    private OnWeekChangeListener weekListener;
    private OnCalendarRangeSelectListener rangeListener;
    private Boolean weekModeAttr;
    private String monthViewClass;
    private String weekViewClass;
    private BaseView page;
    /** First shown day: the 1st of the shown month, or the Monday of the shown week. */
    private final java.util.Calendar shown = java.util.Calendar.getInstance();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) (56 * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            for (int k = 0; k < attrs.getAttributeCount(); k++) {
                String name = attrs.getAttributeName(k);
                String value = attrs.getAttributeValue(k);
                if ("month_view".equals(name)) monthViewClass = value;
                else if ("week_view".equals(name)) weekViewClass = value;
                else if ("calendar_show_mode".equals(name) && value != null) weekModeAttr = value.startsWith("only_week");
            }
        }
        setShown(getCurYear(), getCurMonth(), getCurDay());
        rebuildPage();
    }

    // ---- state read by the page views ---------------------------------------------------------

    boolean isWeekMode() {
        if (weekModeAttr != null) return weekModeAttr;
        // The library never switches to the week strip because a week-change listener is set;
        // there the mode comes from calendar_show_mode and the enclosing CalendarLayout.
        return weekListener != null || (weekViewClass != null && monthViewClass == null);
    }

    boolean isSelected(Calendar day) {
        if (rangeListener != null) {
            if (rangeStart == null) return false;
            if (rangeEnd == null) return day.equals(rangeStart);
            return day.compareTo(rangeStart) >= 0 && day.compareTo(rangeEnd) <= 0;
        }
        return day.equals(selected);
    }

    // ---- public calls -------------------------------------------------------------------------

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minKey = minYear * 10000 + minMonth * 100 + minDay;
        maxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
        int first = key(shown);
        if (first > maxKey) showDate(maxYear, maxMonth, maxDay);
        else if (lastShownKey() < minKey) showDate(minYear, minMonth, minDay);
        else refresh();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        if (schemeDates != null) schemes.putAll(schemeDates);
        refresh();
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = day(year, month, day);
        if (!inRange(target)) return;
        showDate(year, month, day);
        if (rangeListener == null) select(dayOnPage(target), false);
    }

    public void scrollToPre() {
        page(-1);
    }

    public void scrollToNext() {
        page(1);
    }

    /** Shows the month (or week) of today. */
    public void scrollToCurrent() {
        showDate(getCurYear(), getCurMonth(), getCurDay());
    }

    /** Colours of the selected day: its mark, its number, and its second line (not shown here). */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        this.selectedThemeColor = selectedThemeColor;
        this.selectedTextColor = selectedTextColor;
        if (page != null) {
            page.initPaint();
            page.invalidate();
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        boolean was = isWeekMode();
        weekListener = listener;
        if (was != isWeekMode()) switchMode();
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
        refresh();
    }

    // ---- paging and selection -----------------------------------------------------------------

    void page(int direction) {
        java.util.Calendar next = (java.util.Calendar) shown.clone();
        if (isWeekMode()) {
            next.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
            java.util.Calendar last = (java.util.Calendar) next.clone();
            last.add(java.util.Calendar.DAY_OF_MONTH, 6);
            if (key(last) < minKey || key(next) > maxKey) return;
            shown.setTimeInMillis(next.getTimeInMillis());
            refresh();
            notifyWeekChange();
        } else {
            next.add(java.util.Calendar.MONTH, direction);
            int firstKey = key(next);
            int lastKey = firstKey + next.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) - 1;
            if (lastKey < minKey || firstKey > maxKey) return;
            shown.setTimeInMillis(next.getTimeInMillis());
            refresh();
            if (rangeListener == null) {
                int wanted = selected != null ? selected.getDay() : 1;
                int d = Math.min(wanted, next.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
                int y = next.get(java.util.Calendar.YEAR);
                int m = next.get(java.util.Calendar.MONTH) + 1;
                int k = y * 10000 + m * 100 + d;
                if (k < minKey) d = minKey % 100;
                if (k > maxKey) d = maxKey % 100;
                select(dayOnPage(day(y, m, d)), false);
            }
        }
    }

    void onCellClick(Calendar day) {
        if (!inRange(day)) {
            if (rangeListener != null) {
                rangeListener.onCalendarSelectOutOfRange(day);
            }
            if (selectListener != null) selectListener.onCalendarOutOfRange(day);
            return;
        }
        if (rangeListener != null) {
            boolean isEnd = rangeStart != null && rangeEnd == null && day.compareTo(rangeStart) >= 0;
            if (isEnd) {
                rangeEnd = day;
            } else {
                rangeStart = day;
                rangeEnd = null;
            }
            refresh();
            rangeListener.onCalendarRangeSelect(day, isEnd);
            return;
        }
        if (!isWeekMode() && !day.isCurrentMonth()) showDate(day.getYear(), day.getMonth(), day.getDay());
        select(dayOnPage(day), true);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        if (page != null) page.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    private void showDate(int year, int month, int day) {
        int before = key(shown);
        setShown(year, month, day);
        refresh();
        if (isWeekMode() && before != key(shown)) notifyWeekChange();
    }

    /** Moves the page to the month, or the Monday-to-Sunday week, holding the date. */
    private void setShown(int year, int month, int day) {
        shown.clear();
        if (isWeekMode()) {
            shown.set(year, month - 1, day);
            // Weeks always start on Monday here: Monday gives back 0 and Sunday gives 6. The
            // library starts weeks on Sunday unless its week_start_with attribute says otherwise.
            int back = (shown.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
            shown.add(java.util.Calendar.DAY_OF_MONTH, -back);
        } else {
            shown.set(year, month - 1, 1);
        }
    }

    private void switchMode() {
        if (selected != null) setShown(selected.getYear(), selected.getMonth(), selected.getDay());
        else setShown(getCurYear(), getCurMonth(), getCurDay());
        rebuildPage();
    }

    private void notifyWeekChange() {
        if (page == null) return;
        List<Calendar> week = new ArrayList<>(page.cells);
        if (weekListener != null) weekListener.onWeekChange(week);
    }

    // ---- building the page --------------------------------------------------------------------

    private void rebuildPage() {
        boolean week = isWeekMode();
        String cls = week ? weekViewClass : monthViewClass;
        BaseView view = null;
        if (cls != null) {
            try {
                Constructor<?> c = Class.forName(cls).getConstructor(Context.class);
                Object o = c.newInstance(getContext());
                if (o instanceof BaseView) view = (BaseView) o;
            } catch (ReflectiveOperationException | RuntimeException ignored) {
                view = null;
            }
        }
        if (view == null) view = week ? new WeekView(getContext()) : new MonthView(getContext());
        removeAllViews();
        page = view;
        page.setup(this);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    private void refresh() {
        if (page == null) return;
        List<Calendar> days = new ArrayList<>();
        java.util.Calendar c = (java.util.Calendar) shown.clone();
        int count;
        int shownMonth = shown.get(java.util.Calendar.MONTH) + 1;
        boolean week = isWeekMode();
        if (week) {
            count = 7;
        } else {
            int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
            c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
            // Only the weeks the month touches are built, 4 to 6 rows; a 28-day month starting on
            // Monday gives lead 0 and 28 cells, while the library's default month view always
            // shows 6 weeks.
            count = (lead + shown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        }
        for (int k = 0; k < count; k++) {
            Calendar d = day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                    c.get(java.util.Calendar.DAY_OF_MONTH));
            d.currentMonth = week || d.month == shownMonth;
            days.add(d);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        page.setCells(days);
    }

    private Calendar day(int year, int month, int dayOfMonth) {
        Calendar d = new Calendar();
        d.year = year;
        d.month = month;
        d.day = dayOfMonth;
        d.currentDay = year == getCurYear() && month == getCurMonth() && dayOfMonth == getCurDay();
        d.currentMonth = true;
        Calendar scheme = schemes.get(d.toString());
        if (scheme != null) {
            d.scheme = scheme.scheme;
            d.schemeColor = scheme.schemeColor;
        }
        return d;
    }

    /** The page's own cell for a day, when shown, so listeners get the day as drawn. */
    private Calendar dayOnPage(Calendar day) {
        if (page != null) {
            for (Calendar c : page.cells) {
                if (c.equals(day)) return c;
            }
        }
        return day;
    }

    private boolean inRange(Calendar day) {
        int k = day.key();
        return k >= minKey && k <= maxKey;
    }

    private int lastShownKey() {
        java.util.Calendar last = (java.util.Calendar) shown.clone();
        if (isWeekMode()) last.add(java.util.Calendar.DAY_OF_MONTH, 6);
        else last.set(java.util.Calendar.DAY_OF_MONTH, last.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        return key(last);
    }

    private static int key(java.util.Calendar c) {
        return c.get(java.util.Calendar.YEAR) * 10000 + (c.get(java.util.Calendar.MONTH) + 1) * 100
                + c.get(java.util.Calendar.DAY_OF_MONTH);
    }
}
