// Stands in for the R8-renamed utilcode class r; hands on to KeyboardUtils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.view.View;

public final class r {

    private r() {
    }

    public static void d(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }

    public static void e(View view) {
        KeyboardUtils.hideSoftInput(view);
    }
}
