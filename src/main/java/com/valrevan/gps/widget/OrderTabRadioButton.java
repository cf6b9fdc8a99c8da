/*
 * A radio button used as a tab: checking it enlarges and bolds the text, and unchecking restores
 * it. A short rounded bar can also be drawn centred under the text. The bar is shown through
 * setIndicatorVisible, separately from the checked state, and onDraw paints it after the normal
 * button drawing.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.blankj.utilcode.util.SizeUtils;

public class OrderTabRadioButton extends AppCompatRadioButton {
    /**
     * Indicator sizes in dp, converted to pixels in init.
     */
    private static final int INDICATOR_WIDTH_DP = 18;
    private static final int INDICATOR_HEIGHT_DP = 3;
    private static final int INDICATOR_RADIUS_DP = 2;
    private static final int INDICATOR_MARGIN_TOP_DP = 2;

    /**
     * Text sizes in sp, the unit setTextSize(float) takes.
     */
    private static final int TEXT_SIZE_SELECTED = 16;

    private static final int TEXT_SIZE_DEFAULT = 14;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();

    // 指示器尺寸的像素值（内部单位）
    private int indicatorWidthPx;
    private int indicatorHeightPx;
    private float indicatorRadiusPx;
    private int indicatorMarginTopPx;

    private boolean indicatorVisible = false;

    public OrderTabRadioButton(Context context) {
        super(context);
        init();
    }

    public OrderTabRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderTabRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTextSize(TEXT_SIZE_DEFAULT);
        // 初始化指示器画笔
        indicatorPaint.setColor(0xFF1C1C36);
        indicatorPaint.setStyle(Paint.Style.FILL);

        indicatorWidthPx = SizeUtils.dp2px(INDICATOR_WIDTH_DP);
        indicatorHeightPx = SizeUtils.dp2px(INDICATOR_HEIGHT_DP);
        indicatorRadiusPx = SizeUtils.dp2px(INDICATOR_RADIUS_DP);
        indicatorMarginTopPx = SizeUtils.dp2px(INDICATOR_MARGIN_TOP_DP);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!indicatorVisible) return;
        // 获取文本基线
        float baseline = getBaseline();
        // 计算文本底部坐标
        float textBottom = baseline + getPaint().getFontMetrics().descent;

        // 计算指示器位置
        float centerX = getWidth() * 0.5f;
        float left = centerX - indicatorWidthPx * 0.5f;
        float top = textBottom + indicatorMarginTopPx;

        // 绘制圆角矩形指示器
        indicatorRect.set(left, top, left + indicatorWidthPx, top + indicatorHeightPx);
        canvas.drawRoundRect(indicatorRect, indicatorRadiusPx, indicatorRadiusPx, indicatorPaint);
    }

    /**
     * 设置指示器可见性
     */
    public void setIndicatorVisible(boolean visible) {
        // Skips a redraw when the state is unchanged.
        if (indicatorVisible == visible) {
            return;
        }
        this.indicatorVisible = visible;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (checked) {
            setTextSize(TEXT_SIZE_SELECTED);
            setTypeface(null, Typeface.BOLD);
        } else {
            setTextSize(TEXT_SIZE_DEFAULT);
            setTypeface(null, Typeface.NORMAL);
        }
    }
}
