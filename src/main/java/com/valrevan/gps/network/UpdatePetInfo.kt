/*
 * Suspends while sending a PetInfo object to the service's updatePetInfo call and returning its
 * response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.network.base.BaseResponse

suspend fun updatePetInfo(petInfo: PetInfo): BaseResponse<String> = NetworkApi.service.updatePetInfo(petInfo)
