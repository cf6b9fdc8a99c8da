// Stands in for MPAndroidChart's BarChart (com.github.mikephil.charting), which no registry serves: draws each entry
// as a bar from zero to its value, bar width in x units, and shades the picked bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<? extends List<? extends Entry>> entryLists() {
        List<List<BarEntry>> lists = new ArrayList<>();
        if (mData != null) for (BarDataSet set : mData.getDataSets()) lists.add(set.getValues());
        return lists;
    }

    @Override
    protected boolean isSetHighlightEnabled(int index) {
        return mData.getDataSets().get(index).isHighlightEnabled();
    }

    @Override
    protected float xPadding() {
        return mData == null ? 0.5f : mData.getBarWidth() / 2f;
    }

    @Override
    protected boolean includeZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas, Transformer trans) {
        float half = mData.getBarWidth() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            mRenderPaint.setColor(set.getColor());
            for (BarEntry e : set.getValues()) {
                canvas.drawRect(trans.pixelX(e.getX() - half), trans.pixelY(e.getY() * mPhaseY),
                        trans.pixelX(e.getX() + half), trans.pixelY(0f), mRenderPaint);
                if (set.isDrawValuesEnabled()) {
                    mAxisPaint.setTextAlign(Paint.Align.CENTER);
                    mAxisPaint.setColor(set.getColor());
                    mAxisPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
                    // Values are labelled with the left axis's formatter, where the library uses
                    // the data set's own value formatter.
                    canvas.drawText(mAxisLeft.getFormattedLabel(e.getY()), trans.pixelX(e.getX()),
                            trans.pixelY(e.getY() * mPhaseY) - 4 * mDensity, mAxisPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas, Transformer trans, Highlight highlight, Entry entry) {
        float half = mData.getBarWidth() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        // The shading is always this fixed translucent black, ignoring any highlight colour or
        // alpha set on the data set, which the library uses (black at alpha 120 by default).
        mRenderPaint.setColor(0x40000000);
        canvas.drawRect(trans.pixelX(entry.getX() - half), trans.pixelY(entry.getY() * mPhaseY),
                trans.pixelX(entry.getX() + half), trans.pixelY(0f), mRenderPaint);
    }
}
