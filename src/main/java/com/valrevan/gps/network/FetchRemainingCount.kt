/*
 * Fetches a pet's RemainCount by pet id, returning the response unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.RemainCount
import com.valrevan.gps.network.base.BaseResponse

suspend fun fetchRemainingCount(petId: String): BaseResponse<RemainCount> =
    NetworkApi.service.getRemainingCount(petId)
