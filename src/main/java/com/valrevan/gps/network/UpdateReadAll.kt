/*
 * Suspends on the service's updateReadAll call and returns a ReadMessageBean response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ReadMessageBean
import com.valrevan.gps.bean.request.ReadMessageRequest
import com.valrevan.gps.network.base.BaseResponse

suspend fun updateReadAll(): BaseResponse<ReadMessageBean> {
    // The caller supplies nothing, so the request always holds ReadMessageRequest's default
    // values.
    val request = ReadMessageRequest()
    return NetworkApi.service.updateReadAll(request)
}
