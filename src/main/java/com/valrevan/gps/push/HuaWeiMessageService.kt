/*
 * Handles Huawei HMS callbacks. Messages go only to the base class. A non-empty new token is
 * stored through PushManager with TYPE_HUAWEI, in the same keys that fetchHuaweiToken writes.
 */
package com.valrevan.gps.push

import android.os.Bundle
import android.text.TextUtils
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaWeiMessageService : HmsMessageService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
    }

    override fun onNewToken(token: String, bundle: Bundle?) {
        if (!TextUtils.isEmpty(token)){
            PushManager.saveToken(token)
            PushManager.savePushType(PushManager.TYPE_HUAWEI)
        }
    }
}
