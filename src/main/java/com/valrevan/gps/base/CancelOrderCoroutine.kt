/*
 * Cancels an order by busTradeNo on the server and publishes the outcome to actionResultLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.cancelOrder(busTradeNo: String) {
    val params = HashMap<String, Any>()
    params["busTradeNo"] = busTradeNo
    val result = NetworkApi.cancelOrder(params)
    actionResultLiveData.value = result
}
