/*
 * Suspending NetworkApi extension that passes the request map to service.inviteByPhone unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.inviteByPhone(request: HashMap<String,Any>): BaseResponse<String> {
    return service.inviteByPhone(request)
}
