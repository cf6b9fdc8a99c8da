/*
 * Fetches the maximum value for a function ID on the given carId.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

/**
 * 根据功能ID获取最大值
 */
suspend fun maxValueByFuncRequest(carId: String, funcId: Int): BaseResponse<Int> {
    return NetworkApi.service.getMaxValue(carId, funcId)
}
