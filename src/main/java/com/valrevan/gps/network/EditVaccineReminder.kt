/*
 * Forwards the VaccineBean unchanged to NetworkApi.service.editVaccineReminder and returns its
 * suspended result.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.VaccineBean

suspend fun editVaccineReminder(vaccine: VaccineBean) = NetworkApi.service.editVaccineReminder(vaccine)
