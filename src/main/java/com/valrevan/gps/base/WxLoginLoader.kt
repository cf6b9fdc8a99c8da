/*
 * Trades a login code plus the current language code for login info, publishes the result to the
 * model, then saves the login.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.LocaleUtils

class WxLoginLoader(private val code: String, private val model: BaseApiViewModel) {
    suspend operator fun invoke() {
        val result = NetworkApi.getWxLoginInfo(
            hashMapOf<String, Any>(
                "code" to code,
                "lang" to LocaleUtils.getLanguageCode()
            )
        )
        model.wxLoginResult.value = result
        // The result is published either way, but saveWxLogin runs only when getOrNull returns a
        // value.
        if (result.getOrNull() != null) {
            model.saveWxLogin()
        }
    }
}
