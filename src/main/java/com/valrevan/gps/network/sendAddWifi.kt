/*
 * Calls the service's sendAddWifi with carId and mac and returns a CommandSerNO response. If the
 * call throws, apiException builds the response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.network.base.BaseResponse

suspend fun sendAddWifi(carId: String,mac:String): BaseResponse<CommandSerNO> {
    return try {
        NetworkApi.service.sendAddWifi(carId,mac)
    } catch (e: Exception) {
        e.apiException()
    }
}
