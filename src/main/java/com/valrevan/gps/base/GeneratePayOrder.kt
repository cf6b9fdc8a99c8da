/*
 * Builds an order-creation request from the given fields and publishes the server's order result.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

import java.util.HashMap

suspend fun BaseApiViewModel.generatePayOrder(
    agentConfigId: String,
    amount: String,
    imei: String,
    packId: String,
    couponId: String,
    payType: Int?,
    busTradeNo: String?
) {
    val createOrderMap = HashMap<String, Any>()
    createOrderMap["agentConfigId"] = agentConfigId
    createOrderMap["amount"] = amount
    createOrderMap["imei"] = imei
    createOrderMap["packId"] = packId
    createOrderMap["couponId"] = couponId

    // payType and busTradeNo are sent only when they are non-null. The other five fields are
    // always sent, even as empty strings.
    if (payType != null) {
        createOrderMap["payType"] = payType
    }
    if (busTradeNo != null) {
        createOrderMap["busTradeNo"] = busTradeNo
    }
    val order = NetworkApi.generatePayOrders(createOrderMap)
    generatePayOrderResult.value = order
}
