// Stands in for the R8-renamed utilcode class h; hands on to ColorUtils.
package com.blankj.utilcode.util;

public final class h {

    private h() {
    }

    public static int a(int id) {
        return ColorUtils.getColor(id);
    }
}
