package com.valrevan.gps.push

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.blankj.utilcode.util.GsonUtils
import com.valrevan.gps.bean.ExtrasBean
import com.valrevan.gps.module.main.MessageActivity
import com.valrevan.gps.module.mine.AcceptInviteActivity
import com.valrevan.gps.module.mine.TrackerPlanActivity
import com.valrevan.gps.util.NotificationHelper

/**
 * JPush's receiver (the default push client, PushManager.initJPush): a custom message, which the
 * SDK does not show itself, is shown through NotificationHelper with its extras (ExtrasBean).
 * [createIntent] says where a tap on a push notification leads. The extras' type picks the screen
 * the same way as the invite detection in AppUtils: 3 with a code opens the invite, 4 the tracker
 * plan, and any other message opens the message list.
 */
class PushReceiver : JPushMessageReceiver() {

    override fun onMessage(context: Context, message: CustomMessage) {
        NotificationHelper.showNotification(context, message.title, message.message,
            GsonUtils.fromJson(message.extra, ExtrasBean::class.java))
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, extras: ExtrasBean?): Intent {
            val intent = when {
                extras != null && extras.type == 3 && !extras.code.isNullOrEmpty() ->
                    Intent(context, AcceptInviteActivity::class.java).putExtra("code", extras.code)
                extras != null && extras.type == 4 -> Intent(context, TrackerPlanActivity::class.java)
                else -> Intent(context, MessageActivity::class.java).putExtra("carId", extras?.carId)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            return intent
        }
    }
}
