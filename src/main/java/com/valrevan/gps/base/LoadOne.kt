/*
 * Fetches one record by its id and publishes the result.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.loadOne(oneId: String) {
    val usageDTO = NetworkApi.getOne(oneId)
    loadOneResult.value = usageDTO

}
