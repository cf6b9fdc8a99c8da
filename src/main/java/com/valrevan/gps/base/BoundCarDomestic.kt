/*
 * Works like boundCar but calls the domestic endpoint; both publish to the same boundCarResult, so
 * observers get either reply.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

internal suspend fun BaseApiViewModel.boundCarDomestic(imei: String) {
    val map = HashMap<String, Any>()
    map["imei"] = imei
    map["userId"] = AppSession.getUserId()
    val result = NetworkApi.boundCarDomestic(map)
    boundCarResult.setValue(result)
}
