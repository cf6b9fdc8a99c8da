// Stands in for the R8-renamed utilcode class c0; hands on to StringUtils.
package com.blankj.utilcode.util;

public final class c0 {

    private c0() {
    }

    public static boolean a(CharSequence s1, CharSequence s2) {
        return StringUtils.equals(s1, s2);
    }

    public static String b(String str, Object... args) {
        return StringUtils.format(str, args);
    }

    public static String c(int id) {
        return StringUtils.getString(id);
    }

    public static String d(int id, Object... formatArgs) {
        return StringUtils.getString(id, formatArgs);
    }

    public static boolean e(CharSequence s) {
        return StringUtils.isEmpty(s);
    }
}
