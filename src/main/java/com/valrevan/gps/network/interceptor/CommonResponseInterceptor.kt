/*
 * Inspects each HTTP 200 reply body for app-level status codes without consuming it, so Retrofit
 * can still convert the same body afterwards. Code -4999 shows a confirm dialog once per
 * interceptor instance. Code -1004 or -1002 clears stored preferences and sends the user to a
 * login screen unless one is already on top. Any parse failure is printed, and the response is
 * passed on unchanged.
 */
package com.valrevan.gps.network.interceptor

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.MyApplication
import com.valrevan.gps.module.login.CaptchaLoginActivity
import com.valrevan.gps.module.login.LoginActivity
import com.valrevan.gps.network.base.BaseNetworkApi
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DebugLog
import com.valrevan.gps.util.DeviceFunctionDispatcher
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.nio.charset.Charset

class CommonResponseInterceptor : Interceptor {
    private var showOnce = true

    @Throws(IOException::class)
    fun getResponseBody(responseBody: ResponseBody): String {
        val source = responseBody.source()
        // Buffers the whole body, and reading a clone leaves the original buffer intact for the
        // converter downstream. The text is always decoded as UTF-8, whatever the Content-Type
        // says.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer.clone()
        val charset = Charset.forName("UTF-8")
        return buffer.readString(charset)
    }


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The elapsed time logged below covers both the network call and the body parse.
        val time = System.currentTimeMillis()
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code == 200) response.body?.let {
            try {
                val baseResponse = GsonUtils.fromJson(getResponseBody(it), BaseResponse::class.java)
                DebugLog.logDebug(
                    BaseNetworkApi.TAG,
                    "url=${request.url}, requestTime=${System.currentTimeMillis() - time}ms, code=${baseResponse.code}"
                )
                when (baseResponse.code) {
                    -4999 -> if (showOnce) {
                        DeviceFunctionDispatcher.showConfirmDialog()
                        // showOnce is never reset, so later -4999 replies through this instance
                        // show nothing.
                        showOnce = false
                    }
                    //登录状态过期 token不存在
                    -1004, -1002 -> {
                        PreferenceStore.reset()
                        var isActive = false
                        val topActivity = ActivityUtils.getTopActivity()
                        // No screen is opened when a login screen is already the top activity, so
                        // repeated expired-token replies do not restart it.
                        isActive = !(topActivity is CaptchaLoginActivity ||topActivity is LoginActivity)
                        // Domestic flag 1 opens captcha login and any other value opens password
                        // login. The extra is true only for -1004.
                        if (AppUtils.getDomesticFlag() == 1 && isActive)  MyApplication.instance.apply {
                            val intent = Intent(this, CaptchaLoginActivity::class.java)
                            intent.putExtra(
                                "parameter_key3",
                                baseResponse.code == -1004
                            )
                            // NEW_TASK is required to start an activity from the application
                            // context, and CLEAR_TASK drops the existing back stack.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }else if (isActive) MyApplication.instance.apply {
                            val intent = Intent(this, LoginActivity::class.java)
                            intent.putExtra(
                                "parameter_key3",
                                baseResponse.code == -1004
                            )
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return response
    }

}
