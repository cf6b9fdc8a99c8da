package com.valrevan.gps.util;

import android.graphics.drawable.GradientDrawable;

/**
 * Drawable创建工具类
 * 用于创建GradientDrawable等常用Drawable
 */
public final class DrawableUtils {

    /**
     * 创建填充的圆角Drawable
     *
     * @param color        填充颜色
     * @param cornerRadius 圆角半径
     * @return GradientDrawable
     */
    public static GradientDrawable createSolidDrawable(int color, float cornerRadius) {
        // Every call builds a new drawable, and the corner radius is in pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }

    /**
     * 创建带边框的圆角Drawable
     *
     * @param fillColor    填充颜色
     * @param cornerRadius 圆角半径
     * @param strokeWidth  边框宽度
     * @param strokeColor  边框颜色
     * @return GradientDrawable
     */
    public static GradientDrawable createStrokedDrawable(int fillColor, float cornerRadius, float strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        drawable.setCornerRadius(cornerRadius);
        // The stroke width is truncated to whole pixels, so 1.8 becomes 1 and 0.5 becomes 0.
        drawable.setStroke((int) strokeWidth, strokeColor);
        return drawable;
    }

    /**
     * 创建指定各角圆角的Drawable（如顶部圆角）
     *
     * @param fillColor    填充颜色
     * @param radii        圆角半径数组，每个角两个值，依次为左上、右上、右下、左下
     * @param strokeWidth  边框宽度
     * @param strokeColor  边框颜色
     * @return GradientDrawable
     */
    public static GradientDrawable createRadiiDrawable(int fillColor, float[] radii, float strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(fillColor);
        // radii must hold eight values: an x and a y radius for each corner, in the order
        // top-left, top-right, bottom-right, bottom-left.
        drawable.setCornerRadii(radii);
        drawable.setStroke((int) strokeWidth, strokeColor);
        return drawable;
    }
}
