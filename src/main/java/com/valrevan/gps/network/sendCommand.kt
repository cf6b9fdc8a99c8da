/*
 * Submits a CommandRequest to the service and returns its CommandSerNO response. Any thrown
 * Exception is turned into a response by apiException instead.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.request.CommandRequest
import com.valrevan.gps.network.base.BaseResponse

suspend fun sendCommand(request:CommandRequest):BaseResponse<CommandSerNO>{
        return try {
            NetworkApi.service.sendCommand(request)
        }catch (e:Exception){
            e.apiException()
        }
}
