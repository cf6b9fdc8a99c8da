package com.valrevan.gps.network

import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.base.BaseResponse

/**
 * 获取 Device
 */
suspend fun oneDeviceRequest(): BaseResponse<Device> = NetworkApi.processDeviceResponse(
    NetworkApi.service.getOne()
)
