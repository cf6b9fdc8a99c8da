/*
 * Suspends while forwarding carId to NetworkApi.service.sendGetWifiCmd, returning its result
 * unchanged.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun sendGetWifiCmd(carId: String) = NetworkApi.service.sendGetWifiCmd(carId)
