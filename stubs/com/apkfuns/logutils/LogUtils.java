// Stands in for apkfuns LogUtils (com.apkfuns.logutils), which no registry serves: d(msg) writes a debug line to the
// platform log.
package com.apkfuns.logutils;

import android.util.Log;

public class LogUtils {
    public static void d(Object msg) {
        Log.d("LogUtils", String.valueOf(msg));
    }
}
