/*
 * Requests a manual renewal of the given subscription and publishes the server's reply on vm.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun ManualRenewTask(subscribeId: String, vm: BaseApiViewModel) {
    val params = HashMap<String, Any>()
    params["subscribeId"] = subscribeId
    vm.manualRenewLiveData().value = NetworkApi.manualRenew(params)
}
