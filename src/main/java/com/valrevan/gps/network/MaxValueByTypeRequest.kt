/*
 * Fetches the maximum value for a function type, returned as a Long.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

/**
 * 根据功能Type获取最大值
 */
suspend fun maxValueByTypeRequest(type: Int): BaseResponse<Long> {
    return NetworkApi.service.getMaxValue(type)
}
