/*
 * Fetches the car's online state by delegating straight to the service call.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.OnlineState
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryCarOnlineState(): BaseResponse<OnlineState> {
    return service.queryCarOnlineState()
}
