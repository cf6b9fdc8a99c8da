/*
 * Requests an email message with a freshly generated uuid and publishes the reply on vm.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.util.AppUtils

suspend fun SendEmailTask(email: String, vm: BaseApiViewModel) {
    val params = HashMap<String, Any>()
    params["email"] = email
    // The uuid is kept in vm.selectedPetId, overwriting any earlier value.
    vm.selectedPetId = AppUtils.generateUuid()
    params["uuid"] = vm.selectedPetId
    params["lang"] = "en"
    val coroutine = NetworkApi.sendEmailMsg(params)
    vm.sendEmailLiveData().value = coroutine
}
