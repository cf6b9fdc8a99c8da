package com.valrevan.gps.push

import android.app.NotificationManager
import android.content.Intent
import com.valrevan.gps.AppRun
import com.valrevan.gps.bean.ExtrasBean
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.mine.AcceptInviteActivity
import com.valrevan.gps.module.mine.TrackerPlanActivity
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.NotificationHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushManagerTest {
    @Test fun theBrandsPushTokenIsBoundToTheAccountAndANotificationTapOpensItsScreen() {
        AppRun.start()
        PushManager.initPushForBrand() // no brand match here: JPush, whose stand-in hands out no token
        assertEquals("", PreferenceStore.getString("key_push_token"))

        // The manifest's HMS service gets its token from the push service.
        val hms = AppRun.app.packageManager.queryIntentServices(
            Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(AppRun.app.packageName), 0).single()
        assertEquals(HuaWeiMessageService::class.java.name, hms.serviceInfo.name)
        Robolectric.buildService(HuaWeiMessageService::class.java).create().get().onNewToken("hms-token-1", null)
        AppRun.open<MainActivity>(AppRun.login())
        assertTrue(AppRun.waitFor { AppRun.items("pushBindings").any { it["clientId"].asString == "hms-token-1" } })

        val notifications = shadowOf(AppRun.app.getSystemService(NotificationManager::class.java))
        NotificationHelper.showNotification(AppRun.app, "Invitation", "Join Buddy's guardians", ExtrasBean().apply { type = 3; code = "INV1" })
        val invite = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        assertEquals(AcceptInviteActivity::class.java.name, invite.component!!.className)
        assertEquals("INV1", invite.getStringExtra("code"))
        NotificationHelper.showNotification(AppRun.app, "Plan", "Renew Buddy's plan", ExtrasBean().apply { type = 4 })
        val plan = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        assertEquals(TrackerPlanActivity::class.java.name, plan.component!!.className)
        NotificationHelper.showNotification(AppRun.app, "Invitation", "", ExtrasBean().apply { type = 3 }) // no invite code
        assertEquals(com.valrevan.gps.module.main.MessageActivity::class.java.name,
            shadowOf(notifications.allNotifications.last().contentIntent).savedIntent.component!!.className)

        // The tracker plans the tap opens, and one plan's detail.
        val plans = AppRun.open<TrackerPlanActivity>(plan)
        assertTrue(AppRun.waitFor { (plans.viewBinding.viewRecycler.adapter?.itemCount ?: 0) >= 2 })
        AppRun.clickItem(plans.viewBinding.viewRecycler, 0)
        plans.viewBinding.viewRecycler.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<android.view.View>(com.valrevan.gps.R.id.tv_plan_detail).performClick()
        val detail = AppRun.open<com.valrevan.gps.module.mine.TrackerPlanDetailActivity>(AppRun.started(plans))
        assertTrue(AppRun.waitFor { detail.viewBinding.tvPlan.text.contains("Auto-renewing service monthly") })
    }
}
