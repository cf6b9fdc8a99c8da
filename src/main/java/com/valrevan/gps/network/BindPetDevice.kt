/*
 * Builds a request map from a pet id and IMEI, then suspends on NetworkApi.service.bindPetDevice.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.BindData
import com.valrevan.gps.network.base.BaseResponse

/**
 * 绑定宠物设备
 */
suspend fun bindPetDevice(petId: String, imei: String): BaseResponse<BindData> {
    // The map holds only the petId and imei keys, so callers cannot send extra fields.
    val map = HashMap<String, Any>()
    map["petId"] = petId
    map["imei"] = imei
    return NetworkApi.service.bindPetDevice(map)
}
