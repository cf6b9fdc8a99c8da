/*
 * Fetches one reminder's details by reminder id, returning the response unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun fetchReminderDetail(reminderId: String): BaseResponse<ReminderDetailBean> =
    NetworkApi.service.getReminderDetail(reminderId)
