/*
 * Suspends while passing a MsgSettingRequest to updateRingSetting, the same request type that
 * updateAppPushSetting takes.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.request.MsgSettingRequest
import com.valrevan.gps.network.base.BaseResponse

suspend fun updateRingSetting(request: MsgSettingRequest): BaseResponse<String> = NetworkApi.service.updateRingSetting(request)
