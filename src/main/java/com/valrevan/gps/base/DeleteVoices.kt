/*
 * Sends voiceIds as a single string to delete voices and stores the response in delVoiceResult().
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.deleteVoices(voiceIds: String) {
    val param = HashMap<String, Any>()
    param["voiceIds"] = voiceIds
    val data = NetworkApi.delVoice(param)
    delVoiceResult().value = data
}
