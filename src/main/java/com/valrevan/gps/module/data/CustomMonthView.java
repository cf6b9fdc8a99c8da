/*
 * Calendar month renderer that draws a ringPaint circle behind current-month days. For days up to
 * today with a numeric scheme, it adds a schemePaint arc whose sweep is the scheme value read as a
 * percentage. startDate is set to today and endDate to the current device's active date.
 * onDrawText uses those two dates to pick the text paint: days from endDate through startDate use
 * the library's current-day paint, and other days use textPaint. onDrawScheme and onDrawText skip
 * days outside the shown month.
 */
package com.valrevan.gps.module.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.valrevan.gps.bean.Device;
import com.valrevan.gps.persistence.AppSession;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CustomMonthView extends MonthView {

    public final Paint textPaint = new Paint();
    public final Paint schemePaint = new Paint();
    public final Paint ringPaint = new Paint();
    public final Paint selectedPaint = new Paint();
    /**
     * Holds today's date, with java.util.Calendar's zero-based MONTH converted to the 1-based
     * month used here.
     */
    public final Calendar startDate = new Calendar();
    /**
     * Holds the device's active date; it is today when no device is set, and keeps its unset
     * defaults if parsing throws.
     */
    public final Calendar endDate = new Calendar();

    // 圓點位置
    public final int dotRadius;
    // 圆环半径
    public final int arcRadius;

    public CustomMonthView(Context context) {
        super(context);
        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.STROKE);
        schemePaint.setStrokeWidth(SizeUtils.dp2px(4.0F));
        schemePaint.setColor(0xff0165fe);
        schemePaint.setStrokeCap(Paint.Cap.ROUND);

        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(SizeUtils.dp2px(4.0F));
        ringPaint.setColor(0xfff5f5fa);

        selectedPaint.setColor(0xff203b71);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);

        textPaint.setColor(0xfff5f5fa);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(SizeUtils.sp2px(14.0F));

        dotRadius = SizeUtils.dp2px(3.0F);
        arcRadius = SizeUtils.dp2px(15.0F);

        java.util.Calendar calendar = java.util.Calendar.getInstance();
        startDate.setYear(calendar.get(java.util.Calendar.YEAR));
        startDate.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        startDate.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            Device device = AppSession.instance.getCurrentDevice();

            if (device != null) {
                // getActiveTime must be yyyy-MM-dd; a null or malformed value throws and is
                // logged, and endDate is then never assigned.
                calendar.setTime(simpleDateFormat.parse(device.getActiveTime()));
            }

            endDate.setYear(calendar.get(java.util.Calendar.YEAR));
            endDate.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
            endDate.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }


    /**
     * Maps 0–100 percent onto 0–360 degrees with truncation: 50 gives 180, and 33.3 gives 119
     * because 119.88 is cut down.
     */
    public static int percentToAngle(double percent) {
        return (int) (percent * 3.6);
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (!calendar.isCurrentMonth()) {
            return;
        }
        int centerX = x + mItemWidth / 2;
        int centerY = y + mItemHeight / 2;
        // The full ring is drawn for every current-month day before any early return, so days
        // without data still show it.
        canvas.drawArc(new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius), 0, 360, false, ringPaint);

        String mileage = calendar.getScheme();
        // Stops for empty schemes and for days that compare after startDate, so future days show
        // only the ring.
        if (StringUtils.isEmpty(mileage) || startDate.compareTo(calendar) < 0) {
            return;
        }

        // The arc starts at -90 degrees, the top, and sweeps clockwise; the scheme must parse as a
        // number or parseDouble throws here.
        canvas.drawArc(new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius), -90, percentToAngle(Double.parseDouble(mileage)), false, schemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        int centerX = x + mItemWidth / 2;
        int centerY = y + mItemHeight / 2;
        // The selection is a small dot centred horizontally whose bottom touches the cell's bottom
        // edge, and the ring is redrawn at the cell centre.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - dotRadius, dotRadius, selectedPaint);

        canvas.drawArc(new RectF(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius), 0, 360, false, ringPaint);

        return true;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float cy = y + mTextBaseLine;
        int selectTextCenter = x + mItemWidth / 2;
        if (!calendar.isCurrentMonth()) {
            return;
        }
        // When the library reports no scheme for the day, the ring is drawn here through
        // onDrawScheme so days without data still get it.
        if (!hasScheme) {
            // 如果当天没数据，要显示什么内容放到这里
            onDrawScheme(canvas, calendar, x, y);
        }

        // Example: device active on day 5 and today day 20: days 3 and 25 use textPaint, while
        // days 5 through 20 use mCurDayTextPaint.
        if (startDate.compareTo(calendar) < 0 || endDate.compareTo(calendar) > 0) {
            canvas.drawText(String.valueOf(calendar.getDay()), selectTextCenter, cy, textPaint);
            return;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), selectTextCenter, cy, mCurDayTextPaint);
    }
}
