/*
 * Fetches the patrol plan keyed by carId; patrolPlanV2Request fetches the same type keyed by
 * petId.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PetReminderBean
import com.valrevan.gps.network.base.BaseResponse

/**
 * 获取宠物巡逻计划
 */
suspend fun patrolPlanRequest(carId: String): BaseResponse<PetReminderBean> {
    return NetworkApi.service.getPatrolPlan(carId)
}
