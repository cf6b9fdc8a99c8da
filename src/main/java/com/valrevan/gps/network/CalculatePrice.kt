/*
 * Passes agentConfigId and couponId as two separate arguments, not as a map, and returns the
 * Discount response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Discount
import com.valrevan.gps.network.base.BaseResponse

/**
 * 计算折扣价格
 */
suspend fun calculatePrice(agentConfigId: String, couponId: String): BaseResponse<Discount> {
    return NetworkApi.service.calculatePrice(agentConfigId, couponId)
}
