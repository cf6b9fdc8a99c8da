package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppUtils

suspend fun BaseApiViewModel.sendEmail(email: String, type: Int) {
    val params: MutableMap<String, Any?> = HashMap()
    params["email"] = email
    // A fresh uuid is generated each call and kept through setSelectedPetId.
    setSelectedPetId(AppUtils.generateUuid())
    params["uuid"] = getSelectedPetId()
    params["type"] = type
    val result = NetworkApi.sendEmailMsgNew(params)
    getSendEmailResultLiveData().value = result
}
