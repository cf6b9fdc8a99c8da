/*
 * Passes a caller-built HashMap straight to service.getSleepDate and returns the SleepTimeDate
 * list response untouched, without checking its keys here.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.data.SleepTimeDate
import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

suspend fun NetworkApi.getSleepDate(
    request: HashMap<String, Any>
): BaseResponse<List<SleepTimeDate>> =
    service.getSleepDate(request)
