/*
 * Deletes the reminders whose ids are in label, passing the list itself to NetworkApi, and
 * publishes the outcome to reminderResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

import java.util.HashMap

class DeleteReminderTask(
    private val label: List<String>,
    private val model: BaseApiViewModel,
) {
    suspend operator fun invoke() {
        val savedMap = HashMap<String, Any>()
        savedMap["ids"] = label
        model.reminderResult.value = NetworkApi.deleteReminder(label)
    }
}
