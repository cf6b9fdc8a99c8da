/*
 * Asks whether an order for this device, phone and pack already exists, and publishes the answer.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.checkSameOrderExists(deviceId: String, phone: String, packId: Int) {
    val any = NetworkApi.isExistSameOrder(deviceId, phone, packId)
    checkSameOrderResult.value = any
}
