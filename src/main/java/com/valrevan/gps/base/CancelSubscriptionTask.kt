/*
 * Cancels a subscription by sending its pay type and id, then publishes the server's reply on vm.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun CancelSubscriptionTask(payType: Int, subscribeId: String, vm: BaseApiViewModel) {
    val point = HashMap<String, Any>()
    point["payType"] = payType
    point["subscribeId"] = subscribeId
    vm.cancelSubscriptionLiveData().value = NetworkApi.cancel(point)
}
