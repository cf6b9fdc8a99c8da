/*
 * Sends the ReminderDetailBean to NetworkApi.service.editReminderV2 rather than editReminder,
 * returning its result.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ReminderDetailBean

suspend fun editReminderV2(reminderDetail: ReminderDetailBean) = NetworkApi.service.editReminderV2(reminderDetail)
