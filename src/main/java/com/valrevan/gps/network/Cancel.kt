/*
 * Forwards the caller's map unchanged to NetworkApi.service.cancel and returns a DataBean
 * response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.network.base.BaseResponse

/**
 * 取消
 */
suspend fun cancel(request: HashMap<String, Any>): BaseResponse<DataBean> {
    return NetworkApi.service.cancel(request)
}
