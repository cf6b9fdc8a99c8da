/*
 * Stands in for the Aliyun one-tap phone-number auth SDK (com.mobile.auth.gatewayauth), which no
 * registry serves. One-tap sign-in needs a SIM card and the carrier's gateway, and neither is here:
 * asking for a login token opens no auth page and answers, through the listener's failure
 * callback, code 600007 ("no SIM card detected") with no token. The page settings the app makes
 * are taken and kept for the page that is never shown.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    private static final String CODE_NO_SIM = "600007";

    private final TokenResultListener listener;
    private final PnsReporter reporter = new PnsReporter();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String authSDKInfo;
    private AuthUIConfig authUIConfig;
    private AuthRegisterXmlConfig xmlConfig;
    private AuthUIControlClickListener uiClickListener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        authSDKInfo = info;
    }

    public void checkEnvAvailable() {
    }

    /** Answers on the main thread, after the caller has returned, as the carrier round trip would. */
    public void getLoginToken(Context context, int timeoutMillis) {
        final String ret;
        try {
            ret = new JSONObject().put("code", CODE_NO_SIM).put("msg", "no SIM card detected").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(ret);
            }
        });
    }

    public boolean queryCheckBoxIsChecked() {
        return false;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removePrivacyAuthRegisterViewConfig() {
    }

    public void removePrivacyRegisterXmlConfig() {
    }

    public void userControlAuthPageCancel() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
