/*
 * Resets the password on the server and, when that returns a user, logs in with the new password.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils

import java.util.HashMap

suspend fun BaseApiViewModel.forgetPassword(
    email: String,
    phone: String,
    newPassword: String,
    verificationCode: String,
    uuid: String?,
    loginName: String
) {
    val params = HashMap<String, Any>().apply {
        put("email", email)
        put("phone", phone)
        put("newPassword", newPassword)
        put("verificationCode", verificationCode)
        // A null or empty uuid is replaced by a freshly generated one.
        if (uuid.isNullOrEmpty()) {
            put("uuid", AppUtils.generateUuid().toString())
        } else {
            put("uuid", uuid)
        }
        put("lang", "en")
    }
    val user = NetworkApi.forgetPwd(params)
    forgetPasswordResult.value = user
    if (user.getOrNull() != null) {
        // The email is the login name unless it is empty, in which case the phone is used. The
        // save-password preference defaults to true.
        login(
            email.ifEmpty { phone }, newPassword,
            PreferenceStore.getBoolean("preference_save_psw", true), loginName
        )
    }
}
