/*
 * Fetches one page of orders after filling a query map with default values.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Order
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryOrderInfoList(orderStatus: List<Int>?, pageIndex: Int?): BaseResponse<List<Order>> {
    // A null orderStatus becomes [0] and a null pageIndex becomes 1, so (null, null) sends [0], 1
    // and 20.
    val data = HashMap<String, Any>().apply {
        put("orderStatus", orderStatus ?: listOf(0))
        put("pageIndex", pageIndex ?: 1)
        put("pageSize", 20)
    }
    return NetworkApi.service.queryOrderInfoList(data)
}
