/*
 * Sends the given time zone ID to the server and assigns the returned result to the model's
 * inviteResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class TimeZoneUpdater(private val timeZoneId: String, private val model: BaseApiViewModel) {
    suspend operator fun invoke() {
        model.inviteResult.value =
            NetworkApi.updateTimeZone(
                hashMapOf<String, Any>(
                    "timeZoneId" to timeZoneId
                )
            )
    }
}
