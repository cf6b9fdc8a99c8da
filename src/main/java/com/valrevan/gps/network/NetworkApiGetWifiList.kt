/*
 * Fetches the WifiData list for one car id through service.getWifiList and returns it unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.WifiData
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getWifiList(carId: String): BaseResponse<List<WifiData>> =
    service.getWifiList(carId)
