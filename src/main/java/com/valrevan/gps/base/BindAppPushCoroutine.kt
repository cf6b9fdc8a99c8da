/*
 * Registers this device for push messages by posting the language, push platform code, push token
 * and push type to the bind endpoint; the response is not used.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.push.PushManager
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.LocaleUtils

class BindAppPushCoroutine {
    suspend fun run() {
        val map = hashMapOf<String, Any>()
        map["lang"] = LocaleUtils.getLanguageCode()
        map["clientType"] = AppUtils.getPushPlatformCode()
        map["clientId"] = AppUtils.getPushToken()
        map["pushType"] = PushManager.pushType
        NetworkApi.appPushBound(map)
    }
}
