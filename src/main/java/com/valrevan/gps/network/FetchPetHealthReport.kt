/*
 * Fetches a car's AI health report; the response payload may be null.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.AiHealthReport
import com.valrevan.gps.network.base.BaseResponse

suspend fun fetchPetHealthReport(carId: String): BaseResponse<AiHealthReport?> =
    NetworkApi.service.getPetHealthReport(carId)
