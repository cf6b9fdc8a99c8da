/*
 * Forwards the caller's map unchanged to NetworkApi.service.boundCar and returns the BindData
 * response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.BindData
import com.valrevan.gps.network.base.BaseResponse

/**
 * 绑定车辆
 */
suspend fun boundCar(request: HashMap<String, Any>): BaseResponse<BindData> {
    return NetworkApi.service.boundCar(request)
}
