/*
 * Loads a reminder list of pageSize entries for one pet into reminderListResult().
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

suspend fun BaseApiViewModel.reminderListLoader(pageSize: Int, petId: String) {
    val dogId = AppSession.selectedPetId
    val petAnimalId = dogId.ifEmpty { petId }
    // A non-empty AppSession.selectedPetId selects the V2 call; otherwise the given petId goes to
    // the older call.
    val result = if (dogId.isNotEmpty())
        NetworkApi.getReminderListV2(petAnimalId, pageSize)
    else
        NetworkApi.getReminderList(petAnimalId, pageSize)
    reminderListResult().value = result
}
