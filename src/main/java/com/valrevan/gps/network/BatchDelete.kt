/*
 * Hands a ReadMessageRequest to the service's batch delete call and returns its response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.request.ReadMessageRequest
import com.valrevan.gps.network.base.BaseResponse

suspend fun batchDelete(request: ReadMessageRequest): BaseResponse<String> {
    return NetworkApi.service.batchDelete(request)
}
