/*
 * Fetches a pet's health details for carId and returns the service's BaseResponse of HealthData
 * unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.data.HealthData
import com.valrevan.gps.network.base.BaseResponse

/**
 * 获取宠物健康详情
 */
suspend fun healthDataRequest(carId: String): BaseResponse<HealthData> {
    return NetworkApi.service.getHealthData(carId)
}
