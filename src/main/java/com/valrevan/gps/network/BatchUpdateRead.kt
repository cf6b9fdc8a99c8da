/*
 * Forwards the given ReadMessageRequest to NetworkApi.service and returns its String-typed
 * BaseResponse unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.request.ReadMessageRequest
import com.valrevan.gps.network.base.BaseResponse

/**
 * 批量已读
 */
suspend fun batchUpdateRead(request: ReadMessageRequest): BaseResponse<String> {
    return NetworkApi.service.batchUpdateRead(request)
}
