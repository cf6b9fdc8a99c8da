/*
 * Passes the ReminderDetailBean as-is to NetworkApi.service.editReminder, suspending and returning
 * its result.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ReminderDetailBean

suspend fun editReminder(reminderDetail: ReminderDetailBean) = NetworkApi.service.editReminder(reminderDetail)
