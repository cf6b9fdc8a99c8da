package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleUtils

import java.util.HashMap

suspend fun BaseApiViewModel.login(
    abroad: Int,
    name: String,
    password: String,
    savePassword: Boolean,
    savedPassword: String
) {
    val params = HashMap<String, Any>().apply {
        put("abroad", abroad)
        put("name", name)
        put("password", password)
        put("lang", LocaleUtils.getLanguageCode())
        put("timeZoneSecond", DateUtils.getTimeZoneOffsetSeconds())
    }
    val result = NetworkApi.login(params)
    val user = result.getOrNull()
    if (user != null) {
        // The password is blank unless savePassword is set. Even then, savedPassword is stored,
        // not the login password.
        user.password = if (savePassword) savedPassword else ""
        saveUserInfo(user, true)
        deleteAllVoices()
    }
    // The result is published once the user (and its token) is saved: its observer goes on to
    // the requests that send that token.
    userLiveData.value = result
}
