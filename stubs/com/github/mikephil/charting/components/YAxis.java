// Stands in for MPAndroidChart's YAxis (com.github.mikephil.charting), which no registry serves.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mDependency;
    /**
     * MPAndroidChart starts this at Color.GRAY, a darker grey than here.
     */
    private int mZeroLineColor = 0xFF999999;

    public YAxis(AxisDependency dependency) {
        mDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mDependency;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }
}
