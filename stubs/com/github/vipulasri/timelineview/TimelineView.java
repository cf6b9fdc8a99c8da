// Stands in for TimelineView (com.github.vipulasri.timelineview), which no registry serves: a vertical line through
// a row with a marker in its middle; the first row has no line above the marker, the last none below.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
    public static final int NORMAL = 0;
    public static final int START = 1;
    public static final int END = 2;
    public static final int ONLYONE = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private int lineType = NORMAL;
    private final float markerSize;

    public TimelineView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads marker, marker size, line colour and line width from XML
     * attributes, this stub passes attrs only to View and always uses a 16dp marker, a grey 2dp
     * line and a blue circle.
     */
    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        markerSize = 16 * density;
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(2 * density);
        markerPaint.setColor(0xFF3884FF);
    }

    /** NORMAL, START, END or ONLYONE for a row at position in a list of total rows. */
    public static int getTimeLineViewType(int position, int total) {
        if (total == 1) return ONLYONE;
        if (position == 0) return START;
        if (position == total - 1) return END;
        return NORMAL;
    }

    public void initLine(int viewType) {
        lineType = viewType;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) markerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = Math.min(markerSize, Math.min(getWidth(), getHeight())) / 2f;
        if (lineType == NORMAL || lineType == END) canvas.drawLine(cx, 0, cx, cy - half, linePaint);
        if (lineType == NORMAL || lineType == START) canvas.drawLine(cx, cy + half, cx, getHeight(), linePaint);
        if (marker != null) {
            marker.setBounds((int) (cx - half), (int) (cy - half), (int) (cx + half), (int) (cy + half));
            marker.draw(canvas);
        } else {
            canvas.drawCircle(cx, cy, half, markerPaint);
        }
    }
}
