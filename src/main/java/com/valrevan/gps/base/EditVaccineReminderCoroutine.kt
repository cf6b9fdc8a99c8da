/*
 * Saves a vaccine reminder and publishes the endpoint's result on editResultLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

class EditVaccineReminderCoroutine(
    private val bean: VaccineBean,
    private val viewModel: BaseApiViewModel,
) {
    suspend fun run() {
        val petId = AppSession.selectedPetId
        // 有选中的宠物时使用 V2 接口，并带上宠物与设备信息
        val result = if (petId.isNotEmpty()) {
            val pet = AppSession.selectedPet
            // Copies the bean with the selected pet id and carId, leaving the caller's bean
            // unchanged; carId is null when selectedPet is null.
            val body = bean.copy(petId = petId, carId = pet?.carId)
            NetworkApi.editVaccineReminderV2(body)
        } else {
            NetworkApi.editVaccineReminder(bean)
        }
        viewModel.editResultLiveData.value = result
    }
}
