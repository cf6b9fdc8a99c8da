/*
 * Unbinds a device by sending label under the key "imei" and publishing the outcome to
 * unboundCarResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

import java.util.HashMap

class UnboundCarTask(
    private val label: String,
    private val model: BaseApiViewModel,
) {
    suspend operator fun invoke() {
        val savedMap = HashMap<String, Any>()
        savedMap["imei"] = label
        model.unboundCarResult.value = NetworkApi.unboundCar(savedMap)
    }
}
