/*
 * Requests a captcha, passing the caller's map as-is. A thrown Exception is returned as a response
 * from apiException rather than thrown to the caller.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Captcha
import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

suspend fun sendCaptcha(request:HashMap<String,Any>): BaseResponse<Captcha> {
        return try {
            NetworkApi.service.sendCaptcha(request)
        } catch (e: Exception) {
            e.apiException()
        }
}
