/*
 * Loads one page of deworming reminders for one pet into dewormingReminderResult().
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

suspend fun BaseApiViewModel.dewormingReminderQuery(pageSize: Int, petId: String) {
    val dogId = AppSession.selectedPetId
    val petAnimalId = dogId.ifEmpty { petId }
    // A non-empty AppSession.selectedPetId wins and uses the V2 query; only when it is empty does
    // the petId argument go to the older query.
    val data = if (dogId.isNotEmpty())
        NetworkApi.queryDewormingReminderV2(petAnimalId, pageSize = pageSize)
    else
        NetworkApi.queryDewormingReminder(petAnimalId, pageSize = pageSize)
    dewormingReminderResult().value = data
}
