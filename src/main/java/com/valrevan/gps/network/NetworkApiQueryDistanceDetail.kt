/*
 * Fetches distance overview entries for the timeSpans string, which is passed to the service as
 * is.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DataOverview
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryDistanceDetail(timeSpans: String): BaseResponse<List<DataOverview>> {
    return NetworkApi.service.queryDistanceDetail(timeSpans)
}
