/*
 * Forwards the fee parameters to the server and publishes its reply to vm.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun CalculateFeesTask(params: HashMap<String, Any>, vm: BaseApiViewModel) {
    val result = NetworkApi.calculateFees(params)
    vm.calculateFeesLiveData().value = result
}
