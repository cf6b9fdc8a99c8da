/*
 * Looks up the WifiDeviceData for one car id through the service, with no local processing.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.WifiDeviceData
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getDeviceWifiList(carId: String): BaseResponse<WifiDeviceData> {
    return service.getDeviceWifiList(carId)
}
