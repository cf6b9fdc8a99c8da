/*
 * Posts a reminder detail through the shared network service and hands back its String response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun addReminder(reminderDetail: ReminderDetailBean): BaseResponse<String> {
    return NetworkApi.service.addReminder(reminderDetail)
}
