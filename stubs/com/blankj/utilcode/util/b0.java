// Stands in for the R8-renamed utilcode class b0; hands on to SizeUtils.
package com.blankj.utilcode.util;

import android.view.View;

public final class b0 {

    private b0() {
    }

    public static int a(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    public static int b(View view) {
        return SizeUtils.getMeasuredWidth(view);
    }

    public static int d(float pxValue) {
        return SizeUtils.px2dp(pxValue);
    }

    public static int e(float spValue) {
        return SizeUtils.sp2px(spValue);
    }
}
