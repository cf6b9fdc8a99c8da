/*
 * Fetches the SubscribeData list for whatever user id AppSession.getUserId() reports at call time,
 * so callers pass no id.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.SubscribeData
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.persistence.AppSession

suspend fun NetworkApi.getSubscribeList(): BaseResponse<List<SubscribeData>> =
    service.getSubscribeList(AppSession.getUserId())
