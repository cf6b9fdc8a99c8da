/*
 * Forwards a map of request fields built by the caller to fetch mileage details, without checking
 * its keys.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryMileageDetail(request: HashMap<String, Any>): BaseResponse<Mileages> {
    return NetworkApi.service.queryMileageDetail(request)
}
