/*
 * Disables one home pop by sending its id as a single-element ids list. The response is ignored.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class HomePopDisableCall(private val id: String) {
    suspend operator fun invoke() {
        NetworkApi.homePopDisable(hashMapOf<String, Any>(
            "ids" to arrayListOf(id)
        ))
    }
}
