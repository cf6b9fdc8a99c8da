/*
 * Sends the new password as a settings request and stores the response in the same settingResult()
 * used for health targets.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.setPasswordRequest(password: String) {
    val param = HashMap<String, Any>()
    param["password"] = password
    settingResult().value = NetworkApi.settingPassword(param)
}
