/*
 * Draws a small horizontal battery: an outlined body, a square cap to its right, and an inner bar
 * whose width follows batteryLevel. A lightning mark and a percentage label after the cap are
 * optional. init reads colours and thresholds from XML attributes and builds the paints.
 * onSizeChanged lays out the body, cap and fill rectangles. setBatteryLevel clamps the level,
 * recolours both paints and recomputes the fill before redrawing, and getCurrentFillColor picks
 * the colour from the low and middle thresholds.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gps.R;

public class MyBatteryView extends View {

    private Paint borderPaint;       // 电池外框画笔
    private Paint fillPaint;         // 电池内部填充画笔
    private Paint textPaint;         // 电池电量文字画笔
    private Path chargingPath;        // 闪电图标路径
    private RectF bodyRect;           // 电池主体矩形
    private RectF headRect;           // 电池正极帽矩形
    private RectF fillRect;           // 电池填充区域矩形

    private int batteryLevel;       // 当前电池的电量值
    private boolean isCharging;      // 是否在充电

    private int fillColor;
    private int chargingColor;
    private int lowBatteryThreshold;
    private int lowBatteryColor;
    private int middleBatteryThreshold;
    private int middleBatteryColor;
    private boolean showPercentage;
    private int textColor;
    private float textSize;

    private float cornerRadius;
    /**
     * Side length of the square cap and the outline stroke width, both in pixels.
     */
    private float headWidth = SizeUtils.dp2px(2.5F);
    private float borderWidth = SizeUtils.dp2px(2);

    public MyBatteryView(Context context) {
        super(context);
        init(context, null);
    }

    public MyBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    // 初始化方法
    private void init(Context context, AttributeSet attrs) {
        // 设置默认值
        fillColor = Color.parseColor("#63E764");
        chargingColor=Color.BLACK;
        lowBatteryThreshold = 20;
        lowBatteryColor = Color.parseColor("#FD736E");
        showPercentage = false;
        textColor = Color.BLACK;
        textSize = SizeUtils.sp2px(10);
        isCharging = false;
        batteryLevel = 0;
        middleBatteryThreshold = 50;
        middleBatteryColor = Color.parseColor("#FFCF27");

        // 解析自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyBatteryView);

        // Each default set above is overwritten here, and the attribute fallback applies when
        // attrs is null or omits the attribute. The effective default text colour is therefore
        // white.
        fillColor = typedArray.getColor(R.styleable.MyBatteryView_fillColor, Color.parseColor("#63E764"));
        chargingColor = typedArray.getColor(R.styleable.MyBatteryView_chargingColor, Color.BLACK);
        lowBatteryThreshold = typedArray.getInt(R.styleable.MyBatteryView_lowBatteryThreshold, 20);
        lowBatteryColor = typedArray.getColor(R.styleable.MyBatteryView_lowBatteryColor, Color.parseColor("#FD736E"));
        showPercentage = typedArray.getBoolean(R.styleable.MyBatteryView_showPercentage, false);
        textColor = typedArray.getColor(R.styleable.MyBatteryView_textColor, Color.WHITE);
        textSize = typedArray.getDimension(R.styleable.MyBatteryView_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        isCharging = typedArray.getBoolean(R.styleable.MyBatteryView_isCharging, false);
        batteryLevel = typedArray.getInt(R.styleable.MyBatteryView_batteryLevel, 0);

        // 中电量颜色和阈值属性解析
        middleBatteryThreshold = typedArray.getInt(R.styleable.MyBatteryView_middleBatteryThreshold, 50);
        middleBatteryColor = typedArray.getColor(R.styleable.MyBatteryView_middleBatteryColor, Color.parseColor("#FFCF27"));

        typedArray.recycle();

        // 初始化画笔
        setupPaints();
    }

    private void setupPaints() {
        // The colour comes from the level and thresholds read from attributes, before any layout
        // has happened.
        int currentFillColor = getCurrentFillColor();

        // 电池外框画笔
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(currentFillColor);
        borderPaint.setStrokeWidth(borderWidth);

        // 电池内部填充画笔
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(currentFillColor);

        // 电池电量文字画笔
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);

        buildChargingPath();
    }

    private void buildChargingPath() {
        // 闪电图标路径，坐标为单位尺寸，绘制时按图标大小缩放
        chargingPath = new Path();
        chargingPath.moveTo(0.3836875f, 0.34257144f);
        chargingPath.cubicTo(0.3651875f, 0.32014287f, 0.37775f, 0.28664288f, 0.406875f, 0.28100002f);
        chargingPath.lineTo(0.4634375f, 0.27007145f);
        chargingPath.lineTo(0.4543125f, 0.19507143f);
        chargingPath.cubicTo(0.4505625f, 0.16442858f, 0.490625f, 0.1482143f, 0.5105f, 0.17235716f);
        chargingPath.lineTo(0.6163125f, 0.30028573f);
        chargingPath.cubicTo(0.6348125f, 0.3227143f, 0.62225f, 0.3562143f, 0.593125f, 0.36185715f);
        chargingPath.lineTo(0.536625f, 0.37278572f);
        chargingPath.lineTo(0.5456875f, 0.44778574f);
        chargingPath.cubicTo(0.5494375f, 0.4784286f, 0.509375f, 0.49464288f, 0.4895f, 0.47050002f);
        chargingPath.close();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculateRect(w, h);
    }

    private void calculateRect(int w, int h) {
        // The body is inset by half the stroke width so the outline stays inside the view, while
        // its right edge is a fixed 14 dp whatever the view width.
        float bodyLeft = borderWidth / 2;
        float bodyTop = borderWidth / 2;
        float bodyRight = SizeUtils.dp2px(14);
        float bodyBottom = h - borderWidth / 2;
        bodyRect = new RectF(bodyLeft, bodyTop, bodyRight, bodyBottom);

        // The cap starts 2 dp right of the body and is square and vertically centred: its height
        // is (h + headWidth)/2 − (h − headWidth)/2 = headWidth.
        headRect = new RectF(
                bodyRect.right + SizeUtils.dp2px(2),
                (h - headWidth) / 2,
                bodyRect.right + SizeUtils.dp2px(2) + headWidth,
                (h + headWidth) / 2
        );
        // The corner radius scales with view height, e.g. 16 px high gives 2 px.
        cornerRadius = h * 0.125f;

        updateFillRect();
    }

    private void updateFillRect() {
        float batteryPercent = batteryLevel / 100f;
        // Returns early until the first layout; calculateRect then calls this again with the level
        // already stored.
        if (bodyRect == null) {
            return;
        }
        // Example at 2 px per dp: border 4 px and body 2..28, so width 26 and maximum fill 22.
        // Level 50 gives fill 11 and a right edge of 2 + 2 + 11 = 15. Level 100 gives 26, which
        // equals body right minus half the border.
        float maxFillWidth = bodyRect.width() - borderWidth;
        float fillWidth = maxFillWidth * batteryPercent;
        fillRect = new RectF(
                bodyRect.left,
                bodyRect.top,
                bodyRect.left + borderWidth / 2 + fillWidth,
                bodyRect.bottom
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制电池外框
        canvas.drawRoundRect(bodyRect, cornerRadius, cornerRadius, borderPaint);
        canvas.drawRoundRect(headRect, cornerRadius, cornerRadius, fillPaint);

        // Recolours both paints from the current level before the fill is drawn.
        int currentFillColor = getCurrentFillColor();
        fillPaint.setColor(currentFillColor);
        borderPaint.setColor(currentFillColor);

        // 绘制电池填充
        if (fillRect != null && !fillRect.isEmpty()) {
            // 判断电池是否满电（填充宽度达到或超过外框宽度）
            boolean isFull = batteryLevel >= 100;
            // Full width means a right edge of body right − borderWidth/2, which level 100 reaches
            // exactly.
            boolean isFillWidthEqualsBodyWidth = fillRect.right >= bodyRect.right - borderWidth / 2;

            if (isFull || isFillWidthEqualsBodyWidth) {
                // 如果满电或填充宽度达到外框宽度，填充区域也设置为圆角
                canvas.drawRoundRect(fillRect, cornerRadius, cornerRadius, fillPaint);
            } else {
                // 未满电时只绘制左侧圆角
                Path fillPath = new Path();
                fillPath.addRoundRect(
                        fillRect,
                        new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius},
                        Path.Direction.CW
                );
                canvas.drawPath(fillPath, fillPaint);
            }
        }


        // 绘制闪电图标
        if (isCharging) {
            drawChargingIcon(canvas);
        }

        // 绘制电量百分比文字
        if (showPercentage) {
            drawPercentageText(canvas);
        }
    }

    private void drawChargingIcon(Canvas canvas) {
        // 充电图标尺寸
        float iconWidth = SizeUtils.dp2px(16);
        float iconHeight = SizeUtils.dp2px(14);
        float halfIconWidth = iconWidth / 2;
        float halfIconHeight = iconHeight / 2;

        // 创建充电图标的边界矩形
        RectF chargingRect = new RectF(
                bodyRect.centerX() - halfIconWidth,
                bodyRect.centerY() - halfIconHeight,
                bodyRect.centerX() + halfIconWidth,
                bodyRect.centerY() + halfIconHeight
        );

        float iconLeft = chargingRect.left;
        // Example in dp: body left 1, centre 7.5 and icon left −0.5, so the shift is (1 −
        // (−0.5))/2 = 0.75, half the overhang.
        if (iconLeft < bodyRect.left) {
            chargingRect.offset((bodyRect.left - iconLeft) / 2, 0);
        }
        float iconTop = chargingRect.top;
        if (iconTop < bodyRect.top) {
            chargingRect.offset(0, bodyRect.top - iconTop / 2);
        }

        canvas.save();
        // 移动到充电图标位置
        canvas.translate(chargingRect.left, chargingRect.top);

        // 缩放图标以适应指定尺寸
        canvas.scale(chargingRect.width(), chargingRect.height());

        // 设置充电图标的画笔
        Paint chargingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chargingPaint.setColor(chargingColor);
        chargingPaint.setStyle(Paint.Style.FILL);
        // 设置转角半径
        PathEffect pathEffect = new CornerPathEffect(0.02f);
        chargingPaint.setPathEffect(pathEffect);
        // 设置镂空图标
        chargingPath.setFillType(Path.FillType.EVEN_ODD);
        // 绘制图标
        canvas.drawPath(chargingPath, chargingPaint);

        canvas.restore();
    }


    private void drawPercentageText(Canvas canvas) {
        // 将电量值转换为字符串并添加百分比符号
        String percentText = batteryLevel + "%";
        // 设置文本绘制的起始位置，需要留出适当的间距
        float textX = headRect.right + SizeUtils.dp2px(2);
        // 计算文本的垂直居中位置
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Ascent is negative, so this moves the baseline below the body centre; e.g. ascent −10
        // and descent 3 put it 3.5 px below.
        float textY = bodyRect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2;

        // 绘制电量百分比文字
        canvas.drawText(percentText, textX, textY, textPaint);
    }


    /**
     * 设置电池电量，更新视图
     *
     * @param level 电池电量（0-100）
     */
    public void setBatteryLevel(int level) {
        // Out-of-range values are clamped, e.g. 120 becomes 100 and −5 becomes 0.
        if (level < 0) {
            level = 0;
        } else if (level > 100) {
            level = 100;
        }
        batteryLevel = level;

        // 更新填充颜色
        int currentFillColor = getCurrentFillColor();
        fillPaint.setColor(currentFillColor);
        borderPaint.setColor(currentFillColor);

        // 更新填充区域
        updateFillRect();
        // 刷新视图
        invalidate();
    }

    public void setCharging(boolean charging) {
        // Only toggles the lightning mark; fill and colours are unchanged.
        isCharging = charging;
        // 刷新视图
        invalidate();
    }

    private int getCurrentFillColor() {
        // Thresholds are inclusive: with the defaults, 20 or less uses the low colour, 21 to 50
        // the middle colour and above 50 fillColor.
        if (batteryLevel <= lowBatteryThreshold) {
            return lowBatteryColor;
        } else if (batteryLevel <= middleBatteryThreshold) {
            return middleBatteryColor;
        } else {
            return fillColor;
        }
    }
}
