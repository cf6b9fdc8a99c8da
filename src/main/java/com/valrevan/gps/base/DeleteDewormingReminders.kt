/*
 * Sends the whole id list as one "ids" entry to delete deworming reminders and stores the response
 * in deleteDewormingReminderResult().
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.deleteDewormingReminders(ids: List<String>) {
    val param = HashMap<String, Any>()
    param["ids"] = ids
    val data = NetworkApi.deleteDewormingReminder(param)
    deleteDewormingReminderResult().value = data
}
