/*
 * Suspends on the service's updateLastLoginTime call, which takes no input from the caller.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun updateLastLoginTime(): BaseResponse<String> = NetworkApi.service.updateLastLoginTime()
