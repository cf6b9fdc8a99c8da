/*
 * Registers an account by email and password and publishes the reply to registerResult; on success
 * it shows a toast and calls login with the same credentials.
 */
package com.valrevan.gps.base

import android.content.Context
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils

internal suspend fun BaseApiViewModel.registerAccount(
    clientSalt: String,
    email: String,
    newPassword: String,
    context: Context,
    token: String
) {
    val params = HashMap<String, Any>()
    params["clientSalt"] = clientSalt
    params["email"] = email
    params["newPassword"] = newPassword
    // The language is always sent as English, whatever the device locale.
    params["lang"] = "en"
    val result = NetworkApi.register(params)
    registerResult.setValue(result)
    // A successful registration logs the new account in right away
    result.getOrNull()?.let {
        AppUtils.showToast(
            context,
            StringUtils.getString(R.string.pe),
            R.drawable.r7
        )
        // The saved-password flag defaults to true if that preference was never written.
        login(email, newPassword, PreferenceStore.getBoolean("preference_save_psw", true), token)
    }
}
