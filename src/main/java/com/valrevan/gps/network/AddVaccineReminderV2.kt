/*
 * Passes a vaccine reminder to the service's V2 call and returns its response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun addVaccineReminderV2(vaccine: VaccineBean): BaseResponse<String> {
    return NetworkApi.service.addVaccineReminderV2(vaccine)
}
