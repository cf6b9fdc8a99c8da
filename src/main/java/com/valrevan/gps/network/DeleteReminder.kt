/*
 * Deletes several reminders in one call by putting the id list under reminderIds.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun deleteReminder(reminderIds: List<String>): BaseResponse<String> {
    val params = HashMap<String, Any>()
    params["reminderIds"] = reminderIds
    return NetworkApi.service.deleteReminder(params)
}
