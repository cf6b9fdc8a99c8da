/*
 * Fetches the patrol plan by petId and returns the same PetReminderBean type as patrolPlanRequest.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PetReminderBean
import com.valrevan.gps.network.base.BaseResponse

/**
 * 获取宠物巡逻计划 v2
 */
suspend fun patrolPlanV2Request(petId: String): BaseResponse<PetReminderBean> {
    return NetworkApi.service.getPatrolPlanV2(petId)
}
