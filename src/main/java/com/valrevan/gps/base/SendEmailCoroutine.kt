package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppUtils

suspend fun BaseApiViewModel.sendEmail(email: String, type: Int) {
    val params = HashMap<String, Any>()
    params["email"] = email
    // A fresh uuid is generated each call and kept in selectedPetId.
    selectedPetId = AppUtils.generateUuid()
    params["uuid"] = selectedPetId
    params["type"] = type
    val result = NetworkApi.sendEmailMsgNew(params)
    sendEmailResultLiveData.value = result
}
