/*
 * Looks up a StatusLabel by user id through service.getStatusLabel and returns the response as is.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.StatusLabel
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.getStatusLabel(userId: String): BaseResponse<StatusLabel> =
    service.getStatusLabel(userId)
