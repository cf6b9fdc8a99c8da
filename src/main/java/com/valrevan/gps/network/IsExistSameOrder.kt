/*
 * Suspending NetworkApi extension that forwards carId, packId and payType, in that order, to
 * service.isExistSameOrder.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.isExistSameOrder(carId: String, packId: String, payType:Int):BaseResponse<String> {
    return service.isExistSameOrder(carId,packId,payType)
}
