/*
 * Queries device status for a scene type without naming a car, then passes the raw response
 * through processDeviceResponse before returning it.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryCarStatus(
    sceneType: Int
): BaseResponse<Device> {
    val response = service.queryCarStatus(sceneType = sceneType)
    return processDeviceResponse(response)
}
