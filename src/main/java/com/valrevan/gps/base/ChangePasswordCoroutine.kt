/*
 * Posts the old and new password to the update-password endpoint and stores the outcome in
 * changePasswordLiveData for its observers.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class ChangePasswordCoroutine(
    private val oldPassword: String,
    private val newPassword: String,
    private val viewModel: BaseApiViewModel,
) {
    suspend fun run() {
        val body = hashMapOf<String, Any>()
        body["oldPassword"] = oldPassword
        body["newPassword"] = newPassword
        viewModel.changePasswordLiveData.value = NetworkApi.updatePsw(body)
    }
}
