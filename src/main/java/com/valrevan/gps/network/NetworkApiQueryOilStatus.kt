/*
 * Fetches the oil status, whose response is typed as OnlineState, through the service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.OnlineState
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryOilStatus(): BaseResponse<OnlineState> {
    return NetworkApi.service.queryOilStatus()
}
