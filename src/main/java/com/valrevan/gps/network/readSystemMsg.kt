/*
 * Passes the caller-built map unchanged to the service's readSystemMsg call. Thrown exceptions are
 * mapped to a response by apiException.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

suspend fun readSystemMsg(request: HashMap<String,Any>):BaseResponse<String>{
    return try {
        NetworkApi.service.readSystemMsg(request)
    }catch (e:Exception){
        e.apiException()
    }
}
