// Stands in for the R8-renamed utilcode class j; hands on to DeviceUtils.
package com.blankj.utilcode.util;

public final class j {

    private j() {
    }

    public static String a() {
        return DeviceUtils.getManufacturer();
    }

    public static String b() {
        return DeviceUtils.getModel();
    }
}
