/*
 * Hands the caller's map to the service's alarm-switch update and returns the wrapped map reply as
 * is, with no key checks here.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

suspend fun updateUserReceivingCarAlarmSwitch(map: HashMap<String,Any>):BaseResponse<HashMap<String,Any>>{
    return NetworkApi.service.updateUserReceivingCarAlarmSwitch(map)
}
