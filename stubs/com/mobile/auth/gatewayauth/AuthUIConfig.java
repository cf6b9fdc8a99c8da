/*
 * Stands in for the Aliyun one-tap phone-number auth SDK (com.mobile.auth.gatewayauth), which no
 * registry serves: the look of the auth page. This stand-in never shows the page (there is no
 * carrier gateway here), so the builder takes the settings the app makes and keeps none of them.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

/**
 * Each setter ignores its arguments and returns the same builder, so calls still chain, and
 * create() returns a new empty AuthUIConfig: every config made here is alike whatever was set. In
 * the SDK, the built config carries these settings to the auth page.
 */
public class AuthUIConfig {

    public static class Builder {
        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return this;
        }

        public Builder setProtocolAction(String action) {
            return this;
        }

        public Builder setPrivacyConectTexts(String[] texts) {
            return this;
        }

        public Builder setPrivacyBefore(String text) {
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            return this;
        }

        public Builder setSloganHidden(boolean hidden) {
            return this;
        }

        public Builder protocolNameUseUnderLine(boolean underline) {
            return this;
        }

        public Builder setPageBackgroundDrawable(Drawable drawable) {
            return this;
        }

        public Builder setLogoWidth(int width) {
            return this;
        }

        public Builder setLogoHeight(int height) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            return this;
        }

        public Builder setWebHiddeProgress(boolean hidden) {
            return this;
        }

        public Builder setUncheckedImgPath(String path) {
            return this;
        }

        public Builder setCheckedImgPath(String path) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int color) {
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return this;
        }

        public Builder setStatusBarUIFlag(int flag) {
            return this;
        }

        public Builder setWebNavTextSizeDp(int size) {
            return this;
        }

        public Builder setWebNavColor(int color) {
            return this;
        }

        public Builder setLightColor(boolean light) {
            return this;
        }

        public Builder setWebNavReturnImgPath(String path) {
            return this;
        }

        public Builder setNumberSizeDp(int size) {
            return this;
        }

        public Builder setNumberColor(int color) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return this;
        }

        public Builder setLogoImgPath(String path) {
            return this;
        }

        public Builder setLogBtnText(String text) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String path) {
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            return this;
        }

        public Builder setSwitchAccText(String text) {
            return this;
        }

        public Builder setSwitchAccTextColor(int color) {
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int size) {
            return this;
        }

        public Builder setSloganTextSizeDp(int size) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            return this;
        }

        public Builder setHiddenLoading(boolean hidden) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean show) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean autoLogin) {
            return this;
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean show) {
            return this;
        }

        public Builder setPrivacyAlertAlignment(int gravity) {
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int color) {
            return this;
        }

        public Builder setPrivacyAlertOneColor(int color) {
            return this;
        }

        public Builder setPrivacyAlertTwoColor(int color) {
            return this;
        }

        public Builder setPrivacyAlertThreeColor(int color) {
            return this;
        }

        public Builder setPrivacyAlertOperatorColor(int color) {
            return this;
        }

        public Builder setPrivacyAlertWidth(int width) {
            return this;
        }

        public Builder setPrivacyAlertHeight(int height) {
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] radii) {
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int size) {
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int color) {
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int size) {
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int color) {
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int margin) {
            return this;
        }

        public Builder setPrivacyAlertContentAlignment(int gravity) {
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int margin) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int color) {
            return this;
        }

        public Builder setDialogBottom(boolean bottom) {
            return this;
        }

        public Builder setPrivacyAlertCloseBtnShow(boolean show) {
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int height) {
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int width) {
            return this;
        }

        public Builder setPrivacyAlertBtnHorizontalMargin(int margin) {
            return this;
        }

        public Builder setPrivacyAlertBtnVerticalMargin(int margin) {
            return this;
        }

        public Builder setPrivacyAlertTitleOffsetY(int offset) {
            return this;
        }

        public Builder setPrivacyAlertBefore(String text) {
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgPath(String path) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
