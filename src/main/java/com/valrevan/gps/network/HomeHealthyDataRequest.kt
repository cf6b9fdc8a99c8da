/*
 * Fetches home-screen health data for carId and returns the service's BaseResponse without any
 * local processing.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.HomeHealthy
import com.valrevan.gps.network.base.BaseResponse

/**
 * 首页获取健康数据
 */
suspend fun homeHealthyDataRequest(carId: String): BaseResponse<HomeHealthy> {
    return NetworkApi.service.getHomeHealthyData(carId)
}
