// Stands in for the R8-renamed utilcode class i; hands on to ConvertUtils.
package com.blankj.utilcode.util;

public final class i {

    private i() {
    }

    public static int a(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }
}
