/*
 * Extends NetworkApi to fetch the DailyTip by delegating straight to its service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DailyTip
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getDailyTip(): BaseResponse<DailyTip> {
    return service.getDailyTip()
}
