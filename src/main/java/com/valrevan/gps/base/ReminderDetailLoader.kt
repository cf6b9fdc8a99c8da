/*
 * Fetches one reminder's detail by id and stores it in reminderDetailResult().
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.reminderDetailLoader(reminderId: String) {
    val data = NetworkApi.getReminderDetail(reminderId)
    reminderDetailResult().value = data
}
