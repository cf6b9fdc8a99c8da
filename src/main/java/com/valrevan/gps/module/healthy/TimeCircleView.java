/*
 * Draws a 24-hour dial with three layers: a light base ring covering one calendar day, a colored
 * arc for each sleep period, and four hour labels. The day is anchored at noon in a DayWindow, and
 * every time becomes an angle equal to the seconds from that noon times degreesPerSecond.
 * dispatchDraw rotates the canvas by -90 degrees so that noon sits at the top and midnight at the
 * bottom. setList sorts SleepTime entries, turns them into TimeLineVo segments, re-anchors the
 * DayWindow at the noon of the earliest entry and requests a redraw. onSizeChanged sizes
 * ringBounds, which both ring layers draw into.
 */
package com.valrevan.gps.module.healthy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.valrevan.gps.bean.TimeLineVo;
import com.valrevan.gps.bean.data.SleepTime;
import com.valrevan.gps.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeCircleView extends View {
    public List<TimeLineVo> videos = new ArrayList<>();

    public Paint ringPaint;
    public Paint textPaint;
    public RectF ringBounds;
    public float density;
    public float radius;

    /**
     * Ring stroke width in dp; init multiplies it by density.
     */
    private static final int RAD_12 = 26;
    public DayWindow dayWindow;

    /**
     * 360 degrees spread over 86400 seconds, so one hour (3600 s) is 15 degrees.
     */
    public float degreesPerSecond = 1f / 240f;


    public TimeCircleView(Context context) {
        this(context, null);
    }

    public TimeCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void drawHourLabels(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // The labels sit 40dp inside the outer edge of the ring stroke, which lies at radius plus
        // half the stroke width.
        float sleepRadiusHoure = radius + RAD_12 * density / 2 - 40 * density;
        canvas.drawText("12:00", centerX, centerY - sleepRadiusHoure - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        // The side labels are moved 10px toward the center so that their horizontally centered
        // text stays inside the dial.
        canvas.drawText("06:00", centerX - sleepRadiusHoure + 10, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.drawText("00:00", centerX, centerY + sleepRadiusHoure - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.drawText("18:00", centerX + sleepRadiusHoure - 10, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    public final void drawBaseRing(Canvas canvas) {
        // With noon as zero, the day start lies 43200 s earlier, giving -180 degrees (the bottom
        // after rotation). The 86399 s up to the day end sweep just under 360 degrees.
        float startAngle = (dayWindow.getDayStart() - dayWindow.getSeconds()) * degreesPerSecond;
        float sweepAngle = (dayWindow.getDayEnd() - dayWindow.getDayStart()) * degreesPerSecond;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(0xFFF5F5FA);
        canvas.drawArc(
                ringBounds,
                startAngle,
                sweepAngle,
                false,
                ringPaint);
    }


    public final void drawSleepSegments(Canvas canvas) {
        if (CollectionUtils.isEmpty(videos)) {
            return;
        }
        canvas.save();
        for (int i = 0; i < videos.size(); i++) {
            TimeLineVo video = videos.get(i);
            long startTime = video.getStartTA().getTimeInSecond();
            long endTime = video.getEndTA().getTimeInSecond();

            // Example: a segment starting at 23:00 on the anchored day is 39600 s after noon, so
            // it starts at 165 degrees, between the 18:00 and 00:00 labels.
            float startAngle = (startTime - dayWindow.getSeconds()) * degreesPerSecond;
            float sweepAngle = (endTime - startTime) * degreesPerSecond;

            // Types 1 and 2 each get their own color; every other value shares the third color.
            int type = video.getSleepType();
            if (1 == type) {
                ringPaint.setColor(0xFF6567ED);
            } else if (2 == type) {
                ringPaint.setColor(0xFFFFAD36);
            } else {
                ringPaint.setColor(0xFFD698FF);
            }
            ringPaint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(ringBounds, startAngle, sweepAngle, false, ringPaint);
        }
        canvas.restore();
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        // Rotating by -90 degrees around the center makes Canvas angle 0 point to 12 o'clock. The
        // labels are drawn after restore so their text stays upright.
        canvas.rotate(-90, getWidth() / 2, getHeight() / 2);
        drawBaseRing(canvas);
        drawSleepSegments(canvas);
        canvas.restore();
        drawHourLabels(canvas);
    }

    public Long getNoonMillis(SleepTime info) {
        Calendar calendar = Calendar.getInstance();
        // If the start time does not match the pattern, the error is logged and the calendar keeps
        // the current time, so the result is today's noon.
        try {
            String timeStr = info.getStartTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date date = simpleDateFormat.parse(timeStr);
            calendar.setTime(date);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        calendar.set(Calendar.HOUR_OF_DAY, 12); // 设置小时为12
        calendar.set(Calendar.MINUTE, 0); // 设置分钟为0
        calendar.set(Calendar.SECOND, 0); // 设置秒为0
        calendar.set(Calendar.MILLISECOND, 0); // 设置毫秒为0


        return calendar.getTimeInMillis();
    }


    public static class DayWindow {
        /**
         * Holds a noon instant in milliseconds multiplied by 1000. Dividing once by 1000 gives
         * milliseconds for Date, and dividing twice gives seconds; both callers pass a millisecond
         * value times 1000.
         */
        public final long timeMillis;

        public DayWindow(long timeMillis) {
            this.timeMillis = timeMillis;
        }

        public Long getDayEnd() {
            // The day end is 23:59:59.999 of that local date, returned in whole seconds, so the
            // .999 is dropped by the division.
            Date date = new Date(timeMillis / 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 23); // 设置小时为23
            calendar.set(Calendar.MINUTE, 59); // 设置分钟为59
            calendar.set(Calendar.SECOND, 59); // 设置秒为59
            calendar.set(Calendar.MILLISECOND, 999); // 设置毫秒为999

            return calendar.getTimeInMillis() / 1000;
        }

        public Long getDayStart() {
            Date date = new Date(timeMillis / 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0); // 设置小时为0
            calendar.set(Calendar.MINUTE, 0); // 设置分钟为0
            calendar.set(Calendar.SECOND, 0); // 设置秒为0
            calendar.set(Calendar.MILLISECOND, 0); // 设置毫秒为0

            return calendar.getTimeInMillis() / 1000;
        }

        public long getSeconds() {
            // Seconds of the noon anchor, the zero point for every angle drawn.
            return timeMillis / 1000 / 1000;
        }
    }


    public final void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;

        ringPaint = new Paint();
        ringPaint.setColor(0xFFF5F5FA);
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(RAD_12 * density);
        // Until setList supplies data, the dial is anchored at today's noon.
        this.dayWindow = new DayWindow(getDayMiddle() * 1000);

        ringBounds = new RectF();

        textPaint = new Paint();
        textPaint.setColor(0xFF696E88);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);

    }

    public Long getDayMiddle() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12); // 设置小时为12
        calendar.set(Calendar.MINUTE, 0); // 设置分钟为0
        calendar.set(Calendar.SECOND, 0); // 设置秒为0
        calendar.set(Calendar.MILLISECOND, 0); // 设置毫秒为0

        return calendar.getTimeInMillis();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius leaves room for the full stroke across the shorter side. At 300x400 and
        // density 2 the stroke is 52px, so the radius is (300 - 52) / 2 = 124, and the bounds are
        // 26..274 horizontally and 76..324 vertically.
        radius = (Math.min(w, h) - (RAD_12 * density / 2 * 2)) / 2;

        float left = (w - radius * 2) / 2;
        float top = (h - radius * 2) / 2;
        float right = left + radius * 2;
        float bottom = top + radius * 2;

        ringBounds.set(left, top, right, bottom);
    }

    public void setList(List<SleepTime> dateAllDetailsItemBeans) {
        if (CollectionUtils.isNotEmpty(dateAllDetailsItemBeans)) {
            // Sorts the caller's list in place by start time, earliest first.
            Collections.sort(dateAllDetailsItemBeans, (o1, o2) -> {
                long time1 = DateUtils.parseToSeconds(o1.getStartTime());
                long time2 = DateUtils.parseToSeconds(o2.getStartTime());
                return (int) (time1 - time2);
            });
        }
        List<TimeLineVo> list = null;
        if (CollectionUtils.isNotEmpty(dateAllDetailsItemBeans)) {
            list = new ArrayList<>();
            for (SleepTime info : dateAllDetailsItemBeans) {
                TimeLineVo mode = new TimeLineVo(DateUtils.parseToSeconds(info.getStartTime()), DateUtils.parseToSeconds(info.getEndTime()));
                mode.setVideo(info);
                list.add(mode);
            }
            // After sorting, index 0 is the earliest start, so all segments are measured from that
            // entry's noon.
            this.dayWindow = new DayWindow(getNoonMillis(dateAllDetailsItemBeans.get(0)) * 1000);
        }
        if (CollectionUtils.isNotEmpty(list)) {
            setVideos(list);
        } else {
            // An empty or null input clears the segments, and drawSleepSegments then returns
            // early. dayWindow keeps its previous anchor.
            setVideos(null);
        }
    }

    public void setVideos(List<TimeLineVo> videos) {
        this.videos = videos;
        // postInvalidate queues the redraw on the UI thread, so setList can also be called from
        // another thread.
        postInvalidate();
    }
}
