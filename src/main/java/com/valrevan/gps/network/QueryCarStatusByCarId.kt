/*
 * Overloads the status query with an explicit car id, and also passes the service response through
 * processDeviceResponse before returning it.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryCarStatus(
    carId: String,
    sceneType: Int
): BaseResponse<Device> {
    val response = service.queryCarStatus(carId,sceneType = sceneType)
    return processDeviceResponse(response)
}
