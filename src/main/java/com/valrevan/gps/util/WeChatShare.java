/*
 * Starts WeChat flows through the Open SDK. loginWeChat sends an authorization request for user
 * info, and shareWebpageToWeChat sends a web page card to a chat. Each call creates its own IWXAPI
 * with the same app id and first checks that WeChat is installed, showing a toast and stopping if
 * it is not. The boolean returned by sendReq is ignored, so a failed send goes unreported.
 */
package com.valrevan.gps.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ToastUtils;
import com.valrevan.gps.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享工具类
 * 提供微信登录和分享功能，包括用户授权登录和网页分享到微信
 */
public class WeChatShare {

    /**
     * 微信登录方法
     * 向微信发送授权请求，用户可以通过此方法进行微信登录
     *
     * @param context 应用上下文环境，用于创建IWXAPI实例
     */
    public static void loginWeChat(Context context){
        // 通过WXAPIFactory工厂创建IWXAPI实例
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER");
        // 将应用的appId注册到微信
        wxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER");

        // 判断微信是否安装
        boolean isSupported = wxapi.isWXAppInstalled();
        if (!isSupported) {
            // 提示用户未安装微信
            ToastUtils.showShort(R.string.wechat_not_installed);
            return;
        }
        // 调用微信授权登陆请求
        SendAuth.Req req = new SendAuth.Req();
        // The scope requests access to user info. The state is a fixed string that comes back in
        // WeChat's authorization response.
        req.scope = "snsapi_userinfo";
        req.state = "none";
        wxapi.sendReq(req);
    }

    /**
     * 分享网页到微信对话
     * 将网页内容分享到微信好友或群聊
     *
     * @param context 应用上下文环境
     * @param webpageUrl 网页地址
     * @param title 网页标题
     * @param description 网页描述
     */
    public static void shareWebpageToWeChat(Context context, String webpageUrl, String title, String description) {

        // Unlike loginWeChat, this path does not call registerApp before sending.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER");

        if (!wxapi.isWXAppInstalled()) {
            // 提示用户未安装微信
            ToastUtils.showShort(R.string.wechat_not_installed);
            return;
        }
        //初始化一WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        //填充网页地址
        webpageObject.webpageUrl = webpageUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;
        Drawable drawable = context.getResources().getDrawable(R.mipmap.app_logo);
        // The cast requires the app_logo resource to load as a BitmapDrawable. Any other drawable
        // type would throw a ClassCastException, which nothing here catches.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        // 设置缩略图
        msg.setThumbImage(bd.getBitmap());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string tags the request, and WXSceneSession sends it to a chat rather
        // than to Moments or favorites.
        req.transaction = "webpage";
        req.message = msg;
        //发送的目标场景：会话
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用sendReq发送消息
        wxapi.sendReq(req);
    }
}
