/*
 * Uploads one location point for the current device, taking direction and imei from the session;
 * nothing is published.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DateUtils

suspend fun UploadLocationPoint(lat: Double, lon: Double) {
    val session = AppSession
    val params = HashMap<String, Any>()
    // Direction falls back to 0 when no location is known yet
    params["dir"] = session.location?.direction ?: 0f
    // With no current device the imei is sent as an empty string.
    params["imei"] = session.currentDevice?.imei ?: ""
    params["lat"] = lat
    params["lon"] = lon
    params["pointDt"] = DateUtils.getUtcNowDateTime()
    params["pointType"] = 1
    NetworkApi.collection(params)
}
