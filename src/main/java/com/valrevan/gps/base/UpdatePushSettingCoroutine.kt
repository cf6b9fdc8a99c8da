/*
 * Sends the three message flags and the message level, together with the push token and push type,
 * to the push-setting endpoint and publishes the response on pushSettingLiveData.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.request.MsgSettingRequest
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.push.PushManager
import com.valrevan.gps.util.AppUtils

class UpdatePushSettingCoroutine(
    private val msgFlag1: Boolean?,
    private val msgFlag2: Boolean?,
    private val msgFlag3: Boolean?,
    private val msgLevel: Int?,
    private val viewModel: BaseApiViewModel
) {
    suspend fun run() {
        // Arguments are positional, so their order must match the MsgSettingRequest constructor.
        val pushSetting = NetworkApi.updateAppPushSetting(
            MsgSettingRequest(
                AppUtils.getPushToken(),
                msgFlag1,
                msgFlag2,
                msgFlag3,
                msgLevel,
                PushManager.pushType
            )
        )
        viewModel.pushSettingLiveData.value = pushSetting
    }
}
