/*
 * Sends a reminder detail and stores the outcome in the model's reminderResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

class AddReminderTask(
    private val bean: ReminderDetailBean,
    private val model: BaseApiViewModel,
) {
    suspend operator fun invoke() {
        model.reminderResult.value = if (AppSession.selectedPetId.isNotEmpty()) {
            val carId = AppSession.selectedPet?.carId
            // The copy leaves the caller's bean untouched and adds the selected pet id and carId,
            // which stays null when selectedPet is null; the else branch sends the bean as given.
            val bean = bean.copy(
                carId = carId,
                petId = AppSession.selectedPetId
            )
            NetworkApi.addReminderV2(bean)
        } else NetworkApi.addReminder(bean)
    }
}
