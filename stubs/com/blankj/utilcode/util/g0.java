// Stands in for the R8-renamed utilcode class g0; hands on to Utils.
package com.blankj.utilcode.util;

import android.app.Application;

public final class g0 {

    private g0() {
    }

    public static Application a() {
        return Utils.getApp();
    }
}
