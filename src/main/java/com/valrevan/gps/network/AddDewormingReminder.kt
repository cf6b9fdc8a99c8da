/*
 * Forwards a deworming reminder to the shared network service and returns its wrapped response
 * directly.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun addDewormingReminder(dewormingBean: DewormingBean): BaseResponse<String> {
    return NetworkApi.service.addDewormingReminder(dewormingBean)
}
