// Stands in for the R8-renamed utilcode class c; hands on to AppUtils.
package com.blankj.utilcode.util;

public final class c {

    private c() {
    }

    public static String a() {
        return AppUtils.getAppPackageName();
    }

    public static String d() {
        return AppUtils.getAppVersionName();
    }

    public static boolean g(String pkgName) {
        return AppUtils.isAppInstalled(pkgName);
    }

    public static void i(boolean isKillProcess) {
        AppUtils.relaunchApp(isKillProcess);
    }
}
