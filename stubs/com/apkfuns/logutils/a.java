// Stands in for apkfuns LogUtils (com.apkfuns.logutils, shrunk to "a" in the app), which no registry serves:
// a(msg) writes a debug line to the platform log.
package com.apkfuns.logutils;

import android.util.Log;

public class a {
    public static void a(Object msg) {
        Log.d("LogUtils", String.valueOf(msg));
    }
}
