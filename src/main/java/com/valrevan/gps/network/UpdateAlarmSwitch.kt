/*
 * Suspends while forwarding the request map to the service's updateAlarmSwitch call; the response
 * payload is a map.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun updateAlarmSwitch(request: HashMap<String, Any>): BaseResponse<HashMap<String, Any>> = NetworkApi.service.updateAlarmSwitch(request)
