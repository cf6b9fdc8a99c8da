// Stands in for the R8-renamed utilcode class a; hands on to ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class a {

    private a() {
    }

    public static void c(Class<? extends Activity> clz) {
        ActivityUtils.finishActivity(clz);
    }

    public static Activity g() {
        return ActivityUtils.getTopActivity();
    }

    public static void n(Class<? extends Activity> clz) {
        ActivityUtils.startActivity(clz);
    }

    public static boolean o(Intent intent) {
        return ActivityUtils.startActivity(intent);
    }
}
