/*
 * Sends the pet info bean as-is to the service's createPet call and returns its typed result.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.CreatePetInfoBean
import com.valrevan.gps.bean.CreatePetResult
import com.valrevan.gps.network.base.BaseResponse

suspend fun createPet(createPetInfo: CreatePetInfoBean): BaseResponse<CreatePetResult> =
    NetworkApi.service.createPet(createPetInfo)
