/*
 * Works like cancel, but calls cancelOrder and returns a String response rather than DataBean.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

/**
 * 取消订单
 */
suspend fun cancelOrder(request: HashMap<String, Any>): BaseResponse<String> {
    return NetworkApi.service.cancelOrder(request)
}
