/*
 * Sends the whole HistoryRequest object to the service and returns the list of History records
 * from the response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.request.HistoryRequest
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryHistory(request: HistoryRequest): BaseResponse<List<History>> {
    return NetworkApi.service.queryHistory(request)
}
