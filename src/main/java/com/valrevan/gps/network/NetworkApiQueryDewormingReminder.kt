/*
 * Fetches one page of deworming reminders for a car id and passes all three arguments through
 * unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryDewormingReminder(carId: String, pageIndex: Int, pageSize: Int): BaseResponse<List<DewormingBean>> {
    return NetworkApi.service.queryDewormingReminder(carId, pageIndex, pageSize)
}
