/*
 * Draws a ring-shaped progress indicator made of three parts: a full background circle, a colored
 * arc covering progress/max of 360 degrees, and an optional centered "N%" label. The constructor
 * reads the XML attributes once and builds the three Paint objects from them. onSizeChanged then
 * sizes arcBounds, which onDraw uses for both arcs. The setters update both the field and its
 * Paint, then call invalidate; writing the public fields directly leaves the Paints as they were.
 */
package com.valrevan.gps.module.healthy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valrevan.gps.R;

public class CircularProgressBar extends View {

    public Paint backgroundPaint;
    public Paint progressPaint;
    public Paint textPaint;
    public int max = 100;
    public int progress = 0;
    public int backgroundColor = Color.GRAY;
    public int progressColor = Color.GREEN;
    public int progressWidth = 20;
    public RectF arcBounds;
    public int backgroundWidth = dpToPx(8);
    public boolean showText = true;
    public int textColor = Color.BLACK;
    public int textSize = 50;
    /**
     * Clock position where the progress arc begins, measured clockwise from 12 o'clock; it is
     * always 0, 90, 180 or 270.
     */
    public int startAngle = 0;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read only when the view is inflated from XML, so the Context-only
        // constructor keeps the field defaults. The dimension defaults 20 and 50 are pixels, not
        // dp.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.A, 0, 0);

            try {
                max = typedArray.getInt(R.styleable.A_E, 100);
                progress = typedArray.getInt(R.styleable.A_D, 0);
                backgroundColor = typedArray.getColor(R.styleable.A_B, Color.GRAY);
                progressColor = typedArray.getColor(R.styleable.A_F, Color.GREEN);
                progressWidth = typedArray.getDimensionPixelSize(R.styleable.A_C, 20);
                showText = typedArray.getBoolean(R.styleable.A_I, true);
                textColor = typedArray.getColor(R.styleable.A_G, Color.BLACK);
                textSize = typedArray.getDimensionPixelSize(R.styleable.A_H, 50);
                int startAngleValue = typedArray.getInt(R.styleable.A_J, 0);
                // Any other value, for example 45, falls back to 0, so onDraw only ever sees the
                // four handled positions.
                switch (startAngleValue) {
                    case 90:
                        startAngle = 90;
                        break;
                    case 180:
                        startAngle = 180;
                        break;
                    case 270:
                        startAngle = 270;
                        break;
                    default:
                        startAngle = 0;
                        break;
                }
            } finally {
                // Recycling happens in finally, so the TypedArray is released even if a read
                // throws.
                typedArray.recycle();
            }
        }

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundWidth);
        backgroundPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        arcBounds = new RectF();
    }

    public final int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5px.
        return (int) (dp * density + 0.5f);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);

        // The float cast keeps fractional sweeps: progress 25 of max 100 gives 90 degrees, and 1
        // of 3 gives 120.
        float sweepAngle = 360 * (float) progress / max;
        float adjustedStartAngle = 0;

        // 将起始角度调整为统一的坐标系统
        switch (startAngle) {
            // Canvas angle 0 points to 3 o'clock, so each clock position is shifted back by 90
            // degrees: 0 becomes -90 (top), 90 becomes 0 (right), 180 becomes 90 (bottom) and 270
            // becomes 180 (left).
            case 90:
                adjustedStartAngle = 0;
                break;
            case 180:
                adjustedStartAngle = 90;
                break;
            case 270:
                adjustedStartAngle = 180;
                break;
            default:
                // 从 12点钟方向开始绘制
                adjustedStartAngle = -90;
        }

        canvas.drawArc(arcBounds, adjustedStartAngle, sweepAngle, false, progressPaint);

        if (showText) {
            // ascent is negative, so subtracting half of descent plus ascent lowers the baseline
            // until the glyphs are centered on the view's middle.
            float textBaseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            // The label is the raw progress value followed by "%", not progress divided by max.
            // With max 200 and progress 50 it reads "50%" while the arc spans 90 degrees.
            canvas.drawText(progress + "%", getWidth() / 2f, textBaseline, textPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is centered on the arc path, so insetting by half its width keeps it inside
        // the view: a 20px stroke in a 200x200 view gives bounds 10..190.
        int padding = progressWidth / 2;
        arcBounds.set(padding, padding, w - padding, h - padding);
    }

    public void setBackgroundPaintColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        backgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    public void setProgress(int progress) {
        // Values are clamped into 0..max: 150 with max 100 stores 100, and -5 stores 0.
        if (progress > max) {
            this.progress = max;
        } else {
            this.progress = Math.max(progress, 0);
        }
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        progressPaint.setColor(progressColor);
        invalidate();
    }
}
