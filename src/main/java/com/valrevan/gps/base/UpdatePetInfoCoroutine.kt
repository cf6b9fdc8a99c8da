/*
 * Saves pet info through the V2 endpoint and publishes the result on editResultLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

class UpdatePetInfoCoroutine(
    private val info: PetInfo,
    private val viewModel: BaseApiViewModel,
) {
    suspend fun run() {
        // 未指定宠物时使用当前选中的宠物
        if (info.petId.isNullOrEmpty()) {
            info.petId = AppSession.selectedPetId
        }
        viewModel.editResultLiveData.value = NetworkApi.updatePetInfoV2(info)
    }
}
