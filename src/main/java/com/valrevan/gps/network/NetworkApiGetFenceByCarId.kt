/*
 * Fetches the FenceManager list for the given ids string and map type through the service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getFenceByCarId(ids: String, mapType: Int): BaseResponse<List<FenceManager>> {
    return service.getFenceByCarId(ids, mapType)
}
