/*
 * Passes the caller's map as is to NetworkApi.service.bindEmail and returns the DataBean response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.network.base.BaseResponse

/**
 * 绑定邮箱
 */
suspend fun bindEmail(request: HashMap<String, Any>): BaseResponse<DataBean> {
    return NetworkApi.service.bindEmail(request)
}
