// Stands in for MPAndroidChart's Chart (com.github.mikephil.charting), which no registry serves: the base of the
// charts: its data, the text shown without data, its description, legend and marker, extra margins and animation.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Holds the data and parts that subclasses draw from; setData and clear drop the highlight and
 * redraw, and onDraw here only centres the no-data text when hasEntries is false.
 */
public abstract class Chart<T> extends View {

    protected T mData;
    protected String mNoDataText = "No chart data available.";
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected IMarker mMarker;
    protected Highlight mHighlight;
    protected boolean mHighlightPerTap = true;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected float mPhaseY = 1f;
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mInfoPaint.setColor(0xFF999999);
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    /**
     * Only redraws, whereas MPAndroidChart's version recomputes ranges, axes, legend and offsets
     * first.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Runs with ValueAnimator's default easing, whereas MPAndroidChart's animateY(int) animates
     * linearly.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            mPhaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        mPhaseY = 0f;
        animator.start();
    }

    public float getExtraLeftOffset() {
        return mExtraLeft;
    }

    /**
     * Keeps the value in dp, whereas MPAndroidChart converts it to pixels here, so its getter
     * returns pixels.
     */
    public void setExtraLeftOffset(float dp) {
        mExtraLeft = dp;
    }

    public float getExtraTopOffset() {
        return mExtraTop;
    }

    public void setExtraTopOffset(float dp) {
        mExtraTop = dp;
    }

    public float getExtraRightOffset() {
        return mExtraRight;
    }

    public void setExtraRightOffset(float dp) {
        mExtraRight = dp;
    }

    public float getExtraBottomOffset() {
        return mExtraBottom;
    }

    public void setExtraBottomOffset(float dp) {
        mExtraBottom = dp;
    }

    /** Whether there is anything to draw. */
    protected abstract boolean hasEntries();

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasEntries()) {
            Paint.FontMetrics fm = mInfoPaint.getFontMetrics();
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f,
                    getHeight() / 2f - (fm.ascent + fm.descent) / 2f, mInfoPaint);
        }
    }
}
