/*
 * Hands the WifiData unchanged to NetworkApi.service.editWifi and returns that suspend call's
 * result.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.WifiData

suspend fun editWifi(wifiData: WifiData) = NetworkApi.service.editWifi(wifiData)
