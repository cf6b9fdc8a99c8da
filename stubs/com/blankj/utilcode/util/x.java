// Stands in for the R8-renamed utilcode class x; hands on to RomUtils.
package com.blankj.utilcode.util;

public final class x {

    private x() {
    }

    public static boolean i() {
        return RomUtils.isHuawei();
    }

    public static boolean j() {
        return RomUtils.isOneplus();
    }

    public static boolean k() {
        return RomUtils.isOppo();
    }

    public static boolean m() {
        return RomUtils.isVivo();
    }

    public static boolean n() {
        return RomUtils.isXiaomi();
    }
}
