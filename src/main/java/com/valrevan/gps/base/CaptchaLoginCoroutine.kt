/*
 * Logs a user in with phone, uuid and verification code, publishing the result to userLiveData
 * before any follow-up steps run.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.User
import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.captchaLogin(
    clientSalt: String,
    phone: String,
    uuid: String,
    verificationCode: String,
) {
    val params = HashMap<String, Any>()
    params["clientSalt"] = clientSalt
    params["phone"] = phone
    params["uuid"] = uuid
    params["verificationCode"] = verificationCode
    // clientType is always sent as android.
    params["clientType"] = "android"
    val result = NetworkApi.captchaLogin(params)
    // Observers get failed results too; only a User continues past the check below.
    userLiveData.value = result
    val user = result.getOrNull() as? User
    // Captcha logins are also flagged thirdLogin, then saved and passed to onLoginSuccess.
    if (user != null) {
        user.isThirdLogin = true
        saveUserInfo(user, true)
        onLoginSuccess()
    }
}
