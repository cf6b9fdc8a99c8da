/*
 * Fetches one device by ID, sends the session's online state with it, and runs the reply through
 * processDeviceResponse before returning it.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.persistence.AppSession

suspend fun oneDeviceByIdRequest(deviceId: String): BaseResponse<Device> = NetworkApi.processDeviceResponse(
    NetworkApi.service.getOne(AppSession.isOnline(), deviceId)
)
