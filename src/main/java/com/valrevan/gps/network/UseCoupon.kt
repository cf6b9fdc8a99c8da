/*
 * Forwards the coupon parameter map to NetworkApi.service unchanged and returns its string
 * response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

suspend fun useCoupon(map: HashMap<String,Any>):BaseResponse<String>{
    return NetworkApi.service.useCoupon(map)
}
