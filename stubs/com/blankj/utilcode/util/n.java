// Stands in for the R8-renamed utilcode class n; hands on to GsonUtils.
package com.blankj.utilcode.util;

import com.google.gson.Gson;

public final class n {

    private n() {
    }

    public static <T> T c(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }

    public static void f(Gson delegate) {
        GsonUtils.setGsonDelegate(delegate);
    }

    public static String h(Object object) {
        return GsonUtils.toJson(object);
    }
}
