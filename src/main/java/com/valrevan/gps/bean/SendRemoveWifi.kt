/*
 * Suspends while forwarding carId and id to NetworkApi.service.sendRemoveWifi, returning its
 * result.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun sendRemoveWifi(carId: String, id: String) =
    NetworkApi.service.sendRemoveWifi(carId, id)
