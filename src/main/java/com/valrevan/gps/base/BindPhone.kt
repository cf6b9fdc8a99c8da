/*
 * Sends a phone-binding request with a fresh client salt, the language code and the time-zone
 * offset, then publishes the result. Stored voices are cleared only after a successful bind.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleUtils

import java.util.HashMap

suspend fun BaseApiViewModel.bindPhone(
    phoneNumber: String,
    unionid: String,
    uuid: String,
    verificationCode: String
) {
    val bindPhoneMap = HashMap<String, Any>()
    bindPhoneMap["clientSalt"] = AppUtils.generateRandomString()
    bindPhoneMap["phoneNumber"] = phoneNumber
    bindPhoneMap["unionid"] = unionid
    bindPhoneMap["uuid"] = uuid
    bindPhoneMap["verificationCode"] = verificationCode
    bindPhoneMap["lang"] = LocaleUtils.getLanguageCode()
    bindPhoneMap["clientType"] = "android"
    bindPhoneMap["timeZoneSecond"] = DateUtils.getTimeZoneOffsetSeconds()
    val any = NetworkApi.bindPhone(bindPhoneMap)
    bindPhoneResult.value = any
    // Voices are deleted only when the call yields a non-null value; otherwise they are kept.
    if (any.getOrNull() != null) {
        deleteAllVoices()
    }
}
