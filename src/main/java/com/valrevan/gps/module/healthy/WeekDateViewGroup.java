/*
 * Lays out a horizontal row of day cells and keeps single selection among them on tap. Each cell
 * is a WeekDateItemView that draws a weekday label, a dot and a date number. The group reads
 * colors and sizes from XML once, and the item views read them back through the static getters
 * while measuring and drawing. items holds a DateState for each child at the same index. A tap on
 * an enabled cell clears the previous selection in both its DateState and its view, then selects
 * the tapped cell.
 */
package com.valrevan.gps.module.healthy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gps.R;

import java.util.ArrayList;
import java.util.List;

public class WeekDateViewGroup extends ViewGroup {
    public List<DateState> items = new ArrayList<>();

    /**
     * -1 means nothing is selected; any other value indexes both items and the child views.
     */
    public int selectedIndex = -1;
    public float textSize;
    public int labelColor;
    public float spacing;
    public int selectedTextColor;
    public int selectedBgColor;
    public int textColor;
    public float cornerRadius;
    public int itemSpacing;
    public static final String[] DAY_LABELS = {"M", "T", "W", "T", "F", "S", "S"};
    public float horizontalPadding;

    public WeekDateViewGroup(Context context) {
        this(context, null);
    }

    public WeekDateViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekDateViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public static int getSelectedTextColor(WeekDateViewGroup group) {
        return group.selectedTextColor;
    }

    public static float getSpacing(WeekDateViewGroup group) {
        return group.spacing;
    }

    public static float getCornerRadius(WeekDateViewGroup group) {
        return group.cornerRadius;
    }

    public static int getSelectedBgColor(WeekDateViewGroup group) {
        return group.selectedBgColor;
    }

    public static int getTextColor(WeekDateViewGroup group) {
        return group.textColor;
    }

    public static float getTextSize(WeekDateViewGroup group) {
        return group.textSize;
    }

    public final void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.a1);
        // The defaults passed to getDimension and getDimensionPixelSize are pixels: without the
        // attributes, textSize and spacing are 12px and itemSpacing is 8px.
        textSize = ta.getDimension(R.styleable.a1_h1, 12);
        labelColor = ta.getColor(R.styleable.a1_g1, Color.BLACK);
        spacing = ta.getDimension(R.styleable.a1_c1, (float) 12);
        selectedTextColor = ta.getColor(R.styleable.a1_b1, Color.BLACK);
        selectedBgColor = ta.getColor(R.styleable.a1_e1, 0xFF2196F3);
        textColor = ta.getColor(R.styleable.a1_f1, 0xFF9E9E9E);

        // 获取间隔值，使用默认值8px
        itemSpacing = ta.getDimensionPixelSize(R.styleable.a1_d1, 8);

        ta.recycle();
        // Both values are fixed at 8dp rather than read from XML.
        horizontalPadding = SizeUtils.dp2px(8);
        cornerRadius = SizeUtils.dp2px(8);
    }

    // 设置选中时背景颜色
    public void setSelectedDateBgColor(int color) {
        // Only the field changes here. An existing item view picks up the new background color the
        // next time its setSelected runs, and its dot keeps the color it got at construction.
        selectedBgColor = color;
        invalidate();
    }

    public interface OnDateClickListener {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalWidth = 0;
        int totalHeight = 0;

        // 测量所有子View
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 让子View自己决定大小
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // 累加宽度
            totalWidth += child.getMeasuredWidth();
            // The row is as tall as its tallest child.
            totalHeight = Math.max(totalHeight, child.getMeasuredHeight());
        }

        // 添加间隔宽度
        totalWidth += itemSpacing * (getChildCount() - 1);

        totalHeight += 16;

        // 根据测量模式确定最终尺寸
        int width = resolveSize(totalWidth, widthMeasureSpec);
        // The 16px added above is limited by the height spec, but the SizeUtils.dp2px(16) below is added
        // after resolveSize and can exceed it.
        int height = resolveSize(totalHeight, heightMeasureSpec);

        // 添加底部额外高度16dp
        setMeasuredDimension(width, height + SizeUtils.dp2px(16));

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 布局子View
        int childLeft = getPaddingLeft();
        // Children are placed left to right starting at the left padding, each followed by
        // itemSpacing. Coordinates are relative to this group, which is why b - t is used as the
        // height.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (child instanceof WeekDateItemView) {
                WeekDateItemView itemView = (WeekDateItemView) child;
                // 处理上下偏移
                int offset = SizeUtils.dp2px(6f);
                // Item views are centered in the group's height, then raised by SizeUtils.dp2px(6f).
                child.layout(childLeft,
                        (b - t - height) / 2 - offset, // Center vertically with offset
                        childLeft + width,
                        (b - t - height) / 2 + height - offset);
            } else {
                // 正常布局
                child.layout(childLeft,
                        (b - t - height) / 2, // Center vertically
                        childLeft + width,
                        (b - t - height) / 2 + height);
            }
            childLeft += width + itemSpacing;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is handled. The tap point is matched against each child's bounds in this
        // group's coordinates, with the edges included.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (x >= child.getLeft() && x <= child.getRight() &&
                        y >= child.getTop() && y <= child.getBottom()) {

                    // The child index is used directly as the index into items, so items must
                    // follow the child order and have an entry for every child.
                    DateState dateState = items.get(i);
                    if (dateState.isEnabled()) { // 使用getter方法
                        // 更新选中状态
                        if (selectedIndex != -1) {
                            items.get(selectedIndex).setSelected(false);
                            ((WeekDateItemView) getChildAt(selectedIndex)).setSelected(false);
                        }
                        selectedIndex = i;
                        dateState.setSelected(true);
                        ((WeekDateItemView) child).setSelected(true);
                    }
                    // A tap on a disabled cell is still consumed but leaves the selection
                    // unchanged.
                    return true;
                }
            }
        }
        // Returning true for every event, including ACTION_DOWN, is what keeps the later ACTION_UP
        // coming to this view.
        return true;
    }

    public static class DateState {
        public boolean enabled;
        public boolean selected;

        public boolean isEnabled() {
            return enabled;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * A non-static inner class, so it can read the enclosing group's fields. Its paints copy
     * textSize, labelColor and selectedBgColor at construction, so later changes to those group
     * fields do not reach existing items except through the getters called at draw time.
     */
    public class WeekDateItemView extends View {
        public String weekLabel;
        public String dateLabel;
        public boolean selected;
        public boolean clickable;
        public Paint labelPaint;
        public Paint dateTextPaint;
        public Paint selectedBgPaint;
        public Paint dotPaint;
        public float bgWidth;
        public float bgHeight;
        public float bgCornerRadius;
        public float dotRadius;
        public float verticalOffset;

        public WeekDateItemView(Context context) {
            super(context);
            weekLabel = "";
            dateLabel = "";
            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            labelPaint.setTextSize(textSize);
            labelPaint.setColor(labelColor);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            dateTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dateTextPaint.setTextSize(textSize);
            dateTextPaint.setTextAlign(Paint.Align.CENTER);
            selectedBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            selectedBgPaint.setColor(selectedBgColor);
            dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            dotPaint.setColor(selectedBgColor);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // The saved count lets restoreToCount undo the clip at the end of onDraw.
            int restoreCount = canvas.save();
            // 扩大绘制区域
            canvas.clipRect(0, -verticalOffset,
                    getWidth(),
                    getHeight() + verticalOffset);

            float centerX = getWidth() / 2;
            float centerY = getHeight() / 2;

            // A selected cell gets a filled rounded background, raised by verticalOffset, and a
            // filled dot. An unselected cell gets only an outlined dot.
            if (selected) {
                dotPaint.setStyle(Paint.Style.FILL);
                RectF bgRect = new RectF(
                        centerX - bgWidth / 2,
                        centerY - bgHeight / 2 - verticalOffset,
                        centerX + bgWidth / 2,
                        centerY + bgHeight / 2 - verticalOffset
                );
                canvas.drawRoundRect(bgRect, bgCornerRadius, bgCornerRadius, selectedBgPaint);
            } else {
                dotPaint.setStyle(Paint.Style.STROKE);
            }
            // Using textSize as the baseline y places the weekday label at the top of the cell.
            canvas.drawText(weekLabel, centerX, getTextSize(WeekDateViewGroup.this), labelPaint);

            // The clickable flag, not the selection, chooses between the two date text colors.
            if (clickable) {
                dateTextPaint.setColor(getSelectedTextColor(WeekDateViewGroup.this));
            } else {
                dateTextPaint.setColor(getTextColor(WeekDateViewGroup.this));
            }

            // Centers a block of textSize plus spacing in the height and uses its bottom as the
            // date baseline. With height 140, textSize 24 and spacing 24, baseY is 140 - 46 = 94,
            // and the dot below sits at 94 - 12 = 82.
            float baseY = (int) (getHeight() - (getHeight() - getTextSize(WeekDateViewGroup.this) - getSpacing(WeekDateViewGroup.this)) / 2);

            float dotY = baseY - getSpacing(WeekDateViewGroup.this) / 2;
            canvas.drawCircle(centerX, dotY, dotRadius, dotPaint);

            // 绘制日期文本
            canvas.drawText(dateLabel, centerX, baseY, dateTextPaint);
            canvas.restoreToCount(restoreCount);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // 计算实际内容所需的宽度
            float textWidth = Math.max(
                    labelPaint.measureText(weekLabel),
                    dateTextPaint.measureText(dateLabel)
            );

            // 计算内容高度
            float contentHeight = getTextSize(WeekDateViewGroup.this) + getSpacing(WeekDateViewGroup.this) + getCornerRadius(WeekDateViewGroup.this);

            // The requested size is at least SizeUtils.dp2px(44) wide and SizeUtils.dp2px(70) tall; verticalOffset is
            // then added to the height.
            float minWidth = SizeUtils.dp2px(44);
            // Example at density 2: a 30px label gives a width of max(50, 88) = 88px. textSize 24,
            // spacing 24 and cornerRadius 16 give a height of max(94, 140) = 140px, plus
            // verticalOffset.
            float minHeight = SizeUtils.dp2px(70);

            // 计算最终尺寸（需要考虑padding）
            int width = (int) Math.max(textWidth + 20, minWidth);  // padding左右各10
            int height = (int) Math.max(contentHeight + 30, minHeight) + (int) verticalOffset; // padding上下各15

            setMeasuredDimension(
                    resolveSize(width, widthMeasureSpec),
                    resolveSize(height, heightMeasureSpec)
            );
        }

        @Override
        public void setClickable(boolean clickable) {
            // The View implementation is not called, so the view's own clickable state stays
            // unchanged; the flag only affects the date text color.
            this.clickable = clickable;
            invalidate();
        }

        @Override
        public void setSelected(boolean selected) {
            // View.setSelected is not called here either. The background paint re-reads the
            // group's selected color, so a color set through setSelectedDateBgColor takes effect
            // at this point.
            this.selected = selected;
            selectedBgPaint.setColor(getSelectedBgColor(WeekDateViewGroup.this));
            invalidate();
        }
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
    }
}
