// Stands in for haibin CalendarView's BaseView (com.haibin.calendarview), which no registry serves: the page the
// calendar draws, one cell per day, seven to a row. It holds the paints and cell sizes the app's month and week
// views draw with, calls their hooks for every cell, and turns taps and swipes into calls on its CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {

    protected final Paint mCurMonthTextPaint = new Paint();
    protected final Paint mOtherMonthTextPaint = new Paint();
    protected final Paint mCurDayTextPaint = new Paint();
    protected final Paint mSchemeTextPaint = new Paint();
    protected final Paint mSelectTextPaint = new Paint();
    protected final Paint mSchemePaint = new Paint();
    protected final Paint mSelectedPaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView host;
    final List<Calendar> cells = new ArrayList<>();
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
    }

    void setup(CalendarView host) {
        this.host = host;
        initPaint();
    }

    /** Sets up the shared paints; subclasses that add paints call super first. */
    public void initPaint() {
        float sp = getResources().getDisplayMetrics().scaledDensity;
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mCurDayTextPaint, mSchemeTextPaint, mSelectTextPaint};
        int[] colors = {0xFF333333, 0xFFBBBBBB, 0xFF3884FF, 0xFF333333, host == null ? 0xFFFFFFFF : host.selectedTextColor};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setAntiAlias(true);
            texts[i].setTextAlign(Paint.Align.CENTER);
            texts[i].setTextSize(16 * sp);
            texts[i].setColor(colors[i]);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFFFF7A5C);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(host == null ? 0xFF3884FF : host.selectedThemeColor);
    }

    /** Called before each drawing, once the cell sizes are known. */
    public void onPreviewHook() {
    }

    /** Called before each cell is drawn, with its top-left corner. */
    public void onLoopStart(int x, int y) {
    }

    /** Draws one day through the subclass hooks. */
    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void setCells(List<Calendar> days) {
        cells.clear();
        cells.addAll(days);
        requestLayout();
        invalidate();
    }

    private int rows() {
        return Math.max(1, (cells.size() + 6) / 7);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = host == null ? (int) (56 * getResources().getDisplayMetrics().density) : host.itemHeight;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * rows(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        // The cell height here is the view height split over the rows; the library takes it from
        // the calendar's item-height setting.
        mItemHeight = getHeight() / rows();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
        onPreviewHook();
        for (int i = 0; i < cells.size(); i++) {
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            Calendar day = cells.get(i);
            onLoopStart(x, y);
            drawCell(canvas, day, x, y, day.hasScheme(), host != null && host.isSelected(day));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP: {
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                float along = host != null && host.vertical ? dy : dx;
                float across = host != null && host.vertical ? dx : dy;
                float slop = 10 * getResources().getDisplayMetrics().density;
                if (Math.abs(along) > getWidth() / 6f && Math.abs(along) > Math.abs(across)) {
                    if (host != null) host.page(along < 0 ? 1 : -1);
                } else if (Math.abs(dx) < slop && Math.abs(dy) < slop && mItemWidth > 0 && mItemHeight > 0) {
                    int col = Math.min(6, (int) (event.getX() / mItemWidth));
                    int index = (int) (event.getY() / mItemHeight) * 7 + col;
                    if (index >= 0 && index < cells.size() && host != null) host.onCellClick(cells.get(index));
                }
                return true;
            }
            default:
                return true;
        }
    }
}
