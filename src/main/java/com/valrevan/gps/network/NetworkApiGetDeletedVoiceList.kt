/*
 * Forwards the caller-built request map as is to the service and returns its response listing
 * deleted Voice items.
 */
package com.valrevan.gps.network

import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getDeletedVoiceList(request: HashMap<String, Any>): BaseResponse<List<Voice>> {
    return service.getDeletedVoiceList(request)
}
