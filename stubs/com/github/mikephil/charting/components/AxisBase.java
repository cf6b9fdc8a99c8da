// Stands in for MPAndroidChart's AxisBase (com.github.mikephil.charting), which no registry serves: an axis's range,
// label spacing and count, grid lines, axis line and label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Keeps axis settings, and calculate fills in the range from the data unless setAxisMinimum or
 * setAxisMaximum fixed it.
 */
public abstract class AxisBase extends ComponentBase {
    protected float mGranularity = 0f;
    protected int mLabelCount = 6;
    protected boolean mDrawGridLines = true;
    protected int mGridColor = 0xFFDDDDDD;
    protected int mAxisLineColor = 0xFF999999;
    protected float[] mGridDash;
    protected ValueFormatter mValueFormatter;
    protected float mAxisMinimum;
    protected float mAxisMaximum;
    protected boolean mCustomAxisMin;
    protected boolean mCustomAxisMax;

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    /**
     * The phase is ignored here, whereas MPAndroidChart passes it to its DashPathEffect.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDash = new float[]{lineLength, spaceLength};
    }

    /** Dash and gap lengths (dp) of the grid lines, or null for solid lines. */
    public float[] getGridDash() {
        return mGridDash;
    }

    public void disableGridDashedLine() {
        mGridDash = null;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    /** Records the range in use when it was not set by the app. */
    public void calculate(float dataMin, float dataMax) {
        // Takes the data range as is; MPAndroidChart adds its top and bottom space and widens a
        // zero range by 1 on each side.
        if (!mCustomAxisMin) mAxisMinimum = dataMin;
        if (!mCustomAxisMax) mAxisMaximum = dataMax;
    }

    public String getFormattedLabel(float value) {
        if (mValueFormatter != null) return mValueFormatter.getFormattedValue(value);
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.valueOf(Math.round(value * 10f) / 10f);
    }
}
