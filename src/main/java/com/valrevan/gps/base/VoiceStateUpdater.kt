/*
 * Posts state 1 for the given voiceId through updateStateRead. The response is ignored.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class VoiceStateUpdater(private val voiceId: String) {
    suspend operator fun invoke() {
        NetworkApi.updateStateRead(
            hashMapOf<String, Any>(
                "voiceId" to voiceId,
                "state" to 1
            )
        )
    }
}
