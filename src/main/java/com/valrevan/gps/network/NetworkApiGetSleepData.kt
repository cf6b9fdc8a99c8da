/*
 * Forwards a car id and time string to service.getSleepData and returns the wrapped SleepData as
 * received.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.data.SleepData
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getSleepData(carId: String, time: String): BaseResponse<SleepData> =
    service.getSleepData(carId, time)
