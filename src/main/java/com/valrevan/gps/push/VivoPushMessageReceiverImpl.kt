/*
 * Receives Vivo push callbacks and only logs them: the registration ID, pass-through message text
 * and foreground notifications. Call messages go to the base class.
 */
package com.valrevan.gps.push

import android.content.Context
import android.util.Log
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.model.UnvarnishedMessage
import com.vivo.push.sdk.CallMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VivoPushMessageReceiverImpl : OpenClientPushMessageReceiver() {
    private val TAG = "OpenClientPushMessageReceiverImpl"
    /**
     * The regId here is only logged, under a separate tag literal. The stored Vivo token comes
     * from VivoRegIdCallback in PushManager.
     */
    override fun onReceiveRegId(context: Context, regId: String) {
        Log.d("PushMessageReceiverImpl", " onReceiveRegId= $regId")
    }

    override fun onTransmissionMessage(context: Context, message: UnvarnishedMessage) {
        Log.d(TAG, " onTransmissionMessage= ${message.message}")
    }

    override fun onForegroundMessageArrived(message: UPSNotificationMessage) {
        Log.d(TAG, " 收到前台不展示消息 onForegroundMessageArrived= $message")
    }

    override fun onCallMessage(callMessage: CallMessage) {
        super.onCallMessage(callMessage)
    }
}
