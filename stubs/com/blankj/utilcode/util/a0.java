// Stands in for the R8-renamed utilcode class a0; hands on to ScreenUtils.
package com.blankj.utilcode.util;

public final class a0 {

    private a0() {
    }

    public static int a() {
        return ScreenUtils.getAppScreenHeight();
    }

    public static int b() {
        return ScreenUtils.getAppScreenWidth();
    }

    public static int c() {
        return ScreenUtils.getScreenHeight();
    }

    public static int d() {
        return ScreenUtils.getScreenWidth();
    }
}
