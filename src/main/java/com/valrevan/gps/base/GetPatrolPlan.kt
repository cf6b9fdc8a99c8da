/*
 * Fetches a patrol plan by id and publishes it to patrolPlanResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

internal suspend fun BaseApiViewModel.getPatrolPlan(id: String) {
    val result = NetworkApi.getPatrolPlanV2(id)
    patrolPlanResult.setValue(result)
}
