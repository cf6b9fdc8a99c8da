/*
 * Suspends on NetworkApi's service.getSTS with the given GetSTSBean and returns its BaseResponse
 * unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.STSBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getSTS(request: GetSTSBean): BaseResponse<STSBean> =
    service.getSTS(request)
