/*
 * Shows a draggable six-vertex outline over a map. It starts as a regular hexagon around the view
 * centre, and each vertex can be dragged by touch. A drag that would make any two non-adjacent
 * sides cross is undone. onSizeChanged sets the centre and rebuilds the shape, and onTouchEvent
 * moves one vertex and checks the result with isSelfIntersecting. lastValidPoints holds the last
 * shape that passed, so restoreHexagon can copy it back, and every invalidate converts the six
 * vertices to map coordinates into latLongs.
 */
package com.valrevan.gps.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gps.R;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.module.fence.FenceNewActivity;

import java.util.ArrayList;
import java.util.List;

public class HexagonView extends View implements FenceNewActivity.FenceMoveListener {
    private Paint borderPaint, shadowPaint, dotPaint;
    /**
     * dp8 is the drawn dot radius and dp8 + dp20 the touch radius used by findTouchDot, all in
     * pixels.
     */
    private float centerX, centerY, defaultWidth, dp8, dp20;
    private Point[] points;
    /**
     * Separate Point objects from points, so moving a vertex during a drag leaves this copy
     * untouched until the move is accepted.
     */
    private Point[] lastValidPoints;
    private int selectedDot = -1;
    /**
     * Tolerance for a near-zero cross product and for segment parameters just outside 0 or 1.
     */
    private static final float EPSILON = 1e-6f;
    private MapController mapWrapper;
    private final List<LatLng> latLongs = new ArrayList<>();
    /**
     * In raw pixels, not converted from dp: drags that come within this distance of the view
     * centre are ignored.
     */
    private static final float MIN_DISTANCE = 20;

    public HexagonView(Context context) {
        this(context, null);
    }

    public HexagonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HexagonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 初始化边框画笔
        borderPaint = new Paint();
        borderPaint.setColor(ColorUtils.getColor(R.color.colorId31));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(SizeUtils.dp2px(2));
        borderPaint.setAntiAlias(true);

        // 初始化阴影画笔
        shadowPaint = new Paint();
        shadowPaint.setColor(ColorUtils.getColor(R.color.colorId47));
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setColor(ColorUtils.getColor(R.color.colorId31));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);

        points = new Point[6];
        lastValidPoints = new Point[6];

        defaultWidth = SizeUtils.dp2px(100);
        dp8 = SizeUtils.dp2px(8);
        dp20 = SizeUtils.dp2px(20);

        // Runs while centerX and centerY are still 0, so the shape is centred on the view origin
        // until onSizeChanged rebuilds it.
        initPoint();
    }

    private void drawPath(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < 6; i++) {
            if (i == 0) path.moveTo(points[i].x, points[i].y);
            else path.lineTo(points[i].x, points[i].y);
        }
        path.close();
        canvas.drawPath(path, borderPaint);
        // The fill is drawn after the stroke, so it covers the inner half of the border line.
        canvas.drawPath(path, shadowPaint);
    }

    public void initPoint() {
        // 调整点的位置，使正六边形平行于X轴
        for (int i = 0; i < 6; i++) {
            double angle = Math.toRadians(i * 60); // 60度间隔
            // Vertex 0 sits at angle 0, right of centre, and screen y grows downward, so the
            // indices run clockwise and the top and bottom sides are horizontal. Example: centre
            // (300,300) and radius 200 px give vertex 1 at x = 300 + 200·0.5 = 400 and y = (int)
            // 473.2 = 473.
            int x = (int) (centerX + defaultWidth * Math.cos(angle));
            int y = (int) (centerY + defaultWidth * Math.sin(angle));
            points[i] = new Point(x, y);
            lastValidPoints[i] = new Point(x, y);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // 绘制六边形路径
        drawPath(canvas);
        // 绘制所有点
        drawDot(canvas);
    }

    private void drawDot(Canvas canvas) {
        for (int i = 0; i < 6; i++) {
            canvas.drawCircle(points[i].x, points[i].y, dp8, dotPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2F;
        centerY = h / 2F;
        // Any earlier drag is discarded: a size change always resets to the regular hexagon.
        initPoint();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selectedDot = findTouchDot(x, y);
                // Returning true only when a vertex is hit claims the gesture, so the following
                // MOVE events arrive here; other touches fall through to the default handling.
                if (selectedDot != -1) {
                    borderPaint.setColor(Color.RED);
                    dotPaint.setColor(Color.RED);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedDot != -1) {
                    float distance = (float) Math.sqrt((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY));
                    if (distance < MIN_DISTANCE) { // 圆点与中心的距离
                        return true;
                    }
                    // The vertex is moved first and the whole outline checked afterwards; a
                    // crossing copies lastValidPoints back over all six points.
                    points[selectedDot].x = (int) x;
                    points[selectedDot].y = (int) y;
                    if (isSelfIntersecting()) {
                        // 如果出现重叠，恢复到最后一次合法的状态
                        restoreHexagon();
                        return true;
                    } else {
                        // 更新最后一次合法的状态
                        for (int i = 0; i < 6; i++) {
                            lastValidPoints[i].x = points[i].x;
                            lastValidPoints[i].y = points[i].y;
                        }
                    }
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Ends the drag and restores the normal colour; this invalidate also refreshes
                // latLongs.
                selectedDot = -1;
                borderPaint.setColor(ColorUtils.getColor(R.color.colorId31));
                dotPaint.setColor(ColorUtils.getColor(R.color.colorId31));
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    private int findTouchDot(float x, float y) {
        // Vertices are tested in index order, so where touch areas overlap the lowest index wins.
        for (int i = 0; i < 6; i++) {
            double distance = Math.sqrt(Math.pow(x - points[i].x, 2) + Math.pow(y - points[i].y, 2));
            if (distance <= dp8 + dp20) {
                return i;
            }
        }
        return -1;
    }

    private boolean isSelfIntersecting() {
        // 定义六边形的线段
        for (int i = 0; i < 6; i++) {
            Segment side1 = new Segment(points[i], points[(i + 1) % 6]);
            for (int j = i + 2; j < i + 5; j++) {
                Segment side2 = new Segment(points[j % 6], points[(j + 1) % 6]);
                if (segmentsIntersect(side1, side2)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void restoreHexagon() {
        for (int i = 0; i < 6; i++) {
            points[i].x = lastValidPoints[i].x;
            points[i].y = lastValidPoints[i].y;
        }
        invalidate();
    }

    private boolean segmentsIntersect(Segment s1, Segment s2) {
        float dx1 = s1.p2.x - s1.p1.x;
        float dy1 = s1.p2.y - s1.p1.y;
        float dx2 = s2.p2.x - s2.p1.x;
        float dy2 = s2.p2.y - s2.p1.y;

        // Cross product of the two direction vectors; it is zero when the sides are parallel.
        float denominator = -dx2 * dy1 + dx1 * dy2;

        if (Math.abs(denominator) < EPSILON) {
            // 如果分母接近零，则线段平行且不重叠
            return false;
        }

        // Solves p1 + t·d1 = q1 + u·d2; both parameters lying in [0,1] put the crossing on both
        // segments. Example: (0,0)-(10,0) against (5,-5)-(5,5) gives denominator 100, t = 0.5 and
        // u = 0.5, so they intersect.
        float t = (dx2 * (s1.p1.y - s2.p1.y) - dy2 * (s1.p1.x - s2.p1.x)) / denominator;
        float u = (dx1 * (s1.p1.y - s2.p1.y) - dy1 * (s1.p1.x - s2.p1.x)) / denominator;

        // Meeting exactly at an endpoint counts as an intersection, within EPSILON.
        return t >= -EPSILON && t <= 1 + EPSILON && u >= -EPSILON && u <= 1 + EPSILON;
    }

    /**
     * Holds the Point references themselves, so a segment reflects the vertex coordinates as they
     * are when the test runs.
     */
    public static class Segment {
        Point p1;
        Point p2;

        public Segment(Point p1, Point p2) {
            this.p1 = p1;
            this.p2 = p2;
        }
    }

    @Override
    public void onMove(LatLng center) {
    }

    public void setMapWrapper(MapController mapWrapper, FenceManager fenceManager) {
        this.mapWrapper = mapWrapper;
        LatLng mapCenter = mapWrapper.getMapCenter();
        // With a map centre and no FenceManager, the map is re-centred on its current centre at
        // zoom 16.5; with a FenceManager the camera is left as it is.
        if (mapCenter != null && fenceManager == null) {
            this.mapWrapper.moveTo(mapCenter, 16.5f);
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        updateLatLongs();
    }

    public void updateLatLongs() {
        // Until setMapWrapper is called, latLongs is left unchanged.
        if (mapWrapper != null) {
            latLongs.clear();
            for (Point point : points) {
                LatLng latLng = mapWrapper.toLatLng(point);
                // One vertex that cannot be converted empties the list, so it never holds a
                // partial outline.
                if (latLng == null) {
                    latLongs.clear();
                    return;
                }
                latLongs.add(latLng);
            }
        }
    }
}
