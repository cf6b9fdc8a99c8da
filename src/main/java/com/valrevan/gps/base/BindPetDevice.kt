/*
 * Binds a device to a pet via the server and publishes the result.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.bindPetDevice(petId: String, deviceId: String) {
    val any = NetworkApi.bindPetDevice(petId, deviceId)
    bindPetDeviceResult.value = any

}
