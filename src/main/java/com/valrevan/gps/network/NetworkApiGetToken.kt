/*
 * Sends a caller-built HashMap to service.getToken and returns the TokenBean response without
 * inspecting it.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.TokenBean
import com.valrevan.gps.network.base.BaseResponse
import java.util.HashMap

suspend fun NetworkApi.getToken(request: HashMap<String, Any>): BaseResponse<TokenBean> =
    service.getToken(request)
