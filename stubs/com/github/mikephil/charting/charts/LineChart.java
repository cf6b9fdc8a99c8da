// Stands in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry serves: draws each data
// set as a line (straight, stepped or smoothed), with its filled area, circles and values when turned on, and a
// highlight line at the picked entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one path per data set from transformed points, scaled in y by mPhaseY, then fills under
 * it, strokes it and adds circles and value labels.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected List<? extends List<? extends Entry>> entryLists() {
        List<List<Entry>> lists = new ArrayList<>();
        if (mData != null) for (ILineDataSet set : mData.getDataSets()) lists.add(set.getValues());
        return lists;
    }

    @Override
    protected boolean isSetHighlightEnabled(int index) {
        return mData.getDataSets().get(index).isHighlightEnabled();
    }

    @Override
    protected void drawData(Canvas canvas, Transformer trans) {
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) continue;
            Path line = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < values.size(); i++) {
                float x = trans.pixelX(values.get(i).getX());
                float y = trans.pixelY(values.get(i).getY() * mPhaseY);
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    line.lineTo(x, prevY);
                    line.lineTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    // Intensities below 0.3 are raised to 0.3, and horizontal bezier shares this
                    // curve; MPAndroidChart uses the set's own intensity and puts horizontal
                    // bezier control points at the segment's midpoint.
                    float dx = (x - prevX) * Math.max(set.getCubicIntensity(), 0.3f);
                    line.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                float fillValue = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this) : mAxisLeft.getAxisMinimum();
                float fillY = trans.pixelY(fillValue);
                Path fill = new Path(line);
                fill.lineTo(trans.pixelX(values.get(values.size() - 1).getX()), fillY);
                fill.lineTo(trans.pixelX(values.get(0).getX()), fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                            (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getFillColor());
                    // Fixed at 85, whereas MPAndroidChart uses the data set's fill alpha (85 by
                    // default).
                    mRenderPaint.setAlpha(85);
                    canvas.drawPath(fill, mRenderPaint);
                }
            }
            mRenderPaint.setAlpha(255);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setPathEffect(null);
            mRenderPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(line, mRenderPaint);
            for (Entry e : values) {
                float x = trans.pixelX(e.getX());
                float y = trans.pixelY(e.getY() * mPhaseY);
                if (set.isDrawCirclesEnabled()) {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() * mDensity, mRenderPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        // The hole is always white at half the radius; MPAndroidChart takes hole
                        // colour and radius from the data set.
                        mRenderPaint.setColor(0xFFFFFFFF);
                        canvas.drawCircle(x, y, set.getCircleRadius() * mDensity / 2f, mRenderPaint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    mAxisPaint.setTextAlign(Paint.Align.CENTER);
                    mAxisPaint.setColor(set.getColor());
                    mAxisPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
                    // Uses the left axis formatter and the line colour, whereas MPAndroidChart
                    // uses the data set's value formatter and value colour.
                    canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), x, y - 6 * mDensity, mAxisPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Transformer trans, Highlight highlight, Entry entry) {
        ILineDataSet set = mData.getDataSets().get(highlight.getDataSetIndex());
        float x = trans.pixelX(entry.getX());
        float y = trans.pixelY(entry.getY() * mPhaseY);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setColor(set.getHighLightColor());
        mRenderPaint.setStrokeWidth(set.getHighlightLineWidth() * mDensity);
        float[] dash = set.getHighlightDash();
        mRenderPaint.setPathEffect(dash == null ? null : new DashPathEffect(dash, 0));
        // Always drawn here; MPAndroidChart draws it only when the set's vertical highlight
        // indicator is on.
        canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mRenderPaint);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mRenderPaint);
        }
        mRenderPaint.setPathEffect(null);
    }

    @Override
    protected void drawLegend(Canvas canvas) {
        float x = mViewPortHandler.contentLeft();
        float y = getHeight() - 4 * mDensity;
        mAxisPaint.setTextAlign(Paint.Align.LEFT);
        mAxisPaint.setTextSize(mLegend.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
        for (ILineDataSet set : mData.getDataSets()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor());
            float size = 8 * mDensity;
            canvas.drawRect(x, y - size, x + size, y, mRenderPaint);
            x += size + 4 * mDensity;
            String label = set.getLabel() == null ? "" : set.getLabel();
            mAxisPaint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, y, mAxisPaint);
            x += mAxisPaint.measureText(label) + 12 * mDensity;
        }
    }
}
