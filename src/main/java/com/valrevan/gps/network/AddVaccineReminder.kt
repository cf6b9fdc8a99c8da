/*
 * Passes a vaccine reminder straight to the shared network service and returns its response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.network.base.BaseResponse

suspend fun addVaccineReminder(vaccine: VaccineBean): BaseResponse<String> {
    return NetworkApi.service.addVaccineReminder(vaccine)
}
