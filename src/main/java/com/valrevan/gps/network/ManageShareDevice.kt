/*
 * Suspending NetworkApi extension that passes the request map to service.manageShareDevice
 * unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.manageShareDevice(request: HashMap<String, Any>): BaseResponse<String> {
    return service.manageShareDevice(request)
}
