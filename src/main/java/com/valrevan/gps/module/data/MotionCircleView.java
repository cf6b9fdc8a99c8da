/*
 * Circular progress view that draws a full background ring and a progress arc running clockwise
 * from the top, with a sweep of progress percent of 360 degrees. Once progress is above zero, it
 * also draws the p2 icon centred on the ring's top point. onSizeChanged sets the size and radius
 * that onDraw reads, and setProgress stores the value and invalidates the view to redraw.
 */
package com.valrevan.gps.module.data;

import android.annotation.SuppressLint;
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

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gps.R;

/**
 * 圆形进度条
 *
 */
public class MotionCircleView extends View {
    public final Paint progressPaint = new Paint();
    public final Paint backgroundPaint = new Paint();

    public int viewWidth, viewHeight;
    public int radius;
    public Bitmap icon;
    public double progress = 0.0;

    public MotionCircleView(Context context) {
        this(context, null);
    }

    public MotionCircleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MotionCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(SizeUtils.dp2px(28.0F));
        progressPaint.setColor(0xff0165fe);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(SizeUtils.dp2px(28.0F));
        backgroundPaint.setColor(0xfff5f5fa);

        icon = BitmapFactory.decodeResource(getResources(), R.drawable.p2);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int centerY = viewHeight / 2;
        int centerX = viewWidth / 2;
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), 0, 360, false, backgroundPaint);

        // Example: progress 25 gives a 90-degree sweep from -90 to 0; values of 100 or more give a
        // full circle, because drawArc draws the whole oval for sweeps of 360 or more.
        canvas.drawArc(new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius), -90, percentToAngle(progress), false, progressPaint);

        if (progress > 0) {
            // The icon stays at the ring's top point whatever the progress, placed using integer
            // halves of its width and height.
            float x = centerX - icon.getWidth() / 2;
            float y = centerY - radius - icon.getHeight() / 2;
            canvas.drawBitmap(icon, x, y, null);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // The radius follows the height only, inset by 6dp; for example, h = 300 px with 6dp = 18
        // px gives 132.
        radius = h / 2 - SizeUtils.dp2px(6.0F);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public static int percentToAngle(double percent) {
        return (int) (percent * 3.6);
    }

    /**
     * 传递百分比进度
     *
     * @param progress 进度
     */
    public void setProgress(double progress) {
        // Expected as a percentage from 0 to 100; invalidate schedules the onDraw that applies it.
        this.progress = progress;
        invalidate();
    }
}
