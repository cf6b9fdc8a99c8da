/*
 * Updates one profile field by sending a multipart form, then publishes the reply to
 * updateUserInfoResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import okhttp3.MultipartBody

internal suspend fun BaseApiViewModel.updateUserInfo(type: Int, value: String) {
    val requestBody = MultipartBody.Builder().apply {
        setType(MultipartBody.FORM)
        // A type of 1 sets the name; any other type, such as 2, sets the email.
        if (1 == type)
            addFormDataPart("name", value)
        else
            addFormDataPart("email", value)
    }.build()
    val result = NetworkApi.updateUserInfo(requestBody)
    updateUserInfoResult.setValue(result)
}
