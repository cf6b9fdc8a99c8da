/*
 * Suspending NetworkApi extension that sends the request map to service.login and returns its User
 * response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.User
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.login(request: HashMap<String, Any>): BaseResponse<User> {
    return service.login(request)
}
