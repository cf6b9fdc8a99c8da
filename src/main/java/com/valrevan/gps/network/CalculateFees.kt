/*
 * Passes the caller-built map straight to NetworkApi.service.calculateFees and returns a
 * BaseResponse carrying PackageBean.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.network.base.BaseResponse

/**
 * 计算费用
 */
suspend fun calculateFees(request: HashMap<String, Any>): BaseResponse<PackageBean> {
    return NetworkApi.service.calculateFees(request)
}
