/*
 * Requests payment of an order and publishes the result to payResultLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.pay(busTradeNo: String, payType: Int) {
    val params = HashMap<String, Any>()
    params["busTradeNo"] = busTradeNo
    params["payType"] = payType
    val result = NetworkApi.pay(params)
    (result.getOrNull() as? PayResponse?)?.payType = payType
    payResultLiveData.value = result
}
