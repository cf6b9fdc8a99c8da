// Stands in for haibin CalendarView's VerticalCalendarView (com.haibin.calendarview), which no registry serves: the
// same calendar, paged by swiping up and down instead of sideways.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalCalendarView extends CalendarView {
    public VerticalCalendarView(Context context) {
        this(context, null);
    }

    public VerticalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        vertical = true;
    }
}
