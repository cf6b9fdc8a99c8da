/*
 * Wraps the one-tap phone-number login helper for one activity. The constructor gets the helper
 * with a listener that routes token results to handleTokenFailed and handleTokenSuccess. It then
 * builds a login page whose button runs onLoginClicked. startAuth configures the page and asks for
 * a token with a 5000 ms timeout. The handlers report to the AuthCallback and close the page, so
 * set the callback before startAuth; results that arrive with no callback are only logged or
 * dropped.
 */
package com.valrevan.gps.util;

import android.app.Activity;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.valrevan.gps.R;
import com.valrevan.gps.module.login.AuthPageBase;

public class AuthLoginHelper {
    public final Activity activity;
    public final String authSdkInfo;

    public PhoneNumberAuthHelper authHelper;

    public AuthCallback callback;
    public AuthPageBase loginPage;

    public interface AuthCallback {
        void onSuccess(String token);

        void onFailed(String msg);
    }

    public AuthLoginHelper(Activity activity, String authSdkInfo) {
        this.activity = activity;
        this.authSdkInfo = authSdkInfo;
        initAuthHelper();
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    /**
     * getLoginToken comes last because that call opens the page, so the page and its display
     * options must be set before it.
     */
    public void startAuth() {
        // 检测当前终端网络环境是否支持号码认证或本机一键登录
        authHelper.checkEnvAvailable();
        loginPage.configure();
        authHelper.userControlAuthPageCancel();
        authHelper.keepAuthPageLandscapeFullSreen(true);
        authHelper.keepAllPageHideNavigationBar();
        authHelper.expandAuthPageCheckedScope(true);
        authHelper.getLoginToken(activity, 5000); // 调起授权页并设置超时时间为5000毫秒
    }

    public final void quitAuthPage() {
        if (authHelper != null) {
            authHelper.hideLoginLoading();
            authHelper.quitLoginPage();
        }
    }

    /**
     * Every failure except code 700000 reports the auth_fail string, and parse errors are only
     * logged. The finally block closes the page on every path, including the silent 700000 case.
     */
    public final void handleTokenFailed(String s) {
        try {
            TokenRet tokenRet = TokenRet.fromJson(s);
            // 返回码为 700000 时不提示错误
            if (!"700000".equals(tokenRet.getCode())) {
                if (null != callback) {
                    callback.onFailed(com.blankj.utilcode.util.StringUtils.getString(R.string.auth_fail));
                }
            }
        } catch (Exception e) {
            com.apkfuns.logutils.LogUtils.d(e.getMessage());
        } finally {
            quitAuthPage();
        }
    }

    /**
     * Only code 600000 passes the token on and closes the page. Code 600001 and all other codes
     * leave the page open, and parse errors are only logged.
     */
    public final void handleTokenSuccess(String s) {
        try {
            TokenRet tokenRet = TokenRet.fromJson(s);
            String code = tokenRet.getCode();
            if ("600001".equals(code)) {
                // 已唤起授权页
                com.apkfuns.logutils.LogUtils.d("唤起授权页成功：" + s);
            }
            if ("600000".equals(code)) {
                // 获取token成功
                com.apkfuns.logutils.LogUtils.d("获取token成功：" + s);
                if (null != callback) {
                    callback.onSuccess(tokenRet.getToken());
                }

                quitAuthPage();
            }
        } catch (Exception e) {
            com.apkfuns.logutils.LogUtils.d(e.getMessage());
        }
    }

    public final void initAuthHelper() {
        authHelper = PhoneNumberAuthHelper.getInstance(activity, new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                handleTokenFailed(s);
            }

            @Override
            public void onTokenSuccess(String s) {
                handleTokenSuccess(s);
            }
        });
        authHelper.getReporter().setLoggerEnable(true);
        // The login page built next gets this same helper, and this::onLoginClicked as its button
        // action.
        authHelper.setAuthSDKInfo(authSdkInfo);

        // 配置授权页
        loginPage = AuthPageBase.createPage(6, activity, authHelper, this::onLoginClicked);
    }

    /**
     * The page button starts WeChat login, not the phone-number token, and only once the terms
     * checkbox is ticked; otherwise a toast asks the user to agree.
     */
    public final void onLoginClicked() {
        if (!authHelper.queryCheckBoxIsChecked()) {
            AppUtils.showCustomToast("请同意服务条款");
            return;
        }

        WeChatShare.loginWeChat(activity);
    }
}
