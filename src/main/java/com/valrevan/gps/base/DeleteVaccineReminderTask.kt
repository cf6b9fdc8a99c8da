/*
 * Deletes vaccine reminders by putting the label id list under the key "ids" and publishing the
 * network result to the model's reminderResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

import java.util.HashMap

class DeleteVaccineReminderTask(
    private val label: List<String>,
    private val model: BaseApiViewModel,
) {
    suspend operator fun invoke() {
        val savedMap = HashMap<String, Any>()
        savedMap["ids"] = label
        model.reminderResult.value = NetworkApi.deleteVaccineReminder(savedMap)
    }
}
