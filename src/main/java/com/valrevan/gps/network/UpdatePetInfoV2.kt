/*
 * Suspends while sending a PetInfo to updatePetInfoV2, a separate call from updatePetInfo with the
 * same argument type.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.network.base.BaseResponse

suspend fun updatePetInfoV2(petInfo: PetInfo): BaseResponse<String> = NetworkApi.service.updatePetInfoV2(petInfo)
