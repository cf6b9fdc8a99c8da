/*
 * Sends the given imei to the service's car-bound check and returns the wrapped BindData reply.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.BindData
import com.valrevan.gps.network.base.BaseResponse

suspend fun validCarBound(imei: String): BaseResponse<BindData> {
    return NetworkApi.service.validCarBound(imei)
}
