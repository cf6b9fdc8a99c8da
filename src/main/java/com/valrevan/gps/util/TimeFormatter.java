package com.valrevan.gps.util;

import android.annotation.SuppressLint;

/**
 * 时间格式化工具类
 * 提供时长格式化功能
 */
public class TimeFormatter {

    /**
     * 格式化时长显示
     * 将毫秒数转换为 H:mm:ss 或 mm:ss 格式
     *
     * @param duration 时长（毫秒）
     * @return 格式化后的时间字符串，如 " 1:23:45" 或 "23:45"
     */
    @SuppressLint("DefaultLocale")
    public static String formatDuration(int duration) {
        // 将时长转换为秒
        int totalSec = duration / 1000;
        // 将时长转换为分钟
        int totalMin = totalSec / 60;
        // 将时长转换为小时
        int hour = totalMin / 60;
        // 计算剩余分钟数
        int min = totalMin % 60;
        // 计算剩余秒数
        int sec = totalSec % 60;
        if (hour != 0) {
            // Leftover milliseconds are dropped, and %2d pads short hours with a space. For
            // example, 3723000 ms gives " 1:02:03", and under an hour 65000 ms gives "01:05".
            return String.format("%2d:%02d:%02d", hour, min, sec);
        } else {
            return String.format("%02d:%02d", min, sec);
        }
    }
}
