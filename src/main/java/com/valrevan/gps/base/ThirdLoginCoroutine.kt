/*
 * Exchanges a third-party access token and client salt for a login through oneKeyLogin and
 * publishes the result to userLiveData before any follow-up steps.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.User
import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.thirdLogin(accessToken: String, clientSalt: String) {
    val params = HashMap<String, Any>()
    params["accessToken"] = accessToken
    params["clientSalt"] = clientSalt
    // clientType is always sent as android.
    params["clientType"] = "android"
    val result = NetworkApi.oneKeyLogin(params)
    // Published even when the call failed.
    userLiveData.value = result
    val user: User? = result.getOrNull() as? User?
    user?.isThirdLogin = true
    val user0 = result.getOrNull() as? User
    // Only a User result is flagged thirdLogin, saved, and followed by onLoginSuccess.
    if (user0 != null) {
        user0.isThirdLogin = true
        saveUserInfo(user0, true)
        onLoginSuccess()
    }
}
