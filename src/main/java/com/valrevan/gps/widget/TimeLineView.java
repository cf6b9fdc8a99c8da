/*
 * Draws a one-day horizontal strip: a background bitmap spanning the whole day and, over it, one
 * colored bar per sleep record. Each position comes from x = width / 2 + (t - reference) *
 * secondWidth, where onSizeChanged spreads the width over 86400 seconds and the reference is noon
 * held by mValue. So noon sits in the middle and midnight to midnight fills the width. setList
 * sorts the records, turns them into TimeLineVo items, moves the reference to noon of the earliest
 * record's day and hands them to setVideos, which schedules a redraw.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.valrevan.gps.R;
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

public class TimeLineView extends View {
    /**
     * Height of bars and background in dp; multiplied by mDensity to get pixels.
     */
    private static final float VIDEO_HEIGHT = 20f;
    private static final int SCALE_COLOR = 0xFFD8D8D8;
    private static final int COLOR_YTP1 = 0xFF4E4FC9;
    private static final int COLOR_YTP2 = 0xFFFFAD36;
    private static final int COLOR_YTP3 = 0xFFD698FF;
    /**
     * 时间刻度
     */
    private Paint mPaint;
    /**
     * 该View的单位长
     */
    private float mWidth;
    /**
     * 一秒的长度
     */
    private float SECOND_WIDTH = 30;

    private float mDensity;
    /**
     * Reference time in microseconds; its day bounds set the background span and its seconds value
     * sets the center of the strip.
     */
    private TimeAlgorithm mValue;

    private List<TimeLineVo> videos = new ArrayList<>();
    private Bitmap bitmapBg;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void drawVideoBackGround(Canvas canvas) {
        // With an 864 px width each second is 0.01 px; start of day is 43200 s before noon, so
        // start = 432 - 432 = 0, and end of day, 43199 s after noon, lands near 864.
        float start = mWidth / 2 + (mValue.getStartOfDay() - mValue.getTimeInSecond()) * SECOND_WIDTH;
        float stop = mWidth / 2 + (mValue.getEndOfDay() - mValue.getTimeInSecond()) * SECOND_WIDTH;
        RectF rectF = new RectF(start, 0, stop, VIDEO_HEIGHT * mDensity);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawBitmap(bitmapBg, null, rectF, mPaint);
    }

    private void drawVideos(Canvas canvas) {
        if (CollectionUtils.isEmpty(videos)) {
            return;
        }
        canvas.save();
        for (int i = 0; i < videos.size(); i++) {
            TimeLineVo video = videos.get(i);
            long startTs = video.getStartTA().getTimeInSecond();
            float start = mWidth / 2 + (startTs - mValue.getTimeInSecond()) * SECOND_WIDTH;
            float stop = mWidth / 2 + (video.getEndTA().getTimeInSecond() - mValue.getTimeInSecond()) * SECOND_WIDTH;
            // Bars wholly left of 0 or right of the width are skipped; partly visible ones are
            // drawn and cut off at the view edge.
            if (stop < 0f || start > mWidth) {
                continue;
            }
            RectF rectF = new RectF(start, 0, stop, VIDEO_HEIGHT * mDensity);
            int sleepType = video.getSleepType();
            // Types 1 and 2 have their own colors; any other value uses the third.
            if (1 == sleepType) {
                mPaint.setColor(COLOR_YTP1);
            } else if (2 == sleepType) {
                mPaint.setColor(COLOR_YTP2);
            } else {
                mPaint.setColor(COLOR_YTP3);
            }
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rectF, mPaint);
        }
        canvas.restore();
    }

    private void init(Context context) {
        bitmapBg = BitmapFactory.decodeResource(getResources(), R.drawable.exception);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint = new Paint();
        mPaint.setColor(SCALE_COLOR);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        // Starts on noon today until setList supplies records; milliseconds times 1000 gives the
        // microseconds TimeAlgorithm expects.
        mValue = new TimeAlgorithm(getDayMiddle() * 1000);
    }

    @Override
    public void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        // Background first, so the record bars are painted over it.
        drawVideoBackGround(canvas);
        drawVideos(canvas);
    }

    public Long getDayMiddle() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public Long getDayMiddle(SleepTime date) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // Expects yyyy-MM-dd HH:mm:ss; if parsing fails the error is logged and the calendar
            // stays on the current date, so noon today is returned.
            Date parse = simpleDateFormat.parse(date.getStartTime());
            calendar.setTime(parse);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        // Until the first size change SECOND_WIDTH keeps its initial 30; after it, the full width
        // covers 86400 seconds.
        SECOND_WIDTH = w / 86400f;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setList(List<SleepTime> record) {
        List<TimeLineVo> data;
        if (CollectionUtils.isNotEmpty(record)) {
            // Sorts the caller's own list in place by ascending start time, so record.get(0) below
            // is the earliest record.
            Collections.sort(record, (t1, t2) -> (int) (DateUtils.toTimestamp(t1.getStartTime()) - DateUtils.toTimestamp(t2.getStartTime())));
            data = new ArrayList<>();
            for (SleepTime item : record) {
                TimeLineVo timeLineVo = new TimeLineVo(DateUtils.toTimestamp(item.getStartTime()), DateUtils.toTimestamp(item.getEndTime()));
                timeLineVo.setVideo(item);
                data.add(timeLineVo);
            }
            // The strip shows the day of the earliest record; any part of a record outside that
            // day lands beyond the view edges.
            mValue = new TimeAlgorithm(getDayMiddle(record.get(0)) * 1000);
        } else {
            data = null;
        }
        // A null or empty list clears the bars by storing null, which drawVideos treats as empty.
        if (CollectionUtils.isNotEmpty(data)) {
            setVideos(data);
        } else {
            setVideos(null);
        }
    }

    public void setVideos(List<TimeLineVo> list) {
        videos = list;
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    public static class TimeAlgorithm {

        private final long time;

        /**
         * Takes microseconds, not milliseconds: callers pass milliseconds times 1000.
         */
        public TimeAlgorithm(long microTime) {
            time = microTime;
        }

        public Long getEndOfDay() {
            // Dividing by 1000 turns microseconds back into milliseconds for Date; the day bound
            // is then returned in seconds.
            Date date = new Date(time / 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            return calendar.getTimeInMillis() / 1000;
        }

        public Long getStartOfDay() {
            Date date = new Date(time / 1000);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTimeInMillis() / 1000;
        }

        public long getTimeInSecond() {
            // Microseconds to whole seconds, e.g. 1,000,000 becomes 1.
            return time / 1000000;
        }
    }
}
