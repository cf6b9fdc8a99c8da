/*
 * Sends a deworming reminder through the service's V2 call, suspending until the response arrives.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun addDewormingReminderV2(dewormingBean: DewormingBean): BaseResponse<String> {
    return NetworkApi.service.addDewormingReminderV2(dewormingBean)
}
