/*
 * Fetches emotion records for a car between startTime and endTime, which are passed on as plain
 * strings.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.EmotionData
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryEmotionData(carId: String, startTime: String, endTime: String): BaseResponse<List<EmotionData>> {
    return NetworkApi.service.queryEmotionData(carId, startTime, endTime)
}
