/*
 * Fetches the app's push setting info as a single object straight from the service.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryAppPushSettingInfo(): BaseResponse<PushInfo> {
    return service.queryAppPushSettingInfo()
}
