// Stands in for the R8-renamed utilcode class w; hands on to ResourceUtils.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

public final class w {

    private w() {
    }

    public static Drawable a(int id) {
        return ResourceUtils.getDrawable(id);
    }
}
