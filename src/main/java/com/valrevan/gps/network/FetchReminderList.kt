/*
 * Fetches a car's reminder list with the given sortType, returning the service response unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ReminderBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun fetchReminderList(carId: String, sortType: Int): BaseResponse<List<ReminderBean>> =
    NetworkApi.service.getReminderList(carId, sortType)
