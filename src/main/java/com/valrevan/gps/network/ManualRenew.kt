/*
 * Suspending NetworkApi extension that passes the request map to service.manualRenew and returns
 * the DataBean response it gives.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.manualRenew(request: HashMap<String, Any>): BaseResponse<DataBean> {
    return service.manualRenew(request)
}
