/*
 * Fetches one order by its busTradeNo and returns the service response unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Order
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryOrderInfo(busTradeNo: String): BaseResponse<Order> {
    return NetworkApi.service.queryOrderInfo(busTradeNo)
}
