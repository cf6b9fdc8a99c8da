/*
 * Suspending NetworkApi extension that passes the request map to service.homePopDisable unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.homePopDisable(request: HashMap<String,Any>):BaseResponse<String> {
    return service.homePopDisable(request)
}
