/*
 * Suspending NetworkApi extension that passes the request map to service.pay and returns its
 * PayResponse result.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.pay(request: HashMap<String, Any>): BaseResponse<PayResponse> {
    return service.pay(request)
}
