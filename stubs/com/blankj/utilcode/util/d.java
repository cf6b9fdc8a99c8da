// Stands in for the R8-renamed utilcode class d; hands on to BarUtils.
package com.blankj.utilcode.util;

public final class d {

    private d() {
    }

    public static int b() {
        return BarUtils.getStatusBarHeight();
    }
}
