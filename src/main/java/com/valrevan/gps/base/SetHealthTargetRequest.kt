/*
 * Sends carId and target to set a health target and stores the response in settingResult(), which
 * setPasswordRequest also writes.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.setHealthTargetRequest(carId: String, target: String) {
    val param = HashMap<String, Any>()
    param["carId"] = carId
    param["target"] = target
    settingResult().value = NetworkApi.setHealthTarget(param)
}
