package com.valrevan.gps.bean

/**
 * Unlike the plain wrappers, the raw result passes through processShareDeviceListResponse before
 * returning.
 */
suspend fun shareDeviceMaster(tutelageUserId: String) = NetworkApi.processShareDeviceListResponse(NetworkApi.service.shareDeviceMaster(tutelageUserId))
