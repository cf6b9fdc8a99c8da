/*
 * Binds a device, identified by its IMEI, to the signed-in user and publishes the server's reply
 * through boundCarResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

internal suspend fun BaseApiViewModel.boundCar(imei: String) {
    val map = HashMap<String, Any>()
    map["imei"] = imei
    map["userId"] = AppSession.getUserId()
    val result = NetworkApi.boundCar(map)
    boundCarResult.setValue(result)
}
