/*
 * Fetches the voice balance from NetworkApi.service. Any Exception thrown by the call is returned
 * as a response through apiException instead of being rethrown.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.VoiceBalance
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryVoiceBalance(): BaseResponse<VoiceBalance> {
    return try {
        NetworkApi.service.queryVoiceBalance()
    }catch (e:Exception){
        e.apiException()
    }
}
