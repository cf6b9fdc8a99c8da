/*
 * Configures the one-tap login screen driven by PhoneNumberAuthHelper. configure() registers a
 * click listener, clears earlier custom registrations and adds a custom XML layout whose view
 * delegate wires its own buttons. It then builds and applies a UI config covering the agreements,
 * page style and a second privacy dialog. Taps on the custom views toggle the shared
 * privacyChecked flag and restyle the checkbox. Clicks reported by the SDK arrive as string codes
 * in handleAuthEvent, which logs them, opens agreement pages in WebActivity or closes the page.
 */
package com.valrevan.gps.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.valrevan.gps.R;
import com.valrevan.gps.module.web.WebActivity;
import com.valrevan.gps.network.NetworkApi;
import com.valrevan.gps.network.java.PosClient;
import com.valrevan.gps.persistence.PreferenceStore;
import com.valrevan.gps.widget.RoundCornerView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义XML布局的一键登录授权页
 */

public class  CustomXmlAuthPage extends AuthPageBase {

    public CustomXmlAuthPage(Activity activity,
                              PhoneNumberAuthHelper authHelper,
                              AuthPageCallback callback) {
        super(activity, authHelper, callback);
    }

    public final String configTag = "CustomXmlConfig";
    /**
     * Shared by every click handler in the layout delegate. It starts false and is forced back to
     * false whenever either region option is picked, so the tick image, tip view and stroke are
     * always redrawn from this value.
     */
    public Boolean privacyChecked = false;  // 勾选状态

    @Override
    public void configure() {
        // 设置点击事件监听器
        authHelper.setUIClickListener((code, context, json) -> {
            // 处理授权页点击事件
            handleAuthEvent(code, context, json);
        });
        
        // 移除并重新添加自定义XML配置
        authHelper.removeAuthRegisterXmlConfig();
        // All four kinds of custom registration are cleared, so that only the layout added below
        // stays registered even if configure() runs more than once.
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removePrivacyAuthRegisterViewConfig();
        authHelper.removePrivacyRegisterXmlConfig();

        // Settings accumulate in this builder across the steps below and only take effect at the
        // end, through setAuthUIConfig(configBuilder.create()).
        AuthUIConfig.Builder configBuilder = new AuthUIConfig.Builder();

        // On API level 26 the page takes the orientation of the activity behind it; every other
        // level uses sensor-driven portrait. The value is passed later to setScreenOrientation.
        int screenOrientation = Build.VERSION.SDK_INT == 26
                ? ActivityInfo.SCREEN_ORIENTATION_BEHIND
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;



        // The custom layout supplies the page's own widgets. Its delegate looks views up by id
        // inside onViewCreated, and that is the only place their listeners are attached.
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.N0, new AbstractPnsViewDelegate() {

                    // Each lambda captures the views it needs, so the handlers below receive them
                    // as parameters instead of looking them up again.
                    @Override
                    public void onViewCreated(View view) {
                        // 1. 初始化控件
                        // 隐私同意相关
                        RoundCornerView privacyCheckBox = (RoundCornerView) findViewById(R.id.Rp);
                        // Looked up as a RoundCornerView but kept as a plain View, because only a
                        // click listener is attached to it.
                        View btnLoginOr = (RoundCornerView) findViewById(R.id.zb);
                        
                        View logoView = findViewById(R.id.F4);
                        // Tapping this view quits the login page through onBackClick.
                        logoView.setOnClickListener(v -> onBackClick(v));
                        btnLoginOr.setOnClickListener(v -> onLoginClick(v));

                        View tvPrivacy = findViewById(R.id.yb);
                        // 隐私同意勾选图片
                        ImageView privacySelect = (ImageView) findViewById(R.id.L6);
                        // 国内选项
                        TextView pcDomestic = (TextView) findViewById(R.id.dk);
                        // 国外选项
                        TextView pcForeign = (TextView) findViewById(R.id.ek);
                        // 地区选择文本
                        TextView tvCountry = (TextView) findViewById(R.id.fk);




                        // 2. 设置点击事件
                        privacyCheckBox.setOnClickListener(v -> onCheckboxClick(tvPrivacy, privacySelect, privacyCheckBox, v));
                        // Both region options receive the same views as the checkbox, so that they
                        // can reset its tick, tip and stroke to the unchecked look.
                        pcDomestic.setOnClickListener(v -> onOptionOneSelected(tvCountry, tvPrivacy, privacySelect, privacyCheckBox, v));
                        pcForeign.setOnClickListener(v -> onOptionTwoSelected(tvCountry, tvPrivacy, privacySelect, privacyCheckBox, v));

                    }

                        // Does not start the SDK login itself. It only notifies the caller's
                        // callback, and does nothing when that callback is null.
                        public final void onLoginClick(View v) {
                          if(callback != null){
                              callback.onAction();
                          }

                        }

                        public final void onBackClick(View v) {
                            authHelper.quitLoginPage();
                        }

                        // Leaves this flow entirely. It sets the label and resets the privacy
                        // visuals, stores is_domestic as 0, starts LoginActivity, quits the auth
                        // page, calls the two URL resets and finally finishes the host activity.
                        public final void onOptionTwoSelected(TextView tvCountry, View tvPrivacy, ImageView privacySelect, RoundCornerView v, View view) {
                            tvCountry.setText(R.string.oe);
                            tvPrivacy.setVisibility(View.INVISIBLE);
                            privacyChecked = false;
                            privacySelect.setImageResource(R.drawable.k2);
                            // The preference is written before PosClient.resetPosUrl and
                            // NetworkApi.resetUrl run below. The first option writes nothing here.
                            PreferenceStore.INSTANCE.put("is_domestic", 0);
                            v.setStrokeColor(ColorUtils.getColor(R.color.h), SizeUtils.dp2px(40), ColorUtils.getColor(R.color.o0), 1);
                            Intent loginIntent = new Intent(activity, LoginActivity.class);
                            activity.startActivity(loginIntent);
                            authHelper.quitLoginPage();
                            PosClient.resetPosUrl();
                            NetworkApi.INSTANCE.resetUrl();
                            activity.finish();

                        }

                        // Only updates the label and returns the checkbox to the unchecked state
                        // (flag false, tip hidden, image k2, stroke color h). It stores no
                        // preference and stays on the page.
                        public final void onOptionOneSelected(TextView tvCountry, View tvPrivacy, ImageView privacySelect, RoundCornerView v, View view) {
                            tvCountry.setText(R.string.ne);

                            tvPrivacy.setVisibility(View.INVISIBLE);
                            privacyChecked = false;
                            privacySelect.setImageResource(R.drawable.k2);
                            v.setStrokeColor(ColorUtils.getColor(R.color.h), SizeUtils.dp2px(40), ColorUtils.getColor(R.color.o0), 1);


                        }

                        // Flips privacyChecked and derives all three visuals from the new value:
                        // checked shows tvPrivacy with image l2 and stroke color d, and unchecked
                        // hides it with image k2 and stroke color h. For example, starting from
                        // false, one tap gives true and the checked look, and a second tap
                        // restores the unchecked look.
                        public final void onCheckboxClick(View tvPrivacy, ImageView privacySelect, RoundCornerView v, View view) {
                            privacyChecked = !privacyChecked;
                            tvPrivacy.setVisibility(privacyChecked ? View.VISIBLE : View.INVISIBLE);
                            privacySelect.setImageResource(privacyChecked ? com.valrevan.gps.R.drawable.l2 : com.valrevan.gps.R.drawable.k2);
                            if(privacyChecked){
                                v.setStrokeColor(ColorUtils.getColor(R.color.d), SizeUtils.dp2px(40), ColorUtils.getColor(R.color.o0), 1);
                            }else {
                                v.setStrokeColor(ColorUtils.getColor(R.color.h), SizeUtils.dp2px(40), ColorUtils.getColor(R.color.o0), 1);
                            }
                        }
                    }).build());


        // 3. 核心配置
        configBuilder
                // 3.1 隐私与协议配置
                .setAppPrivacyOne(StringUtils.getString(R.string.Of), "https://union.example/privacy/app_copy.html")
                .setAppPrivacyTwo(StringUtils.getString(R.string.Rg), "https://union.example/privacy/app_privacy.html")
                .setAppPrivacyColor(ColorUtils.getColor(R.color.h), ColorUtils.getColor(R.color.d))
                .setProtocolAction("com.aliqin.mytel.protocolWeb")
                .setPrivacyConectTexts(new String[]{StringUtils.getString(R.string.y0), "、"})
                .setPrivacyBefore(StringUtils.getString(R.string.Dd))

                // 3.2 页面样式配置
                .setNavHidden(true)
                .setSloganHidden(true)
                .protocolNameUseUnderLine(false)
                .setPageBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.F8))
                .setLogoWidth(72)
                .setLogoHeight(72)
                .setSwitchAccHidden(false)
                .setPrivacyState(false)
                .setWebHiddeProgress(true)

                // 3.3 图片与颜色配置
                .setUncheckedImgPath("svg_check_empty_black")
                .setCheckedImgPath("svg_check_full_black")
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(1024)
                .setWebNavTextSizeDp(20)
                .setWebNavColor(Color.WHITE)
                .setLightColor(true)
                .setWebNavReturnImgPath("icon_arrow_back")
                .setNumberSizeDp(20)
                .setNumberColor(Color.BLACK)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setLogoImgPath("icon_splash")

                // 3.4 按钮与文本配置
                .setLogBtnText(StringUtils.getString(R.string.Da))
                .setLogBtnBackgroundPath("bg_16_3bba8a")
                .setScreenOrientation(screenOrientation)
                .setSwitchAccText(StringUtils.getString(R.string.bh))
                .setSwitchAccTextColor(ColorUtils.getColor(R.color.w))
                .setSwitchAccTextSizeDp(14)
                .setSloganTextSizeDp(14)
                .setLogBtnToastHidden(true)
                .setHiddenLoading(false);

        // 3.5 隐私弹窗配置
        configBuilder
                .setPrivacyAlertIsNeedShow(true)  // 显示隐私二次弹窗
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertMaskIsNeedShow(true)
                .setPrivacyAlertAlignment(Gravity.CENTER)
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertOneColor(ColorUtils.getColor(R.color.d))
                .setPrivacyAlertTwoColor(ColorUtils.getColor(R.color.d))
                .setPrivacyAlertThreeColor(Color.GRAY)
                .setPrivacyAlertOperatorColor(ColorUtils.getColor(R.color.d))

                // 弹窗尺寸
                .setPrivacyAlertWidth(SizeUtils.px2dp(ScreenUtils.getScreenWidth() * 0.72f))
                .setPrivacyAlertHeight(SizeUtils.px2dp(ScreenUtils.getScreenHeight() * 0.22f))
                .setPrivacyAlertCornerRadiusArray(new int[]{16, 16, 16, 16})
                .setPrivacyAlertTitleTextSize(16)
                .setPrivacyAlertTitleColor(ColorUtils.getColor(R.color.h))
                .setPrivacyAlertContentTextSize(12)
                .setPrivacyAlertContentBaseColor(ColorUtils.getColor(R.color.h))
                .setPrivacyAlertContentHorizontalMargin(20)
                .setPrivacyAlertContentAlignment(Gravity.CENTER)
                .setPrivacyAlertContentVerticalMargin(14)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setDialogBottom(true)
                .setPrivacyAlertCloseBtnShow(false)

                // 按钮尺寸
                .setPrivacyAlertBtnHeigth(45)
                .setPrivacyAlertBtnWidth(ScreenUtils.getScreenWidth())
                .setPrivacyAlertBtnHorizontalMargin(SizeUtils.dp2px(27))
                .setPrivacyAlertBtnVerticalMargin(0)
                .setPrivacyAlertTitleOffsetY(20)
                .setPrivacyAlertBefore("")
                .setPrivacyAlertBtnBackgroundImgPath("bg_16_3bba8a");

        // 应用配置到SDK
        authHelper.setAuthUIConfig(configBuilder.create());

    }

    /**
     * 处理授权事件回调
     */
    public final void handleAuthEvent(String code, Context context, String json) {
        // Non-empty text is parsed into an object. Empty or null text leaves jsonObject null. Text
        // that fails to parse falls back to an empty object, so its opt lookups return defaults
        // (false or an empty string).
        JSONObject jsonObject;
        try {
            // 解析JSON
            if (!TextUtils.isEmpty(json)) {
                jsonObject = new JSONObject(json);
            } else {
                jsonObject = null;
            }
        } catch (JSONException e) {
            // JSON解析异常，使用空JSONObject
            jsonObject = new JSONObject();
        }

        // Every code is logged together with its raw JSON, including codes that the switch
        // ignores.
        com.apkfuns.logutils.LogUtils.d("协议点击回调 - code: " + code + ", json: " + json);

        // Codes are matched as exact strings. Only 700000, 700010 and 700011 close the page;
        // 700001, 700002, 700003 and any unlisted code just log or do nothing.
        switch (code) {
            case "700003":
                // checkbox状态变更
                boolean isChecked = jsonObject.optBoolean("isChecked");
                com.apkfuns.logutils.LogUtils.d("checkbox状态变为" + isChecked);
                break;

            case "700002":
                // 一键登录
                com.apkfuns.logutils.LogUtils.d("一键登录");
                break;

            case "700000":
                // 授权页默认返回按钮
                com.apkfuns.logutils.LogUtils.d("点击了授权页默认返回按钮");
                authHelper.quitLoginPage();
                break;

            case "700001":
                // 授权页默认切换其他登录方式
                com.apkfuns.logutils.LogUtils.d("点击了授权页默认切换其他登录方式");
                break;
            case "700004":
                // 点击协议
                String name = jsonObject.optString("name");
                String url = jsonObject.optString("url");
                com.apkfuns.logutils.LogUtils.d("点击协议，name: " + name + ", url: " + url);
                // optString returns an empty string for a missing key, so a payload without a url
                // opens nothing. Otherwise WebActivity gets the url and uses the name as its
                // title.
                if (!TextUtils.isEmpty(url)) {
                    // 打开WebView页面
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", jsonObject.optString("name"));
                    activity.startActivity(intent);
                }
                break;

            case "700009":
                // 点击二次弹窗协议
                String name2 = jsonObject.optString("name");
                String url2 = jsonObject.optString("url");
                com.apkfuns.logutils.LogUtils.d("点击二次弹窗协议，name: " + name2 + ", url: " + url2);
                // Same handling as the 700004 case, but for agreements tapped inside the second
                // privacy dialog.
                if (!TextUtils.isEmpty(url2)) {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("url", url2);
                    intent.putExtra("title", jsonObject.optString("name"));
                    activity.startActivity(intent);
                }
                break;

            case "700010":
                // 使用左上角返回按钮返回
                com.apkfuns.logutils.LogUtils.d("用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                authHelper.quitLoginPage();
                break;

            case "700011":
                // 使用物理返回键返回
                com.apkfuns.logutils.LogUtils.d("用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                authHelper.quitLoginPage();
                break;

            default:
                break;
        }
    }
    
}
