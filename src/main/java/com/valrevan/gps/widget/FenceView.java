/*
 * Draws an editable fence outline over a map and lets the user resize or reshape it by touch. The
 * mode in mType picks the shape: 0 is a circle with a diameter label, 3 is a rectangle with four
 * corner handles, and 4 is a six-vertex polygon with a handle on each vertex. The circle and
 * rectangle store their size as half-extents in meters or feet (width, height) and turn them into
 * pixels at draw time through metersPerPixel, which onMove recomputes from the controller's zoom
 * and center. The polygon stores screen points and keeps their map coordinates in geoPoints, so it
 * can be re-projected when the zoom changes. setType has to set mode 3 or 4 before setMapWrapper
 * is called with a stored fence, because only then does that path restore a shape; a null fence
 * switches to circle mode.
 */
package com.valrevan.gps.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gps.bean.FenceManager;
import com.valrevan.gps.map.base.LatLng;
import com.valrevan.gps.map.MapController;
import com.valrevan.gps.module.fence.FenceNewActivity;
import com.valrevan.gps.persistence.AppSession;
import com.valrevan.gps.util.MapGeoUtils;
import com.valrevan.gps.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FenceView extends View implements FenceNewActivity.FenceMoveListener {
    /**
     * A dragged polygon vertex must stay at least this many pixels from the view center; a move
     * that lands closer is ignored.
     */
    private static final float MIN_DISTANCE = 20; // 最小距离限制（像素）
    /**
     * segmentsIntersect uses this as the tolerance on the determinant and on both segment
     * parameters, so edges that only touch at an endpoint still count as crossing.
     */
    private static final float EPSILON = 1e-6f; // 浮点数精度容差

    /**
     * These are the clamp limits for half-width, half-height and circle radius; getMinRadius and
     * getMaxRadius convert them to feet when feet units are active.
     */
    private static final int MIN_RADIUS_METER = 50;  // 最小半径50米
    private static final int MAX_RADIUS_METER = 1500;  // 最大半径1500米
    /**
     * Border stroke width in pixels, shared by the border and handle paints.
     */
    private final int mBorderWidth = SizeUtils.dp2px(1.5f);
    /**
     * Half-extents in the current unit (meters or feet), not pixels; in circle mode width is the
     * radius. The constructor replaces these defaults with getDefaultRadius.
     */
    private long width = 100, height = 100;
    /**
     * Set by an ACTION_DOWN that hits a handle of any shape and cleared on UP or CANCEL;
     * ACTION_MOVE is only handled while it is set.
     */
    private boolean isTouchInCircle = false;
    private Paint borderPaint;
    private Paint shadowPaint;
    private Paint backgroundPaint, textPaint;
    /**
     * View center, set in onSizeChanged; the circle and the rectangle are always centered here.
     */
    private int centerX, centerY;
    /**
     * Pixel half-extents from the most recent drawCircle or drawSquare; the hit tests read them,
     * so they match whatever was last drawn.
     */
    private float pixelWidth, pixelHeight;
    /**
     * Last touch position. Each move step measures its delta from here and then resets it, so the
     * deltas are incremental.
     */
    private float startX, startY;
    /**
     * Pixel sizes: dp8 is the handle radius, and dp8 + dp20 is the touch tolerance around a
     * handle.
     */
    private float dp8, dp12, dp20, dp28;
    private RectF backgroundRect;

    /**
     * The six polygon vertices in screen pixels, in the order the outline is drawn.
     */
    private Point[] points;
    private Paint dotPaint;
    /**
     * Pixel radius of the regular hexagon built by initPoint.
     */
    private float defaultWidth; // 初始宽度，可调整
    private int selectedDot = -1; // 当前选中的顶点索引，-1 表示未选中
    /**
     * Stays 1 until calculateMetersPerPixel first runs from onMove.
     */
    private double metersPerPixel = 1; // 米/像素默认比例
    /**
     * 0 is circle, 3 is rectangle, 4 is polygon; -1 (the initial value) makes onDraw draw nothing.
     */
    private int mType = -1;
    private MapController mapWrapper;

    // 正方形拖拽方向枚举（左下、左上、右下、右上）
    public enum Direction {
        LEFT_BOTTOM,  // 左下
        LEFT_TOP,     // 左上
        RIGHT_TOP,    // 右上
        RIGHT_BOTTOM  // 右下
    }

    /**
     * Set by isPointInSquare to the corner that was grabbed; it decides which sign dx and dy take
     * in a rectangle drag.
     */
    private Direction direction = Direction.RIGHT_BOTTOM; // 默认方向

    // 触摸类型
    public enum TouchType {
        SQUARE,
        HEXAGON,
        CIRCLE
    }

    /**
     * Pixel rectangle from the last drawSquare; getSquareLatLng reads it, so its corners are only
     * meaningful after the rectangle has been drawn.
     */
    private final Rect squareRect = new Rect();

    // 地理坐标点（经纬度）
    private LatLng[] geoPoints = new LatLng[6];
    // 备份上一次的合法状态
    private Point[] lastValidPoints; // 存储上一次合法的 points 状态
    // 记录上一次的地图缩放级别
    private float lastZoomLevel = -1;
    /**
     * Set by whichever hit test succeeded, and used to choose the ACTION_MOVE branch.
     */
    private TouchType touchType = TouchType.CIRCLE;
    /**
     * Gates drawing in polygon mode. setMapWrapper clears it while a stored polygon is waiting to
     * be projected, and setHexagonLatLng sets it again.
     */
    private boolean isDrawSquare = true;

    public FenceView(Context context) {
        this(context, null);
    }

    public FenceView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FenceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default size depends on the unit setting at construction time: 100 in meters or 350
        // in feet.
        width = getDefaultRadius();
        height = getDefaultRadius();
        // Here centerX and centerY are still 0, so the first hexagon is built around the origin
        // until onSizeChanged calls initPoint again.
        init();
        lastZoomLevel = -1; // 初始化未知状态
    }

    /**
     * Ground resolution for 256-pixel tiles: equatorial circumference × cos(latitude) / (2^zoom ×
     * 256). At latitude 0 and zoom 15 this is 40075000 / 8388608 ≈ 4.78 m/px; at latitude 60 it is
     * half that. Without a controller or a center, the previous value stays.
     */
    private void calculateMetersPerPixel() {
        if (mapWrapper == null) return;
        float zoom = mapWrapper.getZoomLevel();
        LatLng center = mapWrapper.getMapCenter();
        if (center == null) return;

        // 按纬度计算米/像素：赤道周长 * cos(纬度) / (2^zoom * 256)
        metersPerPixel = (Math.cos(Math.toRadians(center.getLatitude())) * 40075000.0) / (Math.pow(2, zoom) * 256);
    }

    /**
     * Converts width to meters, then to pixels with metersPerPixel, tripled for map type 2. For
     * example, 100 m at 2 m/px gives 50 px, or 150 px on map type 2. It draws the fill and then
     * the stroke, a handle on the right edge (the one isPointInCircle tests), and a label box
     * above the circle.
     */
    private void drawCircle(Canvas canvas) {
        double unitWidth = 0;
        if (AppUtils.isKmUnit()) {
            unitWidth = width;
        } else {
            unitWidth = AppUtils.convertFeetToMeters(width);
        }
        if (isGoogle()) {
            pixelWidth = Math.round(unitWidth / metersPerPixel * 3);
        } else {
            pixelWidth = Math.round(unitWidth / metersPerPixel);
        }
        canvas.drawCircle((float) centerX, (float) centerY, pixelWidth, shadowPaint);
        canvas.drawCircle((float) centerX, (float) centerY, pixelWidth, borderPaint);

        // 绘制缩放圆点
        canvas.drawCircle((float) centerX + pixelWidth, (float) centerY, dp8, dotPaint);

        // The label box is 2·dp28 wide and dp28 tall, and its bottom sits dp12 above the top of
        // the circle.
        backgroundRect.set(centerX - dp28, centerY - pixelWidth - dp12 - dp28, centerX + dp28, centerY - pixelWidth - dp12);
        canvas.drawRoundRect(backgroundRect, dp8, dp8, backgroundPaint);
        // 计算文字垂直居中位置
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Font-metric top is negative, so subtracting half of top + bottom centers the glyphs
        // vertically on the box center.
        float baseline = backgroundRect.centerY() - fm.top / 2 - fm.bottom / 2;
        String text = "";
        if (AppUtils.isKmUnit()) {
            // The label shows the diameter: the half-size rounded to 50, doubled. A width of 120
            // rounds to 100, so the label shows 200.
            text = AppUtils.formatMeters(getIntWidth() * 2);
        } else {
            text = AppUtils.formatFeet(getIntWidth() * 2);
        }
        canvas.drawText(text, backgroundRect.centerX(), baseline, textPaint);
    }

    /**
     * 画点
     *
     * @param canvas
     */
    private void drawDot(Canvas canvas) {
        // Draws one handle of radius dp8 on every polygon vertex.
        for (int i = 0; i < 6; i++) {
            canvas.drawCircle(points[i].x, points[i].y, dp8, dotPaint);
        }
    }

    /**
     * 画六边形
     *
     * @param canvas
     */
    private void drawHexagon(Canvas canvas) {
        // Builds a closed path through the points in index order; during drags, isSelfIntersecting
        // keeps that path from crossing itself.
        Path path = new Path();
        for (int i = 0; i < 6; i++) {
            if (i == 0) {
                path.moveTo(points[i].x, points[i].y);
            } else {
                path.lineTo(points[i].x, points[i].y);
            }
        }
        path.close();
        canvas.drawPath(path, borderPaint);
        canvas.drawPath(path, shadowPaint);
        drawDot(canvas);
    }

    /**
     * Map type 2 selects the ×3 pixel scale used in drawCircle, drawSquare and
     * isDistanceExceedsLimit.
     */
    private boolean isGoogle() {
        return 2 == AppSession.getMapType();
    }

    /**
     * 画矩形
     *
     * @param canvas
     */
    private void drawSquare(Canvas canvas) {
        // Applies the same unit and pixel conversion as drawCircle to each axis. The rectangle
        // spans 2·pixelWidth by 2·pixelHeight around the center, with a handle on each corner.
        double unitWidth = 0;
        if (AppUtils.isKmUnit()) {
            unitWidth = width;
        } else {
            unitWidth = AppUtils.convertFeetToMeters(width);
        }
        double unitHeight = 0;
        if (AppUtils.isKmUnit()) {
            unitHeight = height;
        } else {
            unitHeight = AppUtils.convertFeetToMeters(height);
        }
        if (isGoogle()) {
            pixelWidth = Math.round(unitWidth / metersPerPixel * 3);
            pixelHeight = Math.round(unitHeight / metersPerPixel * 3);
        } else {
            pixelWidth = Math.round(unitWidth / metersPerPixel);
            pixelHeight = Math.round(unitHeight / metersPerPixel);
        }

        LogUtils.e("width: " + width + ", height: " + height);
        LogUtils.e("pixelWidth: " + pixelWidth + ", pixelHeight: " + pixelHeight + ", metersPerPixel: " + metersPerPixel);

        // 绘制四个顶点的可拖动靶子
        canvas.drawCircle((float) centerX + pixelWidth, (float) centerY - pixelHeight, dp8, dotPaint);
        canvas.drawCircle((float) centerX + pixelWidth, (float) centerY + pixelHeight, dp8, dotPaint);
        canvas.drawCircle((float) centerX - pixelWidth, (float) centerY - pixelHeight, dp8, dotPaint);
        canvas.drawCircle((float) centerX - pixelWidth, (float) centerY + pixelHeight, dp8, dotPaint);

        // 绘制矩形
        squareRect.set((int) (centerX - pixelWidth), (int) (centerY - pixelHeight), (int) (centerX + pixelWidth), (int) (centerY + pixelHeight));
        // squareRect holds the rectangle truncated to whole pixels; getSquareLatLng later turns
        // its corners into map coordinates.
        canvas.drawRect(squareRect, shadowPaint);
        canvas.drawRect(squareRect, borderPaint);
    }

    /**
     * Returns the first vertex, in index order, whose handle lies within dp8 + dp20 pixels, so
     * overlapping handles favor the lower index. Returns -1 when none is near.
     */
    private int findTouchDot(float x, float y) {
        for (int i = 0; i < 6; i++) {
            Point point = points[i];
            double distance = Math.sqrt(Math.pow(x - point.x, 2) + Math.pow(y - point.y, 2));
            if (distance <= dp8 + dp20) return i;
        }
        return -1;
    }

    /**
     * Takes the zoom that fits the polygon's bounds, one level closer for map type 1 and one level
     * farther for every other type.
     */
    private float getCommonZoom(List<LatLng> polygonPoints, LatLng center) {
        if (1 == AppSession.getMapType()) {
            return MapGeoUtils.getZoomForBounds(polygonPoints, center) + 1;
        } else {
            return MapGeoUtils.getZoomForBounds(polygonPoints, center) - 1;
        }
    }

    /**
     * Default half-size: 100 in meters or 350 in feet.
     */
    private long getDefaultRadius() {
        if (AppUtils.isKmUnit()) {
            return 100L;
        } else {
            return 350L;
        }
    }

    /**
     * 获取最大半径
     *
     * @return
     */
    private long getMaxRadius() {
        if (AppUtils.isKmUnit()) {
            return MAX_RADIUS_METER;
        } else {
            return (long) AppUtils.convertMetersToFeet(MAX_RADIUS_METER);
        }
    }

    /**
     * In feet mode, converts 50 m to feet and truncates.
     */
    private long getMinRadius() {
        if (AppUtils.isKmUnit()) {
            return MIN_RADIUS_METER;
        } else {
            return (long) AppUtils.convertMetersToFeet(MIN_RADIUS_METER);
        }
    }

    /**
     * Order matters: the pixel sizes, defaultWidth and both arrays must exist before initPoint
     * fills them.
     */
    private void init() {
        dp8 = SizeUtils.dp2px(8);
        dp12 = SizeUtils.dp2px(12);
        dp20 = SizeUtils.dp2px(20);
        dp28 = SizeUtils.dp2px(28);
        defaultWidth = SizeUtils.dp2px(100);
        points = new Point[6];
        lastValidPoints = new Point[6]; // 初始化备份数组
        initPath();
        initPoint();
    }

    /**
     * The border and handles use the stroke color, the fill uses the fill color, and the label box
     * uses the stroke color with white, centered 12sp text. setDefaultColors and
     * setNoEntryZoneColors recolor these same paints later.
     */
    private void initPath() {
        borderPaint = new Paint();
        borderPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.fence_stroke));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(mBorderWidth);
        borderPaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.fence_stroke));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStrokeWidth(mBorderWidth);
        dotPaint.setAntiAlias(true);

        shadowPaint = new Paint();
        shadowPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.fence_fill));
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.fence_stroke));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        backgroundRect = new RectF();

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(SizeUtils.sp2px(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }

    /**
     * Converts the touch's pixel distance from the center into meters, dividing by 3 on map type 2
     * to undo the pixel scale. It returns true beyond 3000 m. For example, 700 px at 5 m/px is
     * 3500 m, which is true.
     */
    private boolean isDistanceExceedsLimit(float x, float y) {
        float distancePixels = (float) Math.sqrt(Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2));
        double distanceMeters = 0;
        if (isGoogle()) {
            distanceMeters = distancePixels * metersPerPixel / 3;
        } else {
            distanceMeters = distancePixels * metersPerPixel;
        }
        return distanceMeters > MAX_RADIUS_METER * 2; // 最大半径为 1500 米
    }

    /**
     * 圆
     *
     * @param x
     * @param y
     * @return
     */
    private boolean isPointInCircle(float x, float y) {
        // Only the right-edge handle at (centerX + pixelWidth, centerY) is grabbable; a hit is
        // within dp8 + dp20 pixels of it, using pixelWidth from the last draw.
        boolean isInCircle = Math.pow((float) (x - centerX - pixelWidth), 2) + Math.pow((float) (y - centerY), 2) <= Math.pow(dp8 + dp20, 2);
        if (isInCircle) touchType = TouchType.CIRCLE;
        return isInCircle;
    }

    /**
     * 六边形
     *
     * @param x
     * @param y
     * @return
     */
    private boolean isPointInHexagon(float x, float y) {
        // Stores the hit vertex index so the ACTION_MOVE handler knows which vertex to move.
        selectedDot = findTouchDot(x, y);
        boolean isInHexagon = selectedDot != -1;
        if (isInHexagon) touchType = TouchType.HEXAGON;
        return isInHexagon;
    }

    /**
     * 正方形
     *
     * @param x
     * @param y
     * @return
     */
    private boolean isPointInSquare(float x, float y) {
        // 检测左下角靶子
        if (Math.sqrt(Math.pow((float) (x - centerX + pixelWidth), 2) + Math.pow((float) (y - centerY - pixelHeight), 2)) <= dp8 + dp20) {
            // Screen y grows downward, so the bottom corners sit at centerY + pixelHeight. The
            // corners are tested in this order, and the first match wins when a small rectangle's
            // handles overlap.
            direction = Direction.LEFT_BOTTOM;
            touchType = TouchType.SQUARE;
            return true;
        }
        // 检测左上角靶子
        if (Math.sqrt(Math.pow((float) (x - centerX + pixelWidth), 2) + Math.pow((float) (y - centerY + pixelHeight), 2)) <= dp8 + dp20) {
            direction = Direction.LEFT_TOP;
            touchType = TouchType.SQUARE;
            return true;
        }
        // 检测右上角靶子
        if (Math.sqrt(Math.pow((float) (x - centerX - pixelWidth), 2) + Math.pow((float) (y - centerY + pixelHeight), 2)) <= dp8 + dp20) {
            direction = Direction.RIGHT_TOP;
            touchType = TouchType.SQUARE;
            return true;
        }
        // 检测右下角靶子
        if (Math.sqrt(Math.pow((float) (x - centerX - pixelWidth), 2) + Math.pow((float) (y - centerY - pixelHeight), 2)) <= dp8 + dp20) {
            direction = Direction.RIGHT_BOTTOM;
            touchType = TouchType.SQUARE;
            return true;
        }
        // No corner handle is in reach; direction and touchType keep their earlier values.
        return false;
    }

    // 检查六边形是否自相交
    private boolean isSelfIntersecting() {
        // Tests each edge against the three edges that share no vertex with it. For edge 0–1,
        // those are edges 2–3, 3–4 and 4–5. Adjacent edges are skipped because their shared
        // endpoint would always register as an intersection.
        for (int i = 0; i < 6; i++) {
            Segment s1 = new Segment(points[i], points[(i + 1) % 6]);
            for (int j = i + 2; j < i + 5; j++) {
                int nextJ = j % 6;
                Segment s2 = new Segment(points[nextJ], points[(nextJ + 1) % 6]);
                if (segmentsIntersect(s1, s2)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Dispatches on mType; every mode other than 3 and 4 uses the circle test.
     */
    private boolean isTouchIn(float x, float y) {
        if (4 == mType) {
            return isPointInHexagon(x, y);
        } else if (3 == mType) {
            return isPointInSquare(x, y);
        } else {
            return isPointInCircle(x, y);
        }
    }

    /**
     * Copies the coordinates back into the existing Point objects, undoing the vertex move that
     * caused the crossing.
     */
    private void restoreHexagon() {
        for (int i = 0; i < 6; i++) {
            points[i].x = lastValidPoints[i].x;
            points[i].y = lastValidPoints[i].y;
        }
    }

    // 检查两线段是否相交
    private boolean segmentsIntersect(Segment s1, Segment s2) {
        // Parametric test: t is the position along s1 and u the position along s2; both falling
        // within [0, 1] means the segments cross. For (0,0)–(10,0) against (5,-5)–(5,5), d = 100,
        // t = 0.5 and u = 0.5, so the result is true.
        float x1 = s1.p1.x, y1 = s1.p1.y, x2 = s1.p2.x, y2 = s1.p2.y;
        float x3 = s2.p1.x, y3 = s2.p1.y, x4 = s2.p2.x, y4 = s2.p2.y;

        float d = (x2 - x1) * (y4 - y3) - (y2 - y1) * (x4 - x3);
        if (Math.abs(d) < EPSILON) return false; // 平行或共线视为不相交

        float t = ((x3 - x1) * (y4 - y3) - (y3 - y1) * (x4 - x3)) / d;
        float u = ((x3 - x1) * (y2 - y1) - (y3 - y1) * (x2 - x1)) / d;

        return t >= -EPSILON && t <= 1 + EPSILON && u >= -EPSILON && u <= 1 + EPSILON;
    }

    /**
     * Needs at least six points and uses only the first six. A vertex the controller cannot
     * project keeps its previous screen point and map coordinate. Setting isDrawSquare turns
     * polygon drawing back on.
     */
    private void setHexagonLatLng(List<LatLng> polygonPoints) {
        if (CollectionUtils.isEmpty(polygonPoints) || polygonPoints.size() < 6) return;
        if (mapWrapper == null) return;
        for (int i = 0; i < 6; i++) {
            Point point = mapWrapper.toScreenLocation(polygonPoints.get(i));
            if (point == null) continue;
            points[i] = new Point(point.x, point.y);
            lastValidPoints[i] = new Point(point.x, point.y);
            // 记录当前 geoPoints
            geoPoints[i] = polygonPoints.get(i);
        }
        isDrawSquare = true;

        invalidate();
        // 记录当前缩放级别
        if (mapWrapper != null) {
            lastZoomLevel = mapWrapper.getZoomLevel();
        }
    }

    /**
     * Reads only the first three vertices: the A–B distance becomes the width and the B–C distance
     * becomes the height, so the list needs at least three points.
     */
    private void setSquareLatLng(List<LatLng> polygonPoints, FenceManager fenceManager) {
        LatLng vertexA = polygonPoints.get(0);
        LatLng vertexB = polygonPoints.get(1);
        LatLng vertexC = polygonPoints.get(2);
        double itemWidth = MapGeoUtils.getDistanceBetween(vertexA.getLatitude(), vertexA.getLongitude(), vertexB.getLatitude(), vertexB.getLongitude());
        double itemHeight = MapGeoUtils.getDistanceBetween(vertexB.getLatitude(), vertexB.getLongitude(), vertexC.getLatitude(), vertexC.getLongitude());
        LogUtils.e("itemWidth-->:" + itemWidth + "--itemHeight-->:" + itemHeight);
        //矩形
        if (!AppUtils.isKmUnit()) {
            // Full side lengths become half-sizes rounded to a multiple of 50: a 420 m side gives
            // round(4.2) · 50 = 200. The measured distance is in meters, so only feet units
            // convert it; metric units keep the measured distance.
            height = Math.round(AppUtils.convertMetersToFeet(itemHeight) / 100) * 50;
            width = Math.round(AppUtils.convertMetersToFeet(itemWidth) / 100) * 50;
        } else if (fenceManager.radiusFt == 1 && AppUtils.isKmUnit()) {
            height = Math.round(itemHeight / 100) * 50;
            width = Math.round(itemWidth / 100) * 50;
        } else {
            height = Math.round(itemHeight / 100) * 50;
            width = Math.round(itemWidth / 100) * 50;
        }
        invalidate();
        LogUtils.e("height-->:" + height + "--width-->:" + width);
        LogUtils.e("metersPerPixel-->:" + metersPerPixel);
    }

// 根据 geoPoints 更新屏幕 points（保持形状）


    private void updateHexagonFromGeoPoints() {
        // Re-projects every vertex from its stored map coordinate after a zoom change. A vertex
        // with no coordinate first gets one from its current screen point. The backup is updated
        // too, so a later restore does not bring back pre-zoom pixels.
        if (mapWrapper == null) return;

        LogUtils.e("Updating hexagon from geo points");

        for (int i = 0; i < points.length; i++) {
            // 如果 geoPoints 为空但 points 有值，则计算 geoPoints
            if (geoPoints[i] == null && points[i] != null) {
                geoPoints[i] = mapWrapper.toLatLng(points[i]);
                LogUtils.e("Calculated geo point " + i + ": " + geoPoints[i]);
            }

            if (geoPoints[i] != null) {
                Point screenPoint = mapWrapper.toScreenLocation(geoPoints[i]);
                if (screenPoint != null) {
                    // 只更新当前点，不影响其他点
                    points[i].x = screenPoint.x;
                    points[i].y = screenPoint.y;

                    // 更新 lastValidPoints，避免混乱
                    lastValidPoints[i].x = screenPoint.x;
                    lastValidPoints[i].y = screenPoint.y;
                }
            }
        }
    }


    // 只更新 geoPoints，不改变屏幕 points（避免多边形形状跑偏）
    private void updateHexagonGeoPointsOnly() {
        // When the zoom is unchanged, the screen points stay put and their map coordinates are
        // re-read, so the outline stays fixed on screen while the map moves beneath it.
        if (mapWrapper == null) return;

        for (int i = 0; i < points.length; i++) {
            if (points[i] != null) {
                geoPoints[i] = mapWrapper.toLatLng(points[i]);
            }
        }
    }

    /**
     * 获取六边形顶点的经纬度
     *
     * @return 包含6个地理坐标的列表（顶点未初始化时返回空列表）
     */
    public List<LatLng> getHexagonLatLng() {
        // Projects the current screen points through the controller at call time, so setMapWrapper
        // must have run first.
        List<LatLng> latLngList = new ArrayList<>();
        if (points == null) return latLngList;
        for (Point p : points) {
            LatLng latLng = mapWrapper.toLatLng(p);
            latLngList.add(latLng);
        }

        return latLngList;
    }

    /*
     * 按50取整的半高
     */
    public int getIntHeight() {
        // Rounds the half-height to the nearest 50: 120 gives round(2.4) × 50 = 100, and 125 gives
        // round(2.5) × 50 = 150, since Math.round rounds halves up.
        return 50 * Math.round((float) height / 50);
    }

    /*
     * 按50取整的半宽
     */
    public int getIntWidth() {
        // Same rounding for the half-width; drawCircle's diameter label uses this value.
        return 50 * Math.round((float) width / 50);
    }

    /**
     * 获取正方形的四个顶点经纬度
     *
     * @return 包含4个地理坐标的列表
     */
    public List<LatLng> getSquareLatLng() {
        // Built from squareRect, so it reflects the last drawn rectangle and needs the controller
        // set.
        List<LatLng> latLngList = new ArrayList<>();


        // 将 squareRect 的四个角转换为地理坐标
        Rect rect = this.squareRect;
        Point leftTop = new Point(rect.left, rect.top);
        Point rightTop = new Point(rect.right, rect.top);
        Point rightBottom = new Point(rect.right, rect.bottom);
        Point leftBottom = new Point(rect.left, rect.bottom);

        // 添加到列表（注意顺序：左上、右上、右下、左下）
        latLngList.add(mapWrapper.toLatLng(leftTop));
        latLngList.add(mapWrapper.toLatLng(rightTop));
        latLngList.add(mapWrapper.toLatLng(rightBottom));
        latLngList.add(mapWrapper.toLatLng(leftBottom));

        return latLngList;
    }


    /**
     * Places a regular hexagon of radius defaultWidth around the center, with vertex 0 to the
     * right and each next vertex 60° clockwise on screen, since y grows downward. With center
     * (540, 960) and radius 300, vertex 1 is (690, 1219). It also clears geoPoints, so onMove
     * recomputes them from these pixels.
     */
    public void initPoint() {
        for (int i = 0; i < 6; i++) {
            double angle = Math.toRadians(i * 60);
            int x = (int) (centerX + defaultWidth * Math.cos(angle));
            int y = (int) (centerY + defaultWidth * Math.sin(angle));
            points[i] = new Point(x, y);
            lastValidPoints[i] = new Point(x, y); // 初始化备份
            geoPoints[i] = null;
        }

        // 记录当前缩放级别
        if (mapWrapper != null) {
            lastZoomLevel = mapWrapper.getZoomLevel();
        } else {
            lastZoomLevel = -1; // 未知状态
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Any mode other than 0, 3 and 4 draws nothing.
        if (mType == 0) {
            drawCircle(canvas);
        } else if (mType == 4) {
            if (isDrawSquare) drawHexagon(canvas);
        } else if (mType == 3) {
            drawSquare(canvas);
        }
    }

    @Override
    public void onMove(LatLng latLng) {
        // The scale is refreshed first so the redraw at the end converts circle and rectangle
        // sizes at the current zoom.
        LogUtils.e("onMove");
        // 更新米/像素比例
        calculateMetersPerPixel();

        // 检测缩放级别是否变化
        float newZoomLevel = -1;
        if (mapWrapper != null) {
            newZoomLevel = mapWrapper.getZoomLevel();
        }

        if (mType == 4) {
            // 仅当缩放变化时根据经纬度更新屏幕坐标，保持经纬度不变
            if (lastZoomLevel != newZoomLevel) {
                LogUtils.e("Zoom level changed from " + lastZoomLevel + " to " + newZoomLevel);
                // The zoom changed: the polygon is re-projected so it stays anchored to the same
                // map coordinates.
                updateHexagonFromGeoPoints();
                lastZoomLevel = newZoomLevel;
            } else {
                // 只更新geoPoints，不改变屏幕坐标
                updateHexagonGeoPointsOnly();
            }
        }
        // The circle and rectangle have no stored coordinates; they are redrawn at the view center
        // with the new scale.
        invalidate(); // 强制重绘
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Re-centers, then rebuilds the default hexagon, which discards any earlier polygon
        // vertices.
        centerX = w / 2;
        centerY = h / 2;
        initPoint();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch that misses every handle is not consumed here and falls through to
                // super.onTouchEvent.
                if (isTouchIn(x, y)) {
                    startX = event.getX();
                    startY = event.getY();
                    isTouchInCircle = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTouchInCircle) {
                    float currentX = event.getX();
                    float currentY = event.getY();
                    float dx = currentX - startX;
                    float dy = currentY - startY;
                    LogUtils.e("dx-->:" + dx + "---dy-->:" + dy);
                    // Scales the pixel delta dx by metersPerPixel into width and clamps it between
                    // the limits. For example, width 100 at 2 m/px with dx = 10 becomes 120. Only
                    // startX is reset, because vertical motion is ignored.
                    if (TouchType.CIRCLE == touchType) {
                        if (dx < 0) {
                            this.width = (int) Math.max(getMinRadius(), width + dx * metersPerPixel);
                        } else if (dx > 0) {
                            this.width = (int) Math.min(getMaxRadius(), width + dx * metersPerPixel);
                        }
                        invalidate();
                        startX = event.getX();
                        return true;
                    } else if (TouchType.SQUARE == touchType) {
                        if (Direction.LEFT_TOP == direction || Direction.LEFT_BOTTOM == direction) {
                            if (dx < 0) {
                                // Left-hand corners mirror dx, so dragging left (dx < 0) grows the
                                // half-width. Each step is converted with metersPerPixel and
                                // clamped between getMinRadius() and getMaxRadius().
                                this.width = (int) Math.min(getMaxRadius(), width - dx * metersPerPixel);
                            } else if (dx > 0) {
                                this.width = (int) Math.max(getMinRadius(), width - dx * metersPerPixel);
                            }
                        } else {
                            if (dx < 0) {
                                this.width = (int) Math.max(getMinRadius(), width + dx * metersPerPixel);
                            } else if (dx > 0) {
                                this.width = (int) Math.min(getMaxRadius(), width + dx * metersPerPixel);
                            }
                        }
                        // For the bottom corners, dragging down (dy > 0) grows the half-height;
                        // the top corners mirror this. A dy of 0 falls into the else branches,
                        // which leave an in-range height unchanged.
                        if (Direction.LEFT_BOTTOM == direction || Direction.RIGHT_BOTTOM == direction) {
                            if (dy < 0) {
                                this.height = (long) Math.max(getMinRadius(), height + dy * metersPerPixel);
                            } else {
                                this.height = (long) Math.min(getMaxRadius(), height + dy * metersPerPixel);
                            }
                        } else if (Direction.LEFT_TOP == direction || Direction.RIGHT_TOP == direction) {
                            if (dy < 0) {
                                this.height = (long) Math.min(getMaxRadius(), height - dy * metersPerPixel);
                            } else {
                                this.height = (long) Math.max(getMinRadius(), height - dy * metersPerPixel);
                            }
                        }
                        LogUtils.e("width-->:" + this.width + "---height-->:" + this.height);
                        invalidate();
                        startX = event.getX();
                        startY = event.getY();
                        return true;
                    } else if (TouchType.HEXAGON == touchType) {
                        // Distance of the finger from the view center, which MIN_DISTANCE and
                        // isDistanceExceedsLimit check.
                        float distance = (float) Math.sqrt((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY));
                        if (distance < MIN_DISTANCE) {
                            return true;
                        }
                        if (isDistanceExceedsLimit(x, y)) {
                            return true;
                        }
                        // The vertex moves first and is validated afterward; a crossing outline
                        // rolls back every vertex from lastValidPoints.
                        points[selectedDot].x = (int) x;
                        points[selectedDot].y = (int) y;
                        // 更新当前点的 geoPoints（地理坐标）
                        if (mapWrapper != null) {
                            geoPoints[selectedDot] = mapWrapper.toLatLng(new Point((int) x, (int) y));
                        }
                        if (isSelfIntersecting()) {
                            restoreHexagon();
                            if (mapWrapper != null) {
                                geoPoints[selectedDot] = mapWrapper.toLatLng(points[selectedDot]);
                            }
                        } else {
                            // The new shape is accepted: it becomes the rollback state, and all
                            // map coordinates are refreshed.
                            for (int i = 0; i < 6; i++) {
                                lastValidPoints[i].x = points[i].x;
                                lastValidPoints[i].y = points[i].y;
                                // 更新所有点的 geoPoints（地理坐标）
                                if (mapWrapper != null) {
                                    geoPoints[i] = mapWrapper.toLatLng(points[i]);
                                }
                            }
                        }
                        invalidate();
                        return true; // 消耗触摸事件，阻止地图处理
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the drag, so later moves are ignored until a new ACTION_DOWN hits a handle.
                startX = -1;
                startY = -1;
                isTouchInCircle = false;
                invalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Restores the normal fence colors on all four shape paints; the label text stays white.
     */
    public void setDefaultColors() {
        borderPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.fence_stroke));
        dotPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.fence_stroke));
        shadowPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.fence_fill));
        backgroundPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.fence_stroke));
        invalidate();
    }

    /**
     * With no fence, the map is centered at its current center with a zoom for the current width,
     * and circle mode is set. Otherwise, the stored points are parsed, the map moves to their
     * center at the adjusted zoom, and the shape is restored according to the mType already set.
     * Any exception is logged and swallowed.
     */
    public void setMapWrapper(MapController wrapper, FenceManager fenceManager) {
        LogUtils.e("setMapWrapper");
        try {
            mapWrapper = wrapper;
            LatLng center = mapWrapper.getMapCenter();
            if (fenceManager == null) {
                if (center != null) {
                    mapWrapper.moveTo(center, MapGeoUtils.getZoomForDistance(width));
                }
                mType = 0;
                invalidate();
            } else {
                List<LatLng> polygonPoints = AppUtils.parseLatLngList(fenceManager.points);
                if (CollectionUtils.isEmpty(polygonPoints)) return;
                LatLng newCenter = MapGeoUtils.getCenterPoint(polygonPoints);
                float commonZoom = getCommonZoom(polygonPoints, newCenter);
                LogUtils.e("commonZoom:" + commonZoom);
                wrapper.moveTo(newCenter, commonZoom);
                if (4 == mType) {
                    isDrawSquare = false;
                    // Projection is deferred 300 ms after moveTo, and the polygon is hidden until
                    // then. Recording the zoom afterwards keeps the next onMove from treating this
                    // move as a zoom change.
                    postDelayed(() -> {
                        setHexagonLatLng(polygonPoints);
                        lastZoomLevel = wrapper.getZoomLevel(); // 避免重复更新
                    }, 300);
                } else if (3 == mType) {
                    setSquareLatLng(polygonPoints, fenceManager);
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Switches the shape paints to the no-entry colors and redraws.
     */
    public void setNoEntryZoneColors() {
        borderPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.no_entry_stroke));
        dotPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.no_entry_stroke));
        shadowPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.no_entry_fill));
        backgroundPaint.setColor(ColorUtils.getColor(com.valrevan.gps.R.color.no_entry_stroke));
        invalidate();
    }

    /**
     * Changing the mode only affects drawing and hit testing; sizes and vertices are kept.
     */
    public void setType(int type) {
        mType = type;
        invalidate();
        LogUtils.e("setType");
    }

    /**
     * Clamps only to the minimum and forces circle mode.
     */
    public void setWidth(int newWidth) {
        width = Math.max(getMinRadius(), newWidth);
        mType = 0;
        invalidate();
    }

    /**
     * Holds references to the vertex Point objects, so it reads their live coordinates.
     */
    public static class Segment {
        Point p1, p2;

        public Segment(Point p1, Point p2) {
            this.p1 = p1;
            this.p2 = p2;
        }
    }
}
