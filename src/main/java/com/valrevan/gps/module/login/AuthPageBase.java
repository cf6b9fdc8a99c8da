/*
 * Defines the shared state for a one-tap login page setup: the host activity, its application
 * context, the phone-number auth helper and a caller callback. Subclasses supply configure().
 * createPage maps a numeric page type to a concrete page: only type 6 yields one, and every other
 * type returns null.
 */
package com.valrevan.gps.module.login;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * 一键登录授权页基类
 */
public abstract class AuthPageBase {
    public Activity activity;
    public Context appContext;
    public PhoneNumberAuthHelper authHelper;
    public AuthPageCallback callback;

    public AuthPageBase(Activity activity,
                           PhoneNumberAuthHelper authHelper,
                           AuthPageCallback callback) {
        this.activity = activity;
        // The application context is read once, here, so the activity passed in must be non-null.
        this.appContext = activity.getApplicationContext();
        this.authHelper = authHelper;
        this.callback = callback;
    }

    /**
     * 抽象配置方法（子类必须实现）
     */
    public abstract void configure();

    /**
     * 回调接口（用户自定义处理）
     */
    public interface AuthPageCallback {
        void onAction();
    }

    /**
     * 工厂方法（根据类型创建授权页）
     */
    public static AuthPageBase createPage(
            int pageType,
            Activity activity,
            PhoneNumberAuthHelper authHelper,
            AuthPageCallback callback
    ) {
        switch (pageType) {
            case 6:
                return new CustomXmlAuthPage(activity, authHelper, callback);
            default:
                return null;
        }
    }
}
