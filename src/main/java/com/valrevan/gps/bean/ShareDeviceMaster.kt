/*
 * Fetches shareDeviceMaster for tutelageUserId, then returns what processShareDeviceListResponse
 * makes of it.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun shareDeviceMaster(tutelageUserId: String) = NetworkApi.processShareDeviceListResponse(NetworkApi.service.shareDeviceMaster(tutelageUserId))
