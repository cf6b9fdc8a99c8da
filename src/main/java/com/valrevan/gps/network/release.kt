/*
 * Calls the service's release endpoint for targetUserId. Any Exception thrown is converted to a
 * response by apiException.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun release(targetUserId:String)
:BaseResponse<String>{
    return try {
        NetworkApi.service.release(targetUserId)
    }catch (e:Exception){
        e.apiException()
    }
}
