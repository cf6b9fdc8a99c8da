/*
 * Requests a verification code for a phone, passing a function code and the caller's IP; the reply
 * goes to captchaResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

internal suspend fun BaseApiViewModel.sendCaptcha(function: Int, phone: String, requestIp: String) {
    val map = HashMap<String, Any>()
    map["function"] = function
    map["phone"] = phone
    map["requestIp"] = requestIp
    captchaResult.setValue(NetworkApi.sendCaptcha(map))
}
