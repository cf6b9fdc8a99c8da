/*
 * Fetches the health report for one pet and publishes it on vm.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun PetHealthReportQuery(petId: String, vm: BaseApiViewModel) {
    vm.petHealthReportLiveData().value = NetworkApi.getPetHealthReport(petId)
}
