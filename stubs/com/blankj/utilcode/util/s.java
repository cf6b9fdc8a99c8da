// Stands in for the R8-renamed utilcode class s; hands on to LanguageUtils.
package com.blankj.utilcode.util;

import android.content.Context;

import java.util.Locale;

public final class s {

    private s() {
    }

    public static void c(Locale locale) {
        LanguageUtils.applyLanguage(locale);
    }

    public static Context f(Context context) {
        return LanguageUtils.attachBaseContext(context);
    }

    public static Locale g() {
        return LanguageUtils.getAppliedLanguage();
    }

    public static Locale i() {
        return LanguageUtils.getSystemLanguage();
    }
}
