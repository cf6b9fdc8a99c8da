// Stands in for the R8-renamed utilcode class v; hands on to ProcessUtils.
package com.blankj.utilcode.util;

public final class v {

    private v() {
    }

    public static boolean e() {
        return ProcessUtils.isMainProcess();
    }
}
