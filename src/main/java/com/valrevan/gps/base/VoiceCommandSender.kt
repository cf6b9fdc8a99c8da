/*
 * Builds a voice control request for the device id in AppSession, sends it and stores the response
 * in sendVoiceCommandResult().
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

suspend fun BaseApiViewModel.voiceCommandSender(
    voiceType: Int,
    paramName: String,
    paramKv: String?,
    voiceQuality: Int,
    durationTime: Int?
) {
    val param = HashMap<String, Any>()
    param["controlType"] = 3
    param["voiceType"] = voiceType
    param["paramName"] = paramName
    // A null paramKv is left out of the request instead of being sent.
    paramKv?.let {
        param["paramKv"] = paramKv
    }
    param["voiceQuality"] = voiceQuality
    param["carId"] = AppSession.preferenceDeviceId
    // Duration only applies to voice type 0
    if (voiceType == 0) {
        durationTime?.let {
            param["durationTime"] = it
        }
    }
    val data = NetworkApi.sendVoiceCommand(param)
    // When the result holds a value, its controlType is set to 3, the value sent; otherwise
    // nothing changes.
    data.getOrNull()?.controlType = 3
    sendVoiceCommandResult().value = data
}
