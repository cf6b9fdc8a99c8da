/*
 * Fetches invite details for an invite code and publishes the API result to the model's
 * inviteInfoResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class InviteInfoLoader(private val code: String, private val model: BaseApiViewModel) {

    suspend operator fun invoke() {
        model.inviteInfoResult.value =
            NetworkApi.getInviteInfo(
                hashMapOf<String, Any>(
                    "code" to code
                )
            )
    }
}
