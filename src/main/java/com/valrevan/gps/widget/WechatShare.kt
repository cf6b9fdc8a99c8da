package com.valrevan.gps.widget

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbiz.OpenWebview
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.valrevan.gps.R

/**
 * Opens a WeChat official-account article in WeChat (the banner of MembershipBenefitsActivity).
 * Without WeChat installed only a toast is shown and nothing is sent, as in util.WeChatShare.
 */
class WechatShare(private val context: Context) {

    fun openWeChatArticle(url: String) {
        val wxapi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER")
        if (!wxapi.isWXAppInstalled) {
            ToastUtils.showShort(R.string.wechat_not_installed)
            return
        }
        wxapi.registerApp("WECHAT_APP_ID_PLACEHOLDER")
        val req = OpenWebview.Req()
        req.url = url
        wxapi.sendReq(req)
    }
}
