/*
 * Loads the patrol plan by the selected pet when one is chosen, and otherwise by the device.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

suspend fun BaseApiViewModel.loadPatrolPlan(deviceId: String) {
    // An empty selectedPetId falls back to the deviceId request.
    val patrolPlanInfo =
        if (AppSession.selectedPetId.isNotEmpty())
            NetworkApi.getPatrolPlanV2(AppSession.selectedPetId)
        else
            NetworkApi.getPatrolPlan(deviceId)
    loadPatrolPlanResult.value = patrolPlanInfo
}
