/*
 * Submits Wi-Fi data through the shared network service, returning its String response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.WifiData
import com.valrevan.gps.network.base.BaseResponse

suspend fun addWifi(wifiData: WifiData): BaseResponse<String> {
    return NetworkApi.service.addWifi(wifiData)
}
