/*
 * Fetches one page of deworming reminders keyed by pet id instead of car id, with the arguments
 * forwarded unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryDewormingReminderV2(petId: String, pageIndex: Int, pageSize: Int): BaseResponse<List<DewormingBean>> {
    return NetworkApi.service.queryDewormingReminderV2(petId, pageIndex, pageSize)
}
