package com.cyriro.utils;

/**
 * Short toasts of the cyriro pages, shown through utilcode's ToastUtils.
 */
public class ToastUtils {

    public static void showToast(String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }
}
