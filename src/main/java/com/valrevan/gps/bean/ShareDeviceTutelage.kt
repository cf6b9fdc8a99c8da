/*
 * Fetches shareDeviceTutelage for masterUserId, then returns what processShareDeviceListResponse
 * makes of it.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun shareDeviceTutelage(masterUserId: String) = NetworkApi.processShareDeviceListResponse(NetworkApi.service.shareDeviceTutelage(masterUserId))
