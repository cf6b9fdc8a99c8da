// Stands in for the R8-renamed utilcode class t; hands on to ObjectUtils.
package com.blankj.utilcode.util;

public final class t {

    private t() {
    }

    public static boolean a(Object obj) {
        return ObjectUtils.isEmpty(obj);
    }
}
