/*
 * Builds the email-binding request for the model's selected pet and stores the API result in the
 * model's bindEmailResult. Callers run it from a coroutine.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class BindEmailCall(
    private val email: String,
    private val model: BaseApiViewModel,
    private val password: String?,
    private val verificationCode: String,
    private val type: Int
) {

    suspend operator fun invoke() {
        val params = HashMap<String, Any>()
        params["email"] = email
        params["uuid"] = model.selectedPetId
        // A null password leaves out the password key entirely.
        password?.let { params["password"] = it }
        params["verificationCode"] = verificationCode
        params["type"] = type

        model.bindEmailResult.value =
            NetworkApi.bindEmail(params)
    }
}
