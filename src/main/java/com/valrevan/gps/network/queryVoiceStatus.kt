/*
 * Queries voice status for the given voiceQuality number. If the call throws any Exception,
 * apiException supplies the response instead.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.VioceState
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryVoiceStatus(voiceQuality:Int): BaseResponse<VioceState>{
    return try {
        NetworkApi.service.queryVoiceStatus(voiceQuality)
    }catch(e:Exception){
        e.apiException()
    }
}
