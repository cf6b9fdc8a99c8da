/*
 * Sleep ring view that splits one circle into three consecutive arcs: night sleep, day sleep and
 * calmness. Each arc is sized by its share of totalTime and drawn over a background ring, starting
 * from the top. setProgress turns SleepData into the three percentages and invalidates the view,
 * and onSizeChanged supplies the size and radius that onDraw reads.
 */
package com.valrevan.gps.module.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gps.bean.data.SleepData;

/**
 * 圆形进度条
 *
 */
public class MotionSleepCircleView extends View {
    public final Paint nightPaint = new Paint();
    public final Paint daySleepPaint = new Paint();
    public final Paint calmnessPaint = new Paint();
    public final Paint backgroundPaint = new Paint();

    public int viewWidth, viewHeight;
    public int radius;
    public double nightPercent = 0.0;
    public double daySleepPercent = 0.0;
    public double calmnessPercent = 0.0;

    public MotionSleepCircleView(Context context) {
        this(context, null);
    }

    public MotionSleepCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MotionSleepCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        nightPaint.setAntiAlias(true);
        nightPaint.setStyle(Paint.Style.STROKE);
        nightPaint.setStrokeWidth(SizeUtils.dp2px(6.0F));
        nightPaint.setColor(0xff595fe8);
        nightPaint.setStrokeCap(Paint.Cap.ROUND);

        daySleepPaint.setAntiAlias(true);
        daySleepPaint.setStyle(Paint.Style.STROKE);
        daySleepPaint.setStrokeWidth(SizeUtils.dp2px(6.0F));
        daySleepPaint.setColor(0xfffaca56);
        daySleepPaint.setStrokeCap(Paint.Cap.ROUND);

        calmnessPaint.setAntiAlias(true);
        calmnessPaint.setStyle(Paint.Style.STROKE);
        calmnessPaint.setStrokeWidth(SizeUtils.dp2px(6.0F));
        calmnessPaint.setColor(0xff2dbefc);
        calmnessPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(SizeUtils.dp2px(6.0F));
        backgroundPaint.setColor(0xfff5f5fa);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int centerY = viewHeight / 2;
        int centerX = viewWidth / 2;
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), 0, 360, false, backgroundPaint);

        //夜间睡眠
        int angle = percentToAngle(nightPercent);
        // The night arc starts at the top (-90), and each later arc starts where the previous ones
        // end, so the order of the three calls matters.
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), -90, angle, false, nightPaint);
        //白天睡眠
        int angle1 = percentToAngle(daySleepPercent);
        // Example: 75%, 12.5% and 12.5% give 270, 45 and 45 degrees, so day sleep starts at 180
        // and calmness at 225.
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), angle - 90, angle1, false, daySleepPaint);
        //清醒
        int angle2 = percentToAngle(calmnessPercent);
        // Each angle is truncated separately, so three equal thirds give 119 each, 357 in all, and
        // the ring closes only when the three times add up to totalTime.
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), angle + angle1 - 90, angle2, false, calmnessPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // The radius depends on the height alone, inset by 6dp, which matches the stroke width.
        radius = h / 2 - SizeUtils.dp2px(6.0F);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public static int percentToAngle(double percent) {
        return (int) (percent * 3.6);
    }

    /**
     * 传递百分比进度
     *
     * @param data 进度
     */
    public void setProgress(SleepData data) {
        // Null data or a zero totalTime returns before any division, leaving the previous
        // percentages and drawing unchanged.
        if (data == null || data.totalTime == 0) {
            return;
        }
        // Multiplying by 100.0 makes the division happen in double, so 360 of 480 gives 75.0
        // rather than a truncated value.
        this.nightPercent = data.nightSleepTime * 100.0 / data.totalTime;
        this.daySleepPercent = data.daySleepTime * 100.0 / data.totalTime;
        this.calmnessPercent = data.calmness * 100.0 / data.totalTime;
        invalidate();
    }
}
