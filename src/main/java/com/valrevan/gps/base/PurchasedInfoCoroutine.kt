/*
 * Fetches purchase information for one device and publishes it to purchasedInfoLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.getPurchasedInfo(devId: String) {
    val result = NetworkApi.getPurchasedInfo(devId)
    purchasedInfoLiveData.value = result
}
