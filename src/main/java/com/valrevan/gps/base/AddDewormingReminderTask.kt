/*
 * Sends a deworming reminder and stores the outcome in the model's reminderResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

class AddDewormingReminderTask(
    private val bean: DewormingBean,
    private val model: BaseApiViewModel,
) {
    suspend operator fun invoke() {
        // A non-empty selectedPetId picks the V2 call with that pet id and carId (null when
        // selectedPet is null); otherwise the bean goes unchanged.
        model.reminderResult.value = if (AppSession.selectedPetId.isNotEmpty()) {
            val pet = AppSession.selectedPet
            val bean = bean.copy(petId = AppSession.selectedPetId, carId = pet?.carId)
            NetworkApi.addDewormingReminderV2(bean)
        } else NetworkApi.addDewormingReminder(bean)
    }
}
