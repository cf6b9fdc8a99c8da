/*
 * Removes this device's push binding by sending the language, push token and push type to the
 * unbind endpoint; unlike binding, no platform code is sent.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.push.PushManager
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.LocaleUtils

/**
 * 解除 app 的 push 消息绑定
 */
class UnbindAppPushCoroutine {
    suspend fun run() {
        val map = hashMapOf<String, Any>()
        map["lang"] = LocaleUtils.getLanguageCode()
        map["clientId"] = AppUtils.getPushToken()
        map["pushType"] = PushManager.pushType
        NetworkApi.appPushUnBound(map)
    }
}
