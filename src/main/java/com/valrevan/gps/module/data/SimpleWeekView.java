/*
 * Draws one week row of a calendar in which each day has a grey track ring. When the day's scheme
 * string holds a number, a blue arc sweeps that percentage clockwise from twelve o'clock. The
 * constructor builds the paints and fixes two date bounds, startDate as today and endDate as the
 * date parsed from device.getActiveTime(). onDrawText uses these bounds to fade day numbers
 * outside that range. The ring and dot radii stay zero until onPreviewHook sets them from the cell
 * size. onDrawText also calls onDrawScheme for days without a scheme, so those days still get a
 * track ring.
 */
package com.valrevan.gps.module.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.WeekView;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.persistence.AppSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SimpleWeekView extends WeekView {
    /**
     * 计算出来的圆环半径
     */
    public int ringRadius;

    /**
     * 计算出来的圆点半径
     */
    public int dotRadius;

    /**
     * startDate and endDate are filled in by the constructor and read only by onDrawText. There, a
     * day's number is drawn with the faint textPaint when the day lies after startDate or before
     * endDate.
     */
    public final com.haibin.calendarview.Calendar startDate = new com.haibin.calendarview.Calendar();
    public final com.haibin.calendarview.Calendar endDate = new com.haibin.calendarview.Calendar();

    /**
     *  有进度的画笔
     */
    public final Paint progressPaint = new Paint();
    /**
     * 没有进度的画笔
     */
    public final Paint trackPaint = new Paint();

    /**
     * 画月份文字用的
     */
    public final Paint textPaint = new Paint();

    /**
     * 画圆点
     */
    public final Paint dotPaint = new Paint();

    public SimpleWeekView(Context context) {
        super(context);

        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(dipToPx(context, 4));
        progressPaint.setColor(0xFF0165FE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(dipToPx(context, 4));
        trackPaint.setColor(0xFFF5F5FA);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xFF3BBA8A);

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xFFF5F5FA);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(SizeUtils.dp2px(14));

        Calendar calendar = Calendar.getInstance();
        startDate.setYear(calendar.get(Calendar.YEAR));
        // java.util.Calendar months run from 0 to 11, so one is added to store months 1 to 12 in
        // the library Calendar.
        startDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        startDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));

        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Device device = AppSession.Companion.getCurrentDevice();
            // With no current device, calendar still holds today, so endDate also becomes today.
            // If parsing throws, none of the endDate setters run and endDate keeps the values of a
            // new library Calendar, while startDate is already set.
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
     * Rounds dp to the nearest pixel by adding 0.5 before truncating: 4 dp at density 2.75 gives
     * 11.0 + 0.5 = 11.5, which becomes 11.
     */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + .5f);
    }

    /**
     * Maps a percentage to degrees of sweep and truncates the result: 50 gives 180, 33.3 gives 119
     * (from 119.88), and values above 100 give more than 360.
     */
    private static int percentToAngle(double percent) {
        return (int) (percent * 3.6);
    }

    @Override
    public void onPreviewHook() {
        // The integer division happens before the multiply: a 100 px short side gives 100 / 11 =
        // 9, then 9 * 4 = 36. The dot shares the ring's radius, so the selected dot fills the
        // ring.
        ringRadius = dotRadius = Math.min(mItemWidth, mItemHeight) / 11 * 4;
    }


    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme) {
        // The week is a single row, so centerY uses only the item height with no row offset. The
        // dot is drawn first, so the track and arc stroke over its rim.
        int centerX = x + mItemWidth / 2;
        int centerY = mItemHeight / 2;

        // 圆点
        canvas.drawCircle(centerX, centerY, dotRadius, dotPaint);


        // 没有进度的环
        RectF rect = new RectF(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        canvas.drawArc(rect, 0, 360, false, trackPaint);

        String target = calendar.getScheme();
        // The scheme is parsed as a decimal percentage: "75" gives 270 degrees, sweeping from -90
        // (twelve o'clock) to 180 (nine o'clock).
        if (!StringUtils.isEmpty(target)) {
            int angle = percentToAngle(Double.parseDouble(target));
            // 有进度的环
            canvas.drawArc(rect, -90, angle, false, progressPaint);
        }
        return false;
    }

    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x) {
        int centerX = x + mItemWidth / 2;
        int centerY = mItemHeight / 2;
        // 绘制环
        RectF rect = new RectF(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
        // Draws the same track and arc as the selected cell, but without the dot. An empty scheme
        // leaves only the track.
        canvas.drawArc(rect, 0, 360, false, trackPaint);

        String target = calendar.getScheme();
        if (!StringUtils.isEmpty(target)) {
            int angle = percentToAngle(Double.parseDouble(target));
            // 绘制环
            canvas.drawArc(rect, -90, angle, false, progressPaint);
        }
    }

    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        //基线中间点的y轴计算公式
        float baselineY = mTextBaseLine;

        // Days with a scheme use the library's paints: the current-day paint for today, the scheme
        // paint inside the shown month, and the other-month paint otherwise.
        if (hasScheme)
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        else {
            // A negative startDate.compareTo(calendar) picks days after today, and a positive
            // endDate.compareTo(calendar) picks days before endDate. Both get textPaint, whose
            // colour matches the track.
            if (startDate.compareTo(calendar) < 0 || endDate.compareTo(calendar) > 0)
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, textPaint);
            else
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
        // Days without a scheme get their ring from this call, which draws it after the number.
        if (!hasScheme) onDrawScheme(canvas, calendar, x);
    }
}
