/*
 * Calls the sendEmailMsgV2 endpoint with the caller's map. Otherwise it works like sendEmailMsg,
 * and apiException converts thrown exceptions into the response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.EmailData
import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

suspend fun sendEmailMsgV2(request: HashMap<String, Any>): BaseResponse<EmailData> {
    return try {
        NetworkApi.service.sendEmailMsgV2(request)
    } catch (e: Exception) {
        e.apiException()
    }
}
