/*
 * Sends the caller-built map unchanged to NetworkApi.service.captchaLogin and returns the User
 * response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.User
import com.valrevan.gps.network.base.BaseResponse

/**
 * 验证码登录
 */
suspend fun captchaLogin(request: HashMap<String, Any>): BaseResponse<User> {
    return NetworkApi.service.captchaLogin(request)
}
