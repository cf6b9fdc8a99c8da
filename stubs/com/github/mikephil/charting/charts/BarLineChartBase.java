// Stands in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting), which no registry serves: a chart
// with an x axis and a left and right y axis, grid lines and labels, that draws its data (lines or bars) inside the
// axes, highlights the entry nearest a tap or drag and shows the marker there, and can be zoomed and dragged along x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftTransformer = new Transformer(mViewPortHandler);
    protected final Transformer mRightTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftTransformer);
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean mDragXEnabled = true;
    /**
     * mDragYEnabled and mScaleYEnabled are only stored and read back; no gesture here uses them
     * because y is never zoomed or dragged, unlike the library, where a pinch or drag can change
     * the y range while they are on.
     */
    private boolean mDragYEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mHighlightPerDrag = true;
    private float mScaleX = 1f;
    private float mMinScaleX = 1f;
    /** Left edge of the shown range, as a fraction (0..1) of the part of the full range that can be scrolled. */
    private float mScrollFraction;
    private float mLastTouchX;
    private float mDownX, mDownY;
    private boolean mPanning;
    private final ScaleGestureDetector mScaleDetector;

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mXAxis.setPosition(XAxis.XAxisPosition.TOP);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!mScaleXEnabled) return false;
                mScaleX = Math.max(mMinScaleX, Math.min(mScaleX * detector.getScaleFactor(), 100f));
                mPanning = true;
                invalidate();
                return true;
            }
        });
    }

    // ---- axes and settings ---------------------------------------------------------------------

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftTransformer : mRightTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public boolean isDragEnabled() {
        return mDragXEnabled || mDragYEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragXEnabled = enabled;
        mDragYEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return mDragXEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return mDragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /** Whether a pinch zooms both axes at once; this chart zooms x only, so it is kept and not used. */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDrag;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDrag = enabled;
    }

    /** Multiplies the x zoom by scaleX (only x is zoomed here); x = 0 shows the start of the range. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Any x above zero leaves the scroll position as it was, and scaleY and y are ignored,
        // whereas the library zooms around the pixel point (x, y) on both axes.
        float old = mScaleX;
        mScaleX = Math.max(mMinScaleX, Math.min(old * scaleX, 100f));
        if (x <= 0) mScrollFraction = 0f;
        invalidate();
    }

    public void fitScreen() {
        mScaleX = Math.max(1f, mMinScaleX);
        mScrollFraction = 0f;
        invalidate();
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored; the library also sets a minimum y scale.
        mMinScaleX = Math.max(1f, scaleX);
        if (mScaleX < mMinScaleX) mScaleX = mMinScaleX;
        invalidate();
    }

    // ---- data the subclasses draw --------------------------------------------------------------

    /** The entries of each data set, in drawing order. */
    protected abstract List<? extends List<? extends Entry>> entryLists();

    /** Extra room (x units) left at each end of the x range, e.g. half a bar. */
    protected float xPadding() {
        return 0f;
    }

    /** Whether the y range must include zero (bars start at zero). */
    protected boolean includeZero() {
        return false;
    }

    protected abstract void drawData(Canvas canvas, Transformer trans);

    protected abstract void drawHighlight(Canvas canvas, Transformer trans, Highlight highlight, Entry entry);

    @Override
    protected boolean hasEntries() {
        if (mData == null) return false;
        for (List<? extends Entry> list : entryLists()) {
            if (!list.isEmpty()) return true;
        }
        return false;
    }

    private Entry entryFor(Highlight h) {
        if (h == null || mData == null) return null;
        List<? extends List<? extends Entry>> lists = entryLists();
        if (h.getDataSetIndex() >= lists.size()) return null;
        for (Entry e : lists.get(h.getDataSetIndex())) {
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    // ---- drawing -------------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasEntries()) return;
        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        for (List<? extends Entry> list : entryLists()) {
            for (Entry e : list) {
                dataXMin = Math.min(dataXMin, e.getX());
                dataXMax = Math.max(dataXMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
        if (includeZero()) {
            dataYMin = Math.min(0f, dataYMin);
            dataYMax = Math.max(0f, dataYMax);
        }
        if (dataYMax == dataYMin) dataYMax = dataYMin + 1f;
        float yPad = includeZero() ? 0f : (dataYMax - dataYMin) * 0.1f;
        mAxisLeft.calculate(includeZero() && dataYMin >= 0 ? 0f : dataYMin - yPad, dataYMax + yPad);
        // The right axis copies the left axis's range, and all data is drawn and hit-tested with
        // the left transformer, whereas the library fits each y axis to the data sets that depend
        // on it and draws those sets against their own axis.
        mAxisRight.calculate(mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mXAxis.calculate(dataXMin - xPadding(), dataXMax + xPadding());
        float xMin = mXAxis.getAxisMinimum(), xMax = mXAxis.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1f;

        // visible x range after zoom and scroll
        float visible = (xMax - xMin) / mScaleX;
        float visMin = xMin + (xMax - xMin - visible) * mScrollFraction;
        float visMax = visMin + visible;

        // content rectangle
        float sp = getResources().getDisplayMetrics().scaledDensity;
        mAxisPaint.setTextSize(mAxisLeft.getTextSize() * sp);
        float[] leftLabels = axisValues(mAxisLeft, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        float left = mExtraLeft * mDensity + 4 * mDensity;
        float right = getWidth() - mExtraRight * mDensity - 4 * mDensity;
        if (mAxisLeft.isEnabled()) left += widest(mAxisLeft, leftLabels) + mAxisLeft.getXOffset() * mDensity;
        if (mAxisRight.isEnabled()) right -= widest(mAxisRight, leftLabels) + mAxisRight.getXOffset() * mDensity;
        Paint labelPaint = mXAxisRenderer.getPaintAxisLabels();
        labelPaint.setTextSize(mXAxis.getTextSize() * sp);
        labelPaint.setColor(mXAxis.getTextColor());
        float xLabelHeight = labelPaint.getFontMetrics().descent - labelPaint.getFontMetrics().ascent;
        float top = mExtraTop * mDensity + 8 * mDensity;
        float bottom = getHeight() - mExtraBottom * mDensity - 4 * mDensity;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        if (mXAxis.isEnabled() && xBottom) bottom -= xLabelHeight + mXAxis.getYOffset() * mDensity;
        if (mXAxis.isEnabled() && xTop) top += xLabelHeight + mXAxis.getYOffset() * mDensity;
        if (mLegend.isEnabled()) bottom -= 16 * mDensity;
        if (right <= left || bottom <= top) return;
        mViewPortHandler.setContent(left, top, right, bottom);
        mLeftTransformer.prepare(visMin, visMax, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        mRightTransformer.prepare(visMin, visMax, mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());

        // y grid and labels
        for (float v : leftLabels) {
            float y = mLeftTransformer.pixelY(v);
            if (mAxisLeft.isDrawGridLinesEnabled()) drawGridLine(canvas, mAxisLeft, left, y, right, y);
            if (mAxisLeft.isEnabled()) {
                mAxisPaint.setColor(mAxisLeft.getTextColor());
                mAxisPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mAxisLeft.getFormattedLabel(v), left - mAxisLeft.getXOffset() * mDensity, y + mAxisPaint.getTextSize() / 3f, mAxisPaint);
            }
            if (mAxisRight.isEnabled()) {
                mAxisPaint.setColor(mAxisRight.getTextColor());
                mAxisPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(mAxisRight.getFormattedLabel(v), right + mAxisRight.getXOffset() * mDensity, y + mAxisPaint.getTextSize() / 3f, mAxisPaint);
            }
        }
        if (mAxisLeft.getAxisMinimum() < 0 && mAxisLeft.getAxisMaximum() > 0) {
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(mAxisLeft.getZeroLineColor());
            float y0 = mLeftTransformer.pixelY(0f);
            canvas.drawLine(left, y0, right, y0, mGridPaint);
        }
        if (mAxisLeft.isEnabled()) {
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(left, top, left, bottom, mGridPaint);
        }

        // x grid and labels
        float[] xLabels = axisValues(mXAxis, visMin, visMax);
        for (float v : xLabels) {
            float x = mLeftTransformer.pixelX(v);
            if (mXAxis.isDrawGridLinesEnabled()) drawGridLine(canvas, mXAxis, x, top, x, bottom);
        }
        if (mXAxis.isEnabled()) {
            mGridPaint.setPathEffect(null);
            mGridPaint.setColor(mXAxis.getAxisLineColor());
            canvas.drawLine(left, xBottom ? bottom : top, right, xBottom ? bottom : top, mGridPaint);
            canvas.save();
            canvas.clipRect(left - 30 * mDensity, 0, right + 30 * mDensity, getHeight());
            if (xBottom) mXAxisRenderer.renderLabels(canvas, xLabels, bottom + mXAxis.getYOffset() * mDensity, new MPPointF(0.5f, 0f));
            if (xTop) mXAxisRenderer.renderLabels(canvas, xLabels, top - mXAxis.getYOffset() * mDensity, new MPPointF(0.5f, 1f));
            canvas.restore();
        }

        // data, highlight and marker
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        drawData(canvas, mLeftTransformer);
        Entry highlighted = entryFor(mHighlight);
        if (highlighted != null) drawHighlight(canvas, mLeftTransformer, mHighlight, highlighted);
        canvas.restore();
        if (mLegend.isEnabled()) drawLegend(canvas);
        if (highlighted != null && mMarker != null) {
            float px = mLeftTransformer.pixelX(highlighted.getX());
            float py = mLeftTransformer.pixelY(highlighted.getY() * mPhaseY);
            mMarker.refreshContent(highlighted, mHighlight);
            mMarker.draw(canvas, px, py);
        }
    }

    /**
     * Draws nothing, so an enabled legend only reserves 16dp at the bottom of the content area;
     * the library draws the legend entries in that space.
     */
    protected void drawLegend(Canvas canvas) {
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(mDensity);
        float[] dash = axis.getGridDash();
        mGridPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0] * mDensity, dash[1] * mDensity}, 0));
        canvas.drawLine(x1, y1, x2, y2, mGridPaint);
    }

    private float widest(YAxis axis, float[] values) {
        float w = 0;
        for (float v : values) w = Math.max(w, mAxisPaint.measureText(axis.getFormattedLabel(v)));
        return w;
    }

    /** Label positions: about labelCount steps across the range, a multiple of the granularity, on round values. */
    private static float[] axisValues(AxisBase axis, float min, float max) {
        int count = Math.max(2, axis.getLabelCount());
        double range = max - min;
        if (range <= 0) return new float[]{min};
        double raw = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / magnitude) * magnitude;
        if (step / magnitude > 5) step = 10 * magnitude;
        else if (step / magnitude > 2) step = 5 * magnitude;
        if (axis.getGranularity() > 0 && step < axis.getGranularity()) step = axis.getGranularity();
        List<Float> out = new ArrayList<>();
        double first = Math.ceil(min / step) * step;
        for (double v = first; v <= max + step * 1e-6 && out.size() < 200; v += step) out.add((float) v);
        float[] values = new float[out.size()];
        for (int i = 0; i < values.length; i++) values[i] = out.get(i);
        return values;
    }

    // ---- touch ---------------------------------------------------------------------------------

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries()) return false;
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastTouchX = event.getX();
                mDownY = event.getY();
                mPanning = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (event.getPointerCount() > 1) return true;
                float dx = event.getX() - mLastTouchX;
                mLastTouchX = event.getX();
                float slop = 8 * mDensity;
                if (!mPanning && Math.abs(event.getX() - mDownX) < slop && Math.abs(event.getY() - mDownY) < slop) return true;
                if (mScaleX > 1f && mDragXEnabled) {
                    mPanning = true;
                    float contentWidth = mViewPortHandler.contentRight() - mViewPortHandler.contentLeft();
                    float scrollable = contentWidth * (mScaleX - 1f);
                    if (scrollable > 0) mScrollFraction = Math.max(0f, Math.min(1f, mScrollFraction - dx / scrollable));
                    invalidate();
                } else if (mHighlightPerDrag) {
                    highlightAt(event.getX(), false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
            // Lifting the finger ends a drag at once, and no double tap zooms in; the library
            // enables both drag deceleration and double-tap zoom by default.
            case MotionEvent.ACTION_UP:
                if (!mPanning && mHighlightPerTap
                        && Math.abs(event.getX() - mDownX) < 8 * mDensity && Math.abs(event.getY() - mDownY) < 8 * mDensity) {
                    highlightAt(event.getX(), true);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void highlightAt(float px, boolean toggle) {
        float x = mLeftTransformer.valueX(px);
        List<? extends List<? extends Entry>> lists = entryLists();
        Entry best = null;
        int bestSet = -1;
        for (int s = 0; s < lists.size(); s++) {
            if (!isSetHighlightEnabled(s)) continue;
            for (Entry e : lists.get(s)) {
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                    best = e;
                    bestSet = s;
                }
            }
        }
        if (best == null) return;
        Highlight h = new Highlight(best.getX(), best.getY(), bestSet);
        if (toggle && mHighlight != null && mHighlight.getX() == h.getX() && mHighlight.getDataSetIndex() == bestSet) {
            mHighlight = null;
        } else {
            mHighlight = h;
        }
        invalidate();
    }

    protected boolean isSetHighlightEnabled(int index) {
        return true;
    }
}
