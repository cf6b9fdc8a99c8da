/*
 * Stands in for the Tencent QBar scan SDK (com.tencent.scanlib binary), which no registry serves:
 * shows an image with a round mark on each code found in it; tapping a mark reports that code to
 * the DetectTouchListener.
 */
package com.tencent.scanlib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tencent.scanlib.model.ScanResultWithDetect;

import java.util.Collections;
import java.util.List;

public class DetectCodeView extends ImageView {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private List<ScanResultWithDetect> results = Collections.emptyList();
    private DetectTouchListener listener;

    public DetectCodeView(Context context) {
        this(context, null);
    }

    public DetectCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        radius = 14 * getResources().getDisplayMetrics().density;
        fill.setColor(Color.rgb(0x3B, 0xBA, 0x8A));
        ring.setColor(Color.WHITE);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(radius / 4);
    }

    public void setResultWithDetects(List<ScanResultWithDetect> results) {
        this.results = results == null ? Collections.<ScanResultWithDetect>emptyList() : results;
        invalidate();
    }

    public void setDetectTouchListener(DetectTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ScanResultWithDetect result : results) {
            float[] p = toView(result);
            canvas.drawCircle(p[0], p[1], radius, fill);
            canvas.drawCircle(p[0], p[1], radius, ring);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        ScanResultWithDetect nearest = null;
        float best = 2 * radius;
        for (ScanResultWithDetect result : results) {
            float[] p = toView(result);
            float d = (float) Math.hypot(p[0] - event.getX(), p[1] - event.getY());
            if (d <= best) {
                best = d;
                nearest = result;
            }
        }
        if (nearest != null && listener != null) {
            listener.onCodeSelected(nearest.getScanResult());
        }
        return true;
    }

    /** The point of a code in view coordinates. */
    private float[] toView(ScanResultWithDetect result) {
        float[] p = {result.getCenterX(), result.getCenterY()};
        getImageMatrix().mapPoints(p);
        p[0] += getPaddingLeft();
        p[1] += getPaddingTop();
        return p;
    }
}
