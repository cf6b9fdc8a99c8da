/*
 * Registers with the caller's key-value request map. A call that throws gets its response from
 * apiException rather than propagating the exception.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.User
import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

suspend fun register(request: HashMap<String,Any>):BaseResponse<User>{
    return try {
        NetworkApi.service.register(request)
    }catch (e:Exception){
        e.apiException()
    }
}
