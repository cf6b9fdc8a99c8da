/*
 * Fetches the Salt for the given user name and returns the service's response unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Salt
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getClientSalt(userName: String): BaseResponse<Salt> {
    return service.getClientSalt(userName)
}
