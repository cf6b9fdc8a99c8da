/*
 * Draws a month grid of sleep rings: each day in the shown month gets a track ring. Days up to
 * today also get three arcs read from a JSON scheme decoded into SleepTimeDate. The constructor
 * sets the paints, a fixed 15 dp ring radius and 3 dp dot radius, and the date bounds: startDate
 * is today and endDate is the date parsed from device.getActiveTime(). onDrawText draws the ring
 * itself for days without a scheme and greys numbers that fall outside endDate to startDate. The
 * selected day gets a small dot at the cell's bottom edge plus its track ring.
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
import com.haibin.calendarview.MonthView;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.bean.data.SleepTimeDate;
import com.valrevan.gps.persistence.AppSession;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Month grid where each day with calendar.isCurrentMonth() gets a grey track ring. Night, daytime and calmness
 * arcs are drawn end to end, clockwise from twelve o'clock.
 */
public class SleepMonthView extends MonthView {
    /**
     * startDate limits both the arcs in onDrawScheme, which appear only for days not after it, and
     * the text colour in onDrawText. endDate affects only the text colour.
     */
    public final com.haibin.calendarview.Calendar startDate = new com.haibin.calendarview.Calendar();
    public final com.haibin.calendarview.Calendar endDate = new com.haibin.calendarview.Calendar();
    /**
     * 夜深画笔
     */
    public final Paint nightPaint = new Paint();
    /**
     * 画月份文字用的
     */
    public final Paint otherTextPaint = new Paint();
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
    public final Paint schemeRingPaint = new Paint();

    /**
     * 选中日期圆点
     */
    public final Paint selectedPaint = new Paint();
    /**
     * 选中圆点半径
     */
    public final int offset;
    /**
     * 圆环半径
     */
    public final int radius;

    public SleepMonthView(Context context) {
        super(context);
        nightPaint.setAntiAlias(true);
        nightPaint.setStyle(Paint.Style.STROKE);
        nightPaint.setStrokeWidth(SizeUtils.dp2px(4));
        nightPaint.setColor(0xFF595FE8);
        nightPaint.setStrokeCap(Paint.Cap.ROUND);

        daySleepPaint.setAntiAlias(true);
        daySleepPaint.setStyle(Paint.Style.STROKE);
        daySleepPaint.setStrokeWidth(SizeUtils.dp2px(4));
        daySleepPaint.setColor(0xFFFACA56);
        daySleepPaint.setStrokeCap(Paint.Cap.ROUND);

        calmnessPaint.setAntiAlias(true);
        calmnessPaint.setStyle(Paint.Style.STROKE);
        calmnessPaint.setStrokeWidth(SizeUtils.dp2px(4));
        calmnessPaint.setColor(0xFF2DBEFC);
        calmnessPaint.setStrokeCap(Paint.Cap.ROUND);

        schemeRingPaint.setAntiAlias(true);
        schemeRingPaint.setStyle(Paint.Style.STROKE);
        schemeRingPaint.setStrokeWidth(SizeUtils.dp2px(4));
        schemeRingPaint.setColor(0xFFF5F5FA);

        selectedPaint.setColor(0xff203b71);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);

        otherTextPaint.setColor(0xffaaaab1);
        otherTextPaint.setAntiAlias(true);
        otherTextPaint.setStyle(Paint.Style.FILL);
        otherTextPaint.setTextAlign(Paint.Align.CENTER);
        otherTextPaint.setFakeBoldText(true);
        otherTextPaint.setTextSize(SizeUtils.sp2px(14));

        // offset is both the selected dot's radius and its distance above the cell's bottom, so
        // the dot touches the bottom edge. radius is a fixed size rather than one derived from the
        // cell.
        this.offset = SizeUtils.dp2px(3);
        radius = SizeUtils.dp2px(15);
        Calendar calendar = Calendar.getInstance();
        startDate.setYear(calendar.get(Calendar.YEAR));
        startDate.setMonth(calendar.get(Calendar.MONTH) + 1);
        startDate.setDay(calendar.get(Calendar.DAY_OF_MONTH));

        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Device device = AppSession.Companion.getCurrentDevice();
            // A null device leaves endDate at today. A parse failure skips all three endDate
            // setters, and the catch only logs the message.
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
     * Truncates percent * 3.6: 40 gives 144 degrees, and 12.5 gives 45.
     */
    private static int percentToAngle(double percent) {
        return (int) (percent * 3.6);
    }

    @Override
    public void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        // Days for which calendar.isCurrentMonth() is false get no ring at all.
        if (!calendar.isCurrentMonth()) return;
        //获取item中心点坐标
        int centerX = x + mItemWidth / 2;
        // y places the row within the month grid, so the centre adds half the item height to it.
        int centerY = y + mItemHeight / 2;
        // 绘制睡眠百分比环
        RectF rect = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), 0, 360, false, schemeRingPaint);
        // A compareTo result of zero or more keeps today and earlier days. Later days show only
        // the track even when they carry a scheme.
        if (startDate.compareTo(calendar) >= 0) {
            String target = calendar.getScheme();
            if (StringUtils.isEmpty(target)) return;
            // The scheme must be JSON for SleepTimeDate. A null result draws nothing beyond the
            // track.
            SleepTimeDate date = GsonUtils.fromJson(target, SleepTimeDate.class);
            if (date != null) {
                // The arcs run end to end from -90 (twelve o'clock). With night 40, day 10 and
                // calmness 20: the night arc covers -90 to 54; the daytime arc starts at 144 - 90
                // = 54 for 36 degrees; calmness starts at 144 + 36 - 90 = 90 for 72 degrees.
                int nightAngle = percentToAngle(date.getNightSleepTime());
                canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), -90, nightAngle, false, nightPaint);
                int daySleepAngle = percentToAngle(date.getDaySleepTime());
                canvas.drawArc(rect, nightAngle - 90, daySleepAngle, false, daySleepPaint);
                int calmnessAngle = percentToAngle(date.getCalmness());
                canvas.drawArc(rect, nightAngle + daySleepAngle - 90, calmnessAngle, false, calmnessPaint);
            }
        }
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The dot centre sits offset pixels above the cell bottom and has radius offset, so with 3
        // dp it rests on the bottom edge.
        int top = y + mItemHeight - offset;
        canvas.drawCircle(cx, top, offset, selectedPaint);
        int centerY = y + mItemHeight / 2;
        // 绘制睡眠百分比环
        RectF rect = new RectF(cx - radius, centerY - radius, cx + radius, centerY + radius);
        // This method itself draws only the dot and the track, then returns true.
        canvas.drawArc(rect, 0, 360, false, schemeRingPaint);
        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        //基线中间点的y轴计算公式
        float baselineY = y + mTextBaseLine;

        // Days for which calendar.isCurrentMonth() is false get no number.
        if (calendar.isCurrentMonth()) {
            // The ring is drawn before the number, so the number sits on top. For a day without a
            // scheme, onDrawScheme draws the track and adds arcs only if a scheme string is
            // present.
            if (!hasScheme) onDrawScheme(canvas, calendar, x, y);
            // Numbers after today or before endDate use the grey otherTextPaint. Every other
            // in-month day uses mCurDayTextPaint, not just today.
            if (startDate.compareTo(calendar) < 0 || endDate.compareTo(calendar) > 0)
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, otherTextPaint);
            else
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mCurDayTextPaint);
        }
    }
}
