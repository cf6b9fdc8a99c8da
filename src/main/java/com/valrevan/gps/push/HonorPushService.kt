/*
 * Receives Honor push callbacks. A non-empty new token is written through PushManager together
 * with type 5, the value of TYPE_HONOR. Data messages are ignored.
 */
package com.valrevan.gps.push

import android.text.TextUtils
import com.hihonor.push.sdk.HonorMessageService
import com.hihonor.push.sdk.HonorPushDataMsg

/**
 * 接收荣耀推送onToken/onMessage等回调
 */
class HonorPushService : HonorMessageService() {
    override fun onNewToken(pushToken: String) {
        if (!TextUtils.isEmpty(pushToken)) {
            PushManager.saveToken(pushToken)
            PushManager.savePushType(5)
        }
    }

    override fun onMessageReceived(msg: HonorPushDataMsg) {
    }
}
