/*
 * Tells the server that payment for the given busTradeNo has finished. The response is discarded.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class FinishPayCall(private val busTradeNo: String) {
    suspend operator fun invoke() {
        NetworkApi.finishPay(
            hashMapOf<String, Any>(
                "busTradeNo" to busTradeNo
            )
        )
    }
}
