/*
 * Passes the caller-built invite request map to the service without adding or checking keys.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

/**
 * 同意邀请
 */
suspend fun agreeInvite(request: HashMap<String, Any>): BaseResponse<String> {
    return NetworkApi.service.agreeInvite(request)
}
