/*
 * Deletes all voices for the device id held in AppSession at the given voice quality, which
 * defaults to 0, and stores the response in deleteAllVoiceResult().
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

suspend fun BaseApiViewModel.deleteAllVoices(voiceQuality: Int = 0) {
    val param = HashMap<String, Any>()
    param["carId"] = AppSession.preferenceDeviceId
    param["voiceQuality"] = voiceQuality
    val data = NetworkApi.delAllVoice(param)
    delAllVoiceResult().value = data
}
