/*
 * Static helpers that turn numbers, coordinates and text into display strings or rounded values,
 * plus a clipboard copy that confirms with a toast. The rounding helpers format with a
 * DecimalFormat that forces '.' as the decimal separator, then parse the text back with
 * BigDecimal. formatCoordinates applies the six-place rounding to every value. None of the methods
 * keep state.
 */
package com.valrevan.gps.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.valrevan.gps.R;
import com.valrevan.gps.map.base.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

/**
 * 文本格式化工具类
 * 提供各种文本处理、数值格式化等功能
 */
public class TextFormatter {

    /**
     * 将null字符串转换为空字符串
     *
     * @param str 要处理的字符串
     * @return 转换后的字符串，如果原字符串为null则返回空字符串
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 将文本复制到系统剪贴板
     *
     * @param context 上下文
     * @param text    要复制的文本
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // If no clipboard service is returned, nothing is copied and no toast appears. Otherwise
        // the toast shows the localized label followed by the copied text.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("Simple text", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(context, context.getString(R.string.copied) + ":" + text, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 格式化整数显示（不显示小数）
     *
     * @param i 要格式化的数字
     * @return 格式化后的字符串
     */
    public static String formatInteger(Double i) {
        DecimalFormat df = new DecimalFormat("0");
        // DOWN truncates toward zero instead of rounding, so 3.9 gives "3" and -3.9 gives "-3".
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(i);
    }

    /**
     * 格式化数字显示（可选小数，最多两位）
     * 0.00表示必须保留两位小数，如果没有值、不够或者小数0则补0，比如0、0.1、1会变成0.00，0.10，1.00
     * 0.##表示小数位数不足两位则不填充0，比如0会变成0，0.1会变成0.1
     *
     * @param i 要格式化的数字
     * @return 格式化后的字符串
     */
    public static String formatOptionalDecimals(Double i) {
        DecimalFormat df = new DecimalFormat("0.##");
        return df.format(i);
    }

    /**
     * 将里程转换为千米单位并格式化显示
     *
     * @param str 原始里程字符串
     * @return 转换后的千米单位字符串（截取保留一位小数）
     */
    public static String formatKilometers(String str) {
        // The division is done in float and then widened to double. The text is then cut one digit
        // after the point, without rounding. For example, "12345" gives 12.345..., shown as
        // "12.3", and "500" gives "0.5". A non-numeric string throws NumberFormatException.
        String l = (double) (Float.parseFloat(str) / 1000) + "";
        return l.contains(".") && l.substring(l.indexOf(".")).length() > 2 ? l.substring(0, l.indexOf(".") + 2) : l;
    }

    /**
     * 保留6位小数
     *
     * @param value 要处理的数字
     * @return 保留6位小数后的数字
     */
    public static double roundToSixDecimals(Double value) {
        // Building the BigDecimal from toString keeps the short decimal text rather than the full
        // binary expansion. Forcing '.' as the separator lets BigDecimal parse the formatted
        // result in any locale. For example, 116.12345678 becomes 116.123457.
        BigDecimal b1 = new BigDecimal(value.toString());
        DecimalFormat df = new DecimalFormat("0.000000");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        String t = df.format(b1);
        if (!TextUtils.isEmpty(t)) {
            value = new BigDecimal(t).doubleValue();
        } else {
            //未得到格式化数值
            value = 0.0D;
        }
        return value;
    }

    /**
     * 保留两位小数（用于数字时取值为0时需要保留0格式，例如里程）
     *
     * @param value 要处理的数字
     * @return 保留两位小数后的数字
     */
    public static double roundToTwoDecimals(double value) {
        BigDecimal b1 = new BigDecimal(value + "");
        // Zero skips formatting and is returned unchanged; any other value is rounded, so 3.14159
        // becomes 3.14.
        if (value != 0.0D) {
            DecimalFormat df = new DecimalFormat("0.00");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            String t = df.format(b1);
            if (!TextUtils.isEmpty(t)) {
                //保留2位小数的double
                value = new BigDecimal(t).doubleValue();
            } else {
                //未得到格式化数值
                value = 0.0D;
            }
        }

        return value;
    }

    /**
     * 格式化经纬度坐标列表为字符串
     * 格式：经度,纬度;经度,纬度;...
     *
     * @param latLngList 经纬度坐标列表
     * @return 格式化后的坐标字符串
     */
    public static String formatCoordinates(List<LatLng> latLngList) {
        if (latLngList == null || latLngList.size() == 0) {
            return "";
        }
        String fenceList = new String();
        for (int i = 0; i < latLngList.size(); i++) {
            if (i != 0) {
                fenceList = fenceList.concat(";");
            }
            // Longitude comes first in each pair, and pairs are joined by ';'. For example, two
            // points give "121.5,31.2;121.6,31.3", and the rounded values print without trailing
            // zeros.
            fenceList = fenceList.concat(roundToSixDecimals(latLngList.get(i).getLongitude()) + ",").concat(roundToSixDecimals(latLngList.get(i).getLatitude()) + "");
        }
        return fenceList;
    }
}
