// Stands in for MPAndroidChart's MarkerView (com.github.mikephil.charting), which no registry serves: a marker made
// from a layout, drawn at the highlighted entry (moved by its offset and kept inside the chart).
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * Inflates its layout at once and measures it to its wrapped size; draw shifts the canvas by an
 * offset clamped inside the chart, checking right and bottom only while a chart is set, and reuses
 * one offset object per call.
 */
public class MarkerView extends RelativeLayout implements IMarker {
    private final MPPointF offset = new MPPointF();
    private final MPPointF drawOffset = new MPPointF();
    private WeakReference<Chart> chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        measureSelf();
    }

    private void measureSelf() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart chart) {
        this.chart = new WeakReference<>(chart);
    }

    public Chart getChartView() {
        return chart == null ? null : chart.get();
    }

    @Override
    public MPPointF getOffset() {
        return offset;
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF o = getOffset();
        drawOffset.x = o.x;
        drawOffset.y = o.y;
        Chart c = getChartView();
        float w = getWidth(), h = getHeight();
        if (posX + drawOffset.x < 0) drawOffset.x = -posX;
        else if (c != null && posX + w + drawOffset.x > c.getWidth()) drawOffset.x = c.getWidth() - posX - w;
        if (posY + drawOffset.y < 0) drawOffset.y = -posY;
        else if (c != null && posY + h + drawOffset.y > c.getHeight()) drawOffset.y = c.getHeight() - posY - h;
        return drawOffset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureSelf();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF o = getOffsetForDrawingAtPoint(posX, posY);
        int save = canvas.save();
        canvas.translate(posX + o.x, posY + o.y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
