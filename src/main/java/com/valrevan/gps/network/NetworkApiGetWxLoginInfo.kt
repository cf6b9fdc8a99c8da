/*
 * Hands a caller-built HashMap to service.getWxLoginInfo and returns the WxInfoBean response as
 * received, without checking its keys here.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.WxInfoBean
import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

suspend fun NetworkApi.getWxLoginInfo(request: HashMap<String, Any>): BaseResponse<WxInfoBean> =
    service.getWxLoginInfo(request)
