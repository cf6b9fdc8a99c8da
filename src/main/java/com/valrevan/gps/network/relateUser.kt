/*
 * Relates users using the caller's request map and returns a RelateUserBean response. Exceptions
 * are turned into responses by apiException.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.RelateUserBean
import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

suspend fun relateUser(request:HashMap<String,Any>):BaseResponse<RelateUserBean>{
    return try {
        NetworkApi.service.relateUser(request)
    }catch (e:Exception){
        e.apiException()
    }
}
