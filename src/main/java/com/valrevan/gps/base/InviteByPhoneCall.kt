/*
 * Sends an invite for the given carIds to a phone number and stores the API result in the model's
 * inviteResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class InviteByPhoneCall(private val carIds: List<String>, private val phone: String, private val model: BaseApiViewModel) {
    suspend operator fun invoke() {
        model.inviteResult.value =
            NetworkApi.inviteByPhone(
                hashMapOf<String, Any>(
                    "carIds" to carIds,
                    "phone" to phone
                )
            )
    }
}
