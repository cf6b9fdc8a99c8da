/*
 * Suspending NetworkApi extension that passes the request map to service.logout, whose response
 * data is itself a map.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.logout(request: HashMap<String, Any>):BaseResponse<HashMap<String, Any>> {
    return service.logout(request)
}
