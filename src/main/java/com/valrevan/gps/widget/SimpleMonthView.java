/*
 * Draws each day cell of the calendar library's month grid. The selected day gets a filled circle,
 * a day with a scheme gets an outlined circle, and the day number uses a paint picked from
 * selection, scheme, today, current month and whether the day lies past a cutoff late on today.
 * initPaint sets up the paints and onPreviewHook derives the circle radius from the cell size
 * before drawing. The draw callbacks then place everything from the cell's top-left x and y.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.MonthView;

import java.util.Calendar;

public class SimpleMonthView extends MonthView {

    private int mRadius;
    private Calendar mCalendar;
    protected Paint outDatePaint = new Paint();

    public SimpleMonthView(Context context) {
        super(context);
    }

    /**
     * Built once on first use and then reused, so the cutoff stays at 23:23:59 on the date of that
     * first call; hour, minute and second are overwritten, but milliseconds keep the value they
     * had when the instance was created.
     */
    private Calendar getCalendar() {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.HOUR_OF_DAY, 23);
            mCalendar.set(Calendar.MINUTE, 23);
            mCalendar.set(Calendar.SECOND, 59);
        }
        return mCalendar;
    }

    @Override
    public void initPaint() {
        super.initPaint();
        outDatePaint.setAntiAlias(true);
        outDatePaint.setTextAlign(Paint.Align.CENTER);
        outDatePaint.setColor(0xFF999999);
        outDatePaint.setFakeBoldText(true);
        outDatePaint.setTextSize(SizeUtils.dp2px(18f));

        mOtherMonthTextPaint.setColor(0xFF999999);
    }

    @Override
    public void onPreviewHook() {
        // Integer division runs first: a 100 by 80 cell gives 80 / 5 = 16, then 16 * 2 = 32 px
        // radius.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // Stroke style makes scheme days a ring, while the selected day is drawn with the filled
        // selected paint.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x,
                                  int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSchemePaint);
    }

    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme,
                           boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            // Today's paint wins over the scheme paint, and scheme days outside the current month
            // fall back to the gray other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            //calendar.isCurrentDay()当前天；calendar.isCurrentMonth()当前月
            if (calendar.isCurrentDay()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurDayTextPaint);
            } else if (calendar.getTimeInMillis() > getCalendar().getTimeInMillis()) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, outDatePaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }

    @Override
    public void onLoopStart(int x, int y) {

    }
}
