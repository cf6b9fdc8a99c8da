/*
 * Wraps one pet id under the key petId and calls deletePet.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun deletePet(petId: String): BaseResponse<String> {
    val params = HashMap<String, Any>()
    params["petId"] = petId
    return NetworkApi.service.deletePet(params)
}
