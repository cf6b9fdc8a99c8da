/*
 * Draws one week row of sleep rings: each day gets a grey track ring. When a day's scheme holds
 * SleepTimeDate JSON, night, daytime and calmness arcs are laid end to end clockwise from twelve
 * o'clock. The ring and dot radii stay zero until onPreviewHook derives them from the cell size.
 * The selected day adds a filled dot of the ring's radius beneath the same arcs. Day numbers are
 * faded after today (startDate) or before the date parsed from device.getActiveTime() (endDate),
 * and onDrawText draws the ring for days without a scheme.
 */
package com.valrevan.gps.module.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.WeekView;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.data.SleepTimeDate;
import com.valrevan.gps.persistence.AppSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SleepWeekView extends WeekView {
    /**
     * 计算出来的圆环半径
     */
    public int ringRadius;

    /**
     * 计算出来的圆点半径
     */
    public int dotRadius;

    /**
     * The constructor sets startDate to today and endDate to the parsed active date, or to today
     * when there is no current device. Only onDrawText compares days against them, so the arcs
     * here are not limited to days up to today.
     */
    public final com.haibin.calendarview.Calendar startDate = new com.haibin.calendarview.Calendar();
    public final com.haibin.calendarview.Calendar endDate = new com.haibin.calendarview.Calendar();
    /**
     * 画月份文字用的
     */
    public final Paint textPaint = new Paint();

    /**
     * 夜深画笔
     */
    public final Paint nightPaint = new Paint();
    /**
     * 白日画笔
     */
    public final Paint daySleepPaint = new Paint();

    /**
     * 宁静画笔
     */
    public final Paint calmnessPaint = new Paint();

    /**
     * 画圆环
     */
    public final Paint ringPaint = new Paint();

    /**
     * 画圆点
     */
    public final Paint dotPaint = new Paint();

    public SleepWeekView(Context context) {
        super(context);

        nightPaint.setAntiAlias(true);
        nightPaint.setStyle(Paint.Style.STROKE);
        nightPaint.setStrokeWidth(dipToPx(context, 4));
        nightPaint.setColor(0xFF595FE8);
        nightPaint.setStrokeCap(Paint.Cap.ROUND);

        daySleepPaint.setAntiAlias(true);
        daySleepPaint.setStyle(Paint.Style.STROKE);
        daySleepPaint.setStrokeWidth(dipToPx(context, 4));
        daySleepPaint.setColor(0xFFFACA56);
        daySleepPaint.setStrokeCap(Paint.Cap.ROUND);

        calmnessPaint.setAntiAlias(true);
        calmnessPaint.setStyle(Paint.Style.STROKE);
        calmnessPaint.setStrokeWidth(dipToPx(context, 4));
        calmnessPaint.setColor(0xFF2DBEFC);
        calmnessPaint.setStrokeCap(Paint.Cap.ROUND);

        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dipToPx(context, 4));
        ringPaint.setColor(0xFFF5F5FA);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xFF3BBA8A);

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFFF5F5FA);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(SizeUtils.dp2px(14));

        // Calendar.MONTH is zero-based, hence the + 1 for the library Calendar's months 1 to 12.
        Calendar calendar = Calendar.getInstance();
        startDate.setYear(calendar.get(Calendar.YEAR));
        startDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        startDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));

        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Device device = AppSession.Companion.getCurrentDevice();
            // If parsing throws, the catch logs the message and endDate keeps a new library
            // Calendar's values.
            if (device != null)
                calendar.setTime(df.parse(device.getActiveTime()));
            endDate.setYear(calendar.get(Calendar.YEAR));
            endDate.setMonth(calendar.get(Calendar.MONTH) + 1);
            endDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Adds 0.5 before truncating, so 4 dp at density 3.0 gives 12 + 0.5 = 12.5, which becomes 12.
     */
    private static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + .5f);
    }

    /**
     * Gives the degrees of sweep for a percentage, truncated: 25 gives 90.
     */
    private static int percentToAngle(double percent) {
        return (int) (percent * 3.6);
    }

    @Override
    public void onPreviewHook() {
        // The integer division comes first: a 90 px cell gives 90 / 11 = 8, times 4 = 32 px for
        // both ring and dot.
        ringRadius = dotRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
    }

    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x) {
        int centerX = x + mItemWidth / 2;
        // The week is one row, so centerY has no row offset added.
        int centerY = mItemHeight / 2;
        int radius = this.ringRadius;

        // 无进度的环
        RectF rect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        String target = calendar.getScheme();
        // If StringUtils.isEmpty(target) holds, or the conversion below yields null, only the grey track is
        // drawn.
        if (StringUtils.isEmpty(target)) return;
        // Example: night 50, day 0 and calmness 25 give a night arc from -90 over 180 degrees and
        // an empty daytime arc at 90. The calmness arc then runs from 90 over 90 degrees, ending
        // at 180, which is nine o'clock.
        SleepTimeDate date = GsonUtils.fromJson(target, SleepTimeDate.class);
        if (date != null) {
            int nightAngle = percentToAngle(date.getNightSleepTime());
            canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), -90, nightAngle, false, nightPaint);
            int daySleepAngle = percentToAngle(date.getDaySleepTime());
            canvas.drawArc(rect, nightAngle - 90, daySleepAngle, false, daySleepPaint);
            int calmnessAngle = percentToAngle(date.getCalmness());
            canvas.drawArc(rect, nightAngle + daySleepAngle - 90, calmnessAngle, false, calmnessPaint);
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme) {
        int centerX = x + mItemWidth / 2;
        int centerY = mItemHeight / 2;
        // The dot is painted first with the ring's radius, so the track and arcs stroke over its
        // rim.
        canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);

        int radius = this.ringRadius;

        // 无进度的环
        RectF rect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(rect, 0, 360, false, ringPaint);

        String target = calendar.getScheme();
        // With no scheme, the selected cell shows only the dot and the track. Both paths return
        // false.
        if (StringUtils.isEmpty(target)) return false;
        SleepTimeDate date = GsonUtils.fromJson(target, SleepTimeDate.class);
        if (date != null) {
            int nightAngle = percentToAngle(date.getNightSleepTime());
            canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), -90, nightAngle, false, nightPaint);
            int daySleepAngle = percentToAngle(date.getDaySleepTime());
            canvas.drawArc(rect, nightAngle - 90, daySleepAngle, false, daySleepPaint);
            int calmnessAngle = percentToAngle(date.getCalmness());
            canvas.drawArc(rect, nightAngle + daySleepAngle - 90, calmnessAngle, false, calmnessPaint);
        }
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        //基线中间点的y轴计算公式
        float baselineY = mTextBaseLine;

        // Days with a scheme use the library's current-day, scheme or other-month paint, depending
        // on the day's state.
        if (hasScheme)
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        else {
            // Days without a scheme that fall after today or before endDate use the faint
            // textPaint, which shares the track's colour.
            if (startDate.compareTo(calendar) < 0 || endDate.compareTo(calendar) > 0)
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, textPaint);
            else
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
        // Days without a scheme get their ring from this call, which draws it after the number.
        if (!hasScheme) onDrawScheme(canvas, calendar, x);
    }
}
