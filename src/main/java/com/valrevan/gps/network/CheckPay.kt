/*
 * Passes the caller's map unchanged to the checkPay call.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.CheckPayBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun checkPay(request: HashMap<String, Any>): BaseResponse<CheckPayBean> = NetworkApi.service.checkPay(request)
