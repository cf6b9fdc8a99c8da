/*
 * Suspends while passing a typed MsgSettingRequest straight to the service's updateAppPushSetting
 * call, returning its string response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.request.MsgSettingRequest
import com.valrevan.gps.network.base.BaseResponse

suspend fun updateAppPushSetting(request: MsgSettingRequest): BaseResponse<String> = NetworkApi.service.updateAppPushSetting(request)
