/*
 * Fetches the voices that match a RecordRequest, which is passed to the service unchanged. A
 * thrown Exception becomes the returned response through apiException.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.request.RecordRequest
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryVoiceList(request:RecordRequest): BaseResponse<List<Voice>> {
    return try {
        NetworkApi.service.queryVoiceList(request)
    }catch (e:Exception){
        e.apiException()
    }
}
