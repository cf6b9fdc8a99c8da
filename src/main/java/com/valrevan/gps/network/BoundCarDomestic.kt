/*
 * Same shape as boundCar, but calls the service's boundCarDomestic method; both return BindData
 * responses.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.BindData
import com.valrevan.gps.network.base.BaseResponse

/**
 * 绑定车辆（国内）
 */
suspend fun boundCarDomestic(request: HashMap<String, Any>): BaseResponse<BindData> {
    return NetworkApi.service.boundCarDomestic(request)
}
