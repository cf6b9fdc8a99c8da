/*
 * Fetches RelateFriendsFunc data for the given request string, returning the response unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.network.base.BaseResponse

suspend fun fetchPhoneAvailableFunc(request: String): BaseResponse<RelateFriendsFunc> =
    NetworkApi.service.getPhoneAvailableFunc(request)
