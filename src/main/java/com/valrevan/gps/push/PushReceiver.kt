package com.valrevan.gps.push

import android.content.Context
import android.content.Intent
import com.valrevan.gps.bean.ExtrasBean
import com.valrevan.gps.module.main.MessageActivity
import com.valrevan.gps.module.mine.AcceptInviteActivity
import com.valrevan.gps.module.mine.TrackerPlanActivity

/**
 * Where a tap on a push notification leads. The extras' type picks the screen the same way as the
 * invite detection in AppUtils: 3 with a code opens the invite, 4 the tracker plan, and any other
 * message opens the message list.
 */
object PushReceiver {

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
