/*
 * Forwards the caller's map to delAllVoice; the reply body is an untyped map.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun delAllVoice(request: HashMap<String, Any>): BaseResponse<HashMap<String, Any>> = NetworkApi.service.delAllVoice(request)
