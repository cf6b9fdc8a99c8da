/*
 * Fetches the available functions as a map from string keys to Func, returned unchanged from the
 * service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Func
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryAvailableFunc(): BaseResponse<Map<String, Func>> {
    return service.queryAvailableFunc()
}
