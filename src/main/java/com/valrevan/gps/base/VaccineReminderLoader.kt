/*
 * Loads vaccine reminders into the model's vaccineReminderResult. It picks the V2 endpoint when
 * the session has a selected pet.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

class VaccineReminderLoader(private val pageSize: Int, private val petId: String, private val model: BaseApiViewModel) {
    suspend operator fun invoke() {
        // The petId argument is used only when the session's selected pet id is empty.
        val result = if (AppSession.selectedPetId.isNotEmpty()) {
            NetworkApi.queryVaccineReminderV2(AppSession.selectedPetId, pageSize = pageSize)
        } else {
            NetworkApi.queryVaccineReminder(petId, pageSize = pageSize)
        }
        model.vaccineReminderResult.value = result
    }
}
