/*
 * Forwards the four caller strings to service.getSystemMsg, with the fixed value 20 ahead of them
 * on every call, and returns the SystemMsg list response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.SystemMsg
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getSystemMsg(
    messageId: String,
    startTime: String,
    endTime: String,
    search: String
): BaseResponse<List<SystemMsg>> =
    service.getSystemMsg(20, messageId, startTime, endTime, search)
