/*
 * Draws each day cell of a month calendar: a light ring around every day of the shown month, a
 * dark dot plus ring for the selected day, and the day number. The constructor sets up the paints
 * and two bounds that onDrawText reads: minDate holds today's date and maxDate the current
 * device's activation date. Days later than minDate or earlier than maxDate get a gray number, and
 * all others use the base class's mCurDayTextPaint. onDrawText calls onDrawScheme itself for days
 * without a scheme, so every day of the month gets its ring.
 */
package com.valrevan.gps.module.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.MonthView;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.persistence.AppSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 心情统计-日历视图
 */
public class EmotionMonthView extends MonthView {

    /**
     * Set once in the constructor to today's year, 1-based month and day; any day after it is
     * drawn in gray.
     */
    public final com.haibin.calendarview.Calendar minDate = new com.haibin.calendarview.Calendar();
    /**
     * Set to the activation date, or to today when no device is current; if parsing throws, it
     * keeps its default fields.
     */
    public final com.haibin.calendarview.Calendar maxDate = new com.haibin.calendarview.Calendar();
    public final Paint textPaint = new Paint();
    public final Paint schemePaint = new Paint();
    public final Paint selectedPaint = new Paint();
    /**
     * Both radii are converted from dp once; a 15 dp arc radius gives a ring 30 dp across, stroked
     * 4 dp wide by schemePaint.
     */
    public final int dotRadius;
    public final int arcRadius;

    public EmotionMonthView(Context context) {
        super(context);

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.STROKE);
        schemePaint.setStrokeWidth(SizeUtils.dp2px(4f));
        schemePaint.setColor(0xFFF5F5FA);


        selectedPaint.setColor(0xFF203B71);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(0xFFAAAAB1);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(SizeUtils.sp2px(14));

        dotRadius = SizeUtils.dp2px(3f);
        arcRadius = SizeUtils.dp2px(15f);

        // Calendar.MONTH is zero-based, hence the +1 to match the calendar library's 1-based
        // months.
        Calendar calendar = Calendar.getInstance();
        minDate.setYear(calendar.get(Calendar.YEAR));
        minDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        minDate.setDay(calendar.get(Calendar.DATE));
        try {
            //设备激活日期
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Device device = AppSession.Companion.getCurrentDevice();
            // Without a current device, calendar still holds the current time, so maxDate ends up
            // equal to minDate.
            if (device != null) {
                calendar.setTime(sdf.parse(device.getActiveTime()));
            }
            maxDate.setYear(calendar.get(Calendar.YEAR));
            maxDate.setMonth(calendar.get(Calendar.MONTH) + 1);
            maxDate.setDay(calendar.get(Calendar.DATE));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        if (calendar.isCurrentMonth()) {
            int cx = x + mItemWidth / 2;
            int cy = y + mItemHeight / 2;
            RectF rectF = new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
            canvas.drawArc(rectF, 0, 360, false, schemePaint);
            if (minDate.compareTo(calendar) >= 0) {
                //不晚于今天的日期
                StringUtils.isEmpty(calendar.getScheme());
            }

        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        //绘制原点和圆环
        int cx = x + mItemWidth / 2;
        // The dot's center is one radius above the cell's bottom, so its lowest point touches the
        // bottom edge below the centered ring.
        int cy = y + mItemHeight - dotRadius;
        canvas.drawCircle(cx, cy, dotRadius, selectedPaint);

        cy = y + mItemHeight / 2;
        RectF rectF = new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        canvas.drawArc(rectF, 0, 360, false, schemePaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        if (calendar.isCurrentMonth()) {
            if (!hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            // A day after today makes minDate.compareTo negative and a day before activation makes
            // maxDate.compareTo positive; either one selects the gray paint.
            if (minDate.compareTo(calendar) < 0 || maxDate.compareTo(calendar) > 0) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, textPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurDayTextPaint);
            }
        }
    }

}
