/*
 * Forwards a caller-built push unbinding request map to the service as is.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun appPushUnBound(request: HashMap<String, Any>): BaseResponse<String> {
    return NetworkApi.service.appPushUnBound(request)
}
