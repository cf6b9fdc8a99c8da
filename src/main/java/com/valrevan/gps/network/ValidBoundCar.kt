/*
 * Calls the service's bound-car check with no arguments and returns the wrapped ValidBindData
 * reply unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ValidBindData
import com.valrevan.gps.network.base.BaseResponse

suspend fun validBoundCar(): BaseResponse<ValidBindData> {
    return NetworkApi.service.validBoundCar()
}
