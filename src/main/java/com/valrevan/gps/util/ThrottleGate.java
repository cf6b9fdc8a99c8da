/*
 * Process-wide limiter shared through static fields. A call is throttled only when it repeats the
 * previous call's key within the interval, and each call that passes becomes the new reference
 * time and key.
 */
package com.valrevan.gps.util;

/**
 * 轻量防抖/限频工具。
 */
public class ThrottleGate {

    public static int lastKey = -1;
    public static long lastTime;

    /**
     * 简单防抖，间隔小于 1 秒返回 true
     */
    public static boolean isThrottled() {
        return checkThrottle(-1, 1000);
    }

    /**
     * 按 key 限频
     */
    public static boolean checkThrottle(int key, long minIntervalMillis) {
        long now = System.currentTimeMillis();

        long record = lastTime;
        if (lastKey == key && record > 0L && (now - record) < minIntervalMillis) {
            return true;
        }

        lastTime = now;
        lastKey = key;
        return false;
    }
}
