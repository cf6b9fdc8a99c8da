/*
 * Suspending NetworkApi extension that passes a typed AlarmMessageRequest, not a map, to
 * service.queryAlarmMessage and returns the list of Alarm entries it yields.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Alarm
import com.valrevan.gps.bean.request.AlarmMessageRequest
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryAlarmMessage(request: AlarmMessageRequest):BaseResponse<List<Alarm>>{
    return service.queryAlarmMessage(request)
}
