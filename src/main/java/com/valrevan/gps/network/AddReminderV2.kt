/*
 * Posts a reminder detail through the service's V2 call and hands back its String response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun addReminderV2(reminderDetail: ReminderDetailBean): BaseResponse<String> {
    return NetworkApi.service.addReminderV2(reminderDetail)
}
