/*
 * Passes the imei to the service's imei check and returns the BindData response without any
 * processing.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.BindData
import com.valrevan.gps.network.base.BaseResponse

suspend fun validImei(imei: String): BaseResponse<BindData> {
    return NetworkApi.service.validImei(imei)
}
