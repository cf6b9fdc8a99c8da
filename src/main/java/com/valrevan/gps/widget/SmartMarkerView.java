package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * Chart marker that moves itself to stay inside the chart instead of being clipped at its edges.
 */
public class SmartMarkerView extends RelativeLayout implements IMarker {

    private MPPointF mOffset = new MPPointF();
    private MPPointF mOffset2 = new MPPointF();

    /**
     * Weak reference, so the marker does not keep the chart alive. When the reference is cleared,
     * the chart-size checks below are skipped.
     */
    private WeakReference<Chart> mWeakChart;

    /**
     * Constructor. Sets the layout resource that is used to be displayed.
     */
    public SmartMarkerView(Context context, int layoutResource) {
        super(context);
        setupLayoutResource(layoutResource);
    }

    /**
     * Sets the layout resource for a specific custom MarkerView.
     */
    private void setupLayoutResource(int layoutResource) {
        // Measured with unspecified specs so the view takes its content's natural size. getWidth
        // and getHeight then have values before the first draw.
        View inflated = LayoutInflater.from(getContext()).inflate(layoutResource, this);
        inflated.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        inflated.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inflated.layout(0, 0, inflated.getMeasuredWidth(), inflated.getMeasuredHeight());
    }

    /**
     * Sets the constant offset of the marker.
     */
    public void setOffset(float offsetX, float offsetY) {
        mOffset.x = offsetX;
        mOffset.y = offsetY;
    }

    /**
     * Sets the offset of the marker in relation to the actual drawn location.
     * A null offset is replaced by an empty one.
     */
    public void setOffset(MPPointF offset) {
        mOffset = offset;

        if (mOffset == null) {
            mOffset = new MPPointF();
        }
    }

    /**
     * @return the offset of the MarkerView
     */
    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    /**
     * Returns the offset for drawing at the given point. Near the right edge the
     * right offset is used, and the marker is kept inside the chart.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // The returned mOffset2 is reused and overwritten on every call, so callers must not keep
        // it.
        Chart chart = getChartView();
        MPPointF offset = getOffset();
        float width = getWidth();
        float height = getHeight();

        // left offset
        mOffset2.x = offset.x;

        if (chart != null && posX + width + mOffset2.x > chart.getWidth()) {
            // getOffsetRight is public, so it can be overridden to supply another offset. As
            // written here it returns the same offset.
            offset = getOffsetRight();
            mOffset2.x = offset.x;
        }

        // up offset
        mOffset2.y = offset.y;

        // keep the marker inside the chart
        if (posX + mOffset2.x < 0) {
            mOffset2.x = -posX;
        } else if (chart != null && posX + width + mOffset2.x > chart.getWidth()) {
            mOffset2.x = chart.getWidth() - posX - width;
        }

        if (posY + mOffset2.y < 0) {
            mOffset2.y = -posY;
        } else if (chart != null && posY + height + mOffset2.y > chart.getHeight()) {
            // For example, chart height 400, posY 380, height 60: y = 400 - 380 - 60 = -40, so the
            // bottom sits on the chart edge.
            mOffset2.y = chart.getHeight() - posY - height;
        }

        return mOffset2;
    }

    public MPPointF getOffsetRight() {
        return mOffset;
    }

    /**
     * Sets the chart this marker belongs to and registers the marker on it.
     */
    public void setChartView(Chart chart) {
        mWeakChart = new WeakReference<>(chart);
        // chart must not be null. The marker registers itself, so one call wires both directions.
        chart.setMarker(this);
    }

    public Chart getChartView() {

        if (mWeakChart == null) {
            return null;
        }
        return mWeakChart.get();
    }

    /**
     * Draws the IMarker on the given positionX and positionY.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        // Save and restore so the translate does not affect anything the chart draws afterwards.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Re-measured so a content change gives an up-to-date size for the edge checks.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
