/*
 * Suspends while fetching the defence state and returns the service's BaseResponse unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DefenceState
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryDefenceStatus(): BaseResponse<DefenceState> {
    return NetworkApi.service.queryDefenceStatus()
}
