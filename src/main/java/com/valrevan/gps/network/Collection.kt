/*
 * Forwards the caller's map unchanged; the response body stays an untyped map.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun collection(request: HashMap<String, Any>): BaseResponse<HashMap<String, Any>> = NetworkApi.service.collection(request)
