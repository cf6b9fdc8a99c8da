/*
 * Requests a price for the given ids and publishes the reply to vm.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun CalculatePriceTask(from: String, ids: String, vm: BaseApiViewModel) {
    val result = NetworkApi.calculatePrice(from, ids)
    vm.calculatePriceLiveData().value = result
}
