/*
 * Passes the VaccineBean to NetworkApi.service.editVaccineReminderV2, a different method from
 * editVaccineReminder, returning its result.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.VaccineBean

suspend fun editVaccineReminderV2(vaccine: VaccineBean) = NetworkApi.service.editVaccineReminderV2(vaccine)
