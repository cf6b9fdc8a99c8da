/*
 * Tests push handling end to end. The push token goes unset when no brand matches, and a token
 * from the Huawei service is bound to the account once the main screen opens. Custom messages
 * broadcast as JPush delivers them become notifications whose tap intents open the screen chosen
 * by the extras' type. Finally, the plan screen such a tap opens lists the plans, and one plan's
 * detail opens from it. The steps share the backend and the login, so their order matters.
 */
package com.valrevan.gps.push

import android.app.NotificationManager
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.mine.AcceptInviteActivity
import com.valrevan.gps.module.mine.TrackerPlanActivity
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushManagerTest {
    /** A custom message as the JPush SDK delivers it: its broadcast, with the title, text and extras. */
    private fun push(title: String, text: String, extras: String): android.app.Notification {
        // Limiting the broadcast to this package makes it reach the manifest's receiver.
        AppRun.app.sendBroadcast(Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(AppRun.app.packageName)
            .putExtra(JPushInterface.EXTRA_TITLE, title).putExtra(JPushInterface.EXTRA_MESSAGE, text)
            .putExtra(JPushInterface.EXTRA_EXTRA, extras))
        AppRun.idle(100)
        // last() is the notification just posted by this message.
        return shadowOf(AppRun.app.getSystemService(NotificationManager::class.java)).allNotifications.last()
    }

    @Test fun theBrandsPushTokenIsBoundToTheAccountAndANotificationTapOpensItsScreen() {
        AppRun.start()
        PushManager.initPushForBrand() // no brand match here: JPush, whose stand-in hands out no token
        // With no token handed out, the stored push token stays an empty string.
        assertEquals("", PreferenceStore.getString("key_push_token"))

        // login returns the intent of the screen that follows, opened after the Huawei token
        // arrives.
        val next = AppRun.login()
        // The manifest's HMS service gets its token from the push service.
        val hms = AppRun.app.packageManager.queryIntentServices(
            Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(AppRun.app.packageName), 0).single()
        assertEquals(HuaWeiMessageService::class.java.name, hms.serviceInfo.name)
        // The token is fed to the service directly; the binding is checked only after MainActivity
        // opens.
        Robolectric.buildService(HuaWeiMessageService::class.java).create().get().onNewToken("hms-token-1", null)
        AppRun.open<MainActivity>(next)
        assertTrue(AppRun.waitFor { AppRun.items("pushBindings").any { it["clientId"].asString == "hms-token-1" } })

        // JPush hands a custom message to the manifest's receiver, which shows it; a tap opens the screen PushReceiver chooses.
        val receiver = AppRun.app.packageManager.queryBroadcastReceivers(
            Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(AppRun.app.packageName), 0).single()
        assertEquals(PushReceiver::class.java.name, receiver.activityInfo.name)
        // Type 3 with a code opens the invite screen and carries the code as its extra.
        val shown = push("Invitation", "Join Buddy's guardians", """{"type":3,"code":"INV1"}""")
        assertEquals("Invitation", shadowOf(shown).contentTitle)
        val invite = shadowOf(shown.contentIntent).savedIntent
        assertEquals(AcceptInviteActivity::class.java.name, invite.component!!.className)
        assertEquals("INV1", invite.getStringExtra("code"))
        // Type 4 opens the tracker plans, with no extra needed.
        val plan = shadowOf(push("Plan", "Renew Buddy's plan", """{"type":4}""").contentIntent).savedIntent
        assertEquals(TrackerPlanActivity::class.java.name, plan.component!!.className)
        assertEquals(com.valrevan.gps.module.main.MessageActivity::class.java.name, // an invitation without its code
            shadowOf(push("Invitation", "", """{"type":3}""").contentIntent).savedIntent.component!!.className)

        // The tracker plans the tap opens, and one plan's detail.
        val plans = AppRun.open<TrackerPlanActivity>(plan)
        // At least two plans must load before the first row is tapped.
        assertTrue(AppRun.waitFor { (plans.viewBinding.viewRecycler.adapter?.itemCount ?: 0) >= 2 })
        AppRun.clickItem(plans.viewBinding.viewRecycler, 0)
        plans.viewBinding.viewRecycler.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(com.valrevan.gps.R.id.tv_plan_detail).performClick()
        // The detail intent is the one the plan screen started after the tv_plan_detail tap.
        val detail = AppRun.open<com.valrevan.gps.module.mine.TrackerPlanDetailActivity>(AppRun.started(plans))
        assertTrue(AppRun.waitFor { detail.viewBinding.tvPlan.text.contains("Auto-renewing service monthly") })
    }
}
