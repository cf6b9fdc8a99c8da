// Stands in for haibin CalendarView's WeekView (com.haibin.calendarview), which no registry serves: a one-week page.
// Hooks under the shrunk names the app overrides: g = draw the selected day (true skips the scheme), f = draw the
// day's scheme, h = draw the day's text. The defaults draw a filled circle, a dot and the day number.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean drewSelected = isSelected && g(canvas, calendar, x, hasScheme);
        if (hasScheme && !drewSelected) f(canvas, calendar, x);
        h(canvas, calendar, x, hasScheme, isSelected);
    }

    protected boolean g(Canvas canvas, b calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
        return true;
    }

    protected void f(Canvas canvas, b calendar, int x) {
        if (calendar.schemeColor != 0) mSchemePaint.setColor(calendar.schemeColor);
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 8f, mItemHeight / 16f, mSchemePaint);
    }

    protected void h(Canvas canvas, b calendar, int x, boolean hasScheme, boolean isSelected) {
        Paint paint = isSelected ? mSelectTextPaint
                : calendar.o() ? mCurDayTextPaint
                : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.d()), x + mItemWidth / 2f, mTextBaseLine, paint);
    }
}
