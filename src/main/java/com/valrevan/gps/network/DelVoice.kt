/*
 * Forwards the caller's map unchanged to delVoice and returns a string body.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun delVoice(request: HashMap<String, Any>): BaseResponse<String> = NetworkApi.service.delVoice(request)
