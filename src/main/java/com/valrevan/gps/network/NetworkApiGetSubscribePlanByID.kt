/*
 * Requests one SubscribePlanData for the given car id via service.getSubscribePlanByID, with no
 * extra handling.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.statistics.SubscribePlanData
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getSubscribePlanByID(carId: String): BaseResponse<SubscribePlanData> =
    service.getSubscribePlanByID(carId)
