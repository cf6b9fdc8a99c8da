/*
 * Wraps one car id under the key carId and calls the position mode endpoint.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun changePositionMode(carId: String): BaseResponse<String> {
    val params = HashMap<String, Any>()
    params["carId"] = carId
    return NetworkApi.service.changePositionMode(params)
}
