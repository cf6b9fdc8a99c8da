/*
 * Loads vaccine reminders from the V2 endpoint for the petId it is given, without checking the
 * session.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

class VaccineReminderV2Loader(private val petId: String, private val pageSize: Int, private val model: BaseApiViewModel) {
    suspend operator fun invoke() {
        model.vaccineReminderResult.value = NetworkApi.queryVaccineReminderV2(petId, pageSize = pageSize)
    }
}
