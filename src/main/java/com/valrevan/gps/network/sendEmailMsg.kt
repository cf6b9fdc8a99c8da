/*
 * Sends the request map to the service's sendEmailMsg endpoint. It has the same map-in,
 * EmailData-out shape and apiException fallback as sendEmailMsgNew and sendEmailMsgV2.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.EmailData
import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

suspend fun sendEmailMsg(request: HashMap<String, Any>): BaseResponse<EmailData> {
    return try {
        NetworkApi.service.sendEmailMsg(request)
    } catch (e: Exception) {
        e.apiException()
    }
}
