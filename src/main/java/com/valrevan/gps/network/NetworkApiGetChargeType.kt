/*
 * Extends NetworkApi to fetch the ChargeBean response by delegating to its service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ChargeBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getChargeType(): BaseResponse<ChargeBean> {
    return service.getChargeType()
}
