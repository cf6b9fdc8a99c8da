/*
 * Adds the common client headers to every request before it is sent, including a token header on
 * every path except login, register, SMS and password reset.
 */
package com.valrevan.gps.network.interceptor

import android.icu.util.TimeZone
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class CommonRequestInterceptor : Interceptor {

    /** 验证码登录 登录 注册 重置密码 时的接口 */
    private val urls: MutableList<String> = mutableListOf(
        "user/login.do",
        "user/sendSmsMsg.do",
        "user/register.do",
        "user/forgetPwd.do",
        "user/auth-login.do"
    )

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 请求
        val request = chain.request()
        val builder = request.newBuilder()

        val url = request.url.toString()

        // 如果不是登录接口，则获取token，添加在header中
        if (urls.all { !url.contains(it) }) {
            builder.addHeader("token", AppSession.lastAddress)
        }
        // addHeader appends, so a header that is already set on the request is sent twice rather
        // than replaced.
        builder.addHeader("Accept-Language", LocaleUtils.getLanguageCode())
        builder.addHeader("appVersion", AppUtils.getAppVersionName())
        builder.addHeader("appType", "android")
        // The offset is sent in seconds as a plain number, alongside the zone ID read from the ICU
        // default time zone.
        builder.addHeader("timeZone", DateUtils.timeZoneOffsetSeconds.toString())
        val timeZoneId = TimeZone.getDefault().id
        builder.addHeader("timeZoneId", timeZoneId)
        builder.addHeader("phoneType", DeviceUtils.getManufacturer() + ";" + DeviceUtils.getModel())
        builder.addHeader("appKey", "cool-pet")
        return chain.proceed(builder.build())
    }


}
