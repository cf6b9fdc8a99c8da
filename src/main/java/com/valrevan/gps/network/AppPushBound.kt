/*
 * Forwards a caller-built push binding request map to the service as is.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun appPushBound(request: HashMap<String, Any>): BaseResponse<String> {
    return NetworkApi.service.appPushBound(request)
}
