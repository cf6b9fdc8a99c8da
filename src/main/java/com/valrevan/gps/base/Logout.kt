/*
 * Sends a logout request whose body holds only the credentials supplied, then publishes the reply
 * to logoutResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

internal suspend fun BaseApiViewModel.logout(
    email: String?,
    phone: String?,
    verificationCode: String?,
    uuid: String?
) {
    // Null or empty arguments are left out of the map, so passing all four empty sends an empty
    // body.
    val map = HashMap<String, Any>()
    if (!email.isNullOrEmpty()) {
        map["email"] = email
    }
    if (!phone.isNullOrEmpty()) {
        map["phone"] = phone
    }
    if (!verificationCode.isNullOrEmpty()) {
        map["verificationCode"] = verificationCode
    }
    if (!uuid.isNullOrEmpty()) {
        map["uuid"] = uuid
    }
    val result = NetworkApi.logout(map)
    logoutResult.setValue(result)
}
