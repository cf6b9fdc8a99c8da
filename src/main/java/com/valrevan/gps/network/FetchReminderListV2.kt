/*
 * Fetches a pet's reminder list by pet id with the given sortType, returned unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ReminderBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun fetchReminderListV2(petId: String, sortType: Int): BaseResponse<List<ReminderBean>> =
    NetworkApi.service.getReminderListV2(petId, sortType)
