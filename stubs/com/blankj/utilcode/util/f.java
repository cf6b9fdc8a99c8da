// Stands in for the R8-renamed utilcode class f; hands on to ClipboardUtils.
package com.blankj.utilcode.util;

public final class f {

    private f() {
    }

    public static void a() {
        ClipboardUtils.clear();
    }

    public static void b(CharSequence text) {
        ClipboardUtils.copyText(text);
    }

    public static CharSequence c() {
        return ClipboardUtils.getText();
    }
}
