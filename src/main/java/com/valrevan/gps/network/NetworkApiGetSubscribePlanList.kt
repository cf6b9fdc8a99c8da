/*
 * Lists SubscribePlanData for the user id read from AppSession at call time, so the caller
 * supplies no id.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.statistics.SubscribePlanData
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.persistence.AppSession

suspend fun NetworkApi.getSubscribePlanList(): BaseResponse<List<SubscribePlanData>> =
    service.getSubscribePlanList(AppSession.getUserId())
