/*
 * Logs in with a client salt and identity token, returning the service's User response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.User
import com.valrevan.gps.network.base.BaseResponse

/**
 * 授权登录
 * @param salt 盐
 * @param idToken 身份令牌
 */
suspend fun authLogin(salt: String, idToken: String): BaseResponse<User> {
    val pushData = HashMap<String, Any>()
    pushData["clientSalt"] = salt
    pushData["idToken"] = idToken
    // authType is fixed at 0 here, so callers cannot choose it.
    pushData["authType"] = 0
    return NetworkApi.service.authLogin(pushData)
}
