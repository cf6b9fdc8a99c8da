/*
 * Passes the request body straight to NetworkApi.service and returns its wrapped string response
 * unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse
import okhttp3.RequestBody

suspend fun updateUserInfo(request: RequestBody):BaseResponse<String> {

    return NetworkApi.service.updateUserInfo(request)
}
