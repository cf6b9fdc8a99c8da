/*
 * These tests drive the main screen under Robolectric from a logged-in start. They cover the home
 * tab's pet name and tracker, its pager, the bottom tabs, the side bar's entries, the pet and
 * tracker pickers, the service check that gates device functions, and the clipboard check run on
 * resume. Each test learns the current pet and device from the shared AppSession. It checks each
 * navigation by the class name of the next started intent. AppSession and the backend collections
 * outlive a single test, so openMain clears the current device first, and the service test resets
 * the fields its payment changed inside a finally block.
 */
package com.valrevan.gps.module.main

import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.ClipboardManager
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import com.valrevan.gps.base.MessageDialog
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.eventbus.AppEvents
import com.valrevan.gps.module.alarm.AlarmListActivity
import com.valrevan.gps.module.home.DeviceListDialog
import com.valrevan.gps.module.home.DialogDeviceExpired
import com.valrevan.gps.module.command.IconCommandActivity
import com.valrevan.gps.module.command.WorkModeActivity
import com.valrevan.gps.module.fence.FenceManagerActivity
import com.valrevan.gps.module.mine.AcceptInviteActivity
import com.valrevan.gps.module.mine.AccountManageActivity
import com.valrevan.gps.module.mine.HelpActivity
import com.valrevan.gps.module.mine.TrackerPlanActivity
import com.valrevan.gps.module.mine.UserInfoActivity
import com.valrevan.gps.module.monitor.MonitorActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.module.pay.OrderActivity
import com.valrevan.gps.module.pay.SubscriptionListActivity
import com.valrevan.gps.module.replay.ReplayActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.module.wifi.WifiListActivity
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.DeviceFunctionDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** The main screen as login opens it, once the stand-in's pet and its tracker are shown. */
    private fun openMain(): MainActivity {
        // Without this, the wait below could pass at once on a device a previous test left behind,
        // instead of on the one this screen chooses.
        AppSession.currentDevice = null // the session object outlives the tests before
        // AppRun.login() gives the intent that opens MainActivity; the same intent is reused with
        // Robolectric.buildActivity in the clipboard test.
        val main = AppRun.open<MainActivity>(AppRun.login())
        // Both conditions are needed because callers dereference home(main)!! and read
        // AppSession.currentDevice straight after this returns.
        AppRun.waitFor { home(main)?.view != null && AppSession.currentDevice != null }
        return main
    }

    /**
     * Returns null until the activity has added its HomeTabFragment, which is why openMain waits
     * on it before returning.
     */
    private fun home(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().firstOrNull()

    /**
     * The clipboard test drains with a loop that stops on null, so each call takes one intent off.
     * That lets each check see only what its own click started, and null means nothing opened.
     */
    private fun opened(): String? = AppRun.next()?.component?.className

    @Test fun mainScreenShowsThePetSwitchesTabsAndOpensTheSideBarItems() {
        val main = openMain()
        val home = home(main)!!
        // The wait absorbs the pet load; the assertEquals that follows then fails with the actual
        // name if the wait ran out.
        AppRun.waitFor { home.viewBinding.tvName.text.toString() == "Buddy" }
        assertEquals("Buddy", home.viewBinding.tvName.text.toString())
        // Pet "Buddy" comes with device "1001"; the pet switch test moves both to "2002" and
        // "1002".
        assertEquals("1001", AppSession.currentDevice?.deviceId)
        // the home's second page (the map)
        home.viewBinding.viewPagerHome.currentItem = 1
        // The pause gives the pager time to attach its second page's fragment, which the next line
        // looks for among home's child fragments.
        AppRun.idle(300)
        assertTrue(home.childFragmentManager.fragments.any { it is HomeViewPageTwoFragment })
        // ivSpot1 is checked against currentItem 1, the page just selected.
        assertTrue(home.viewBinding.ivSpot1.isSelected)
        // Life and Service tabs, then back home
        for ((item, tab) in listOf(R.id.nav_life to LifeTabFragment::class.java, R.id.nav_service to ServiceTabFragment::class.java)) {
            // Setting selectedItemId runs the bottom navigation's listener as a tap would, and
            // each tab is then looked up by its class name as its fragment tag.
            main.viewBinding.bottomNavigation.selectedItemId = item
            assertTrue(main.supportFragmentManager.findFragmentByTag(tab.name)!!.isVisible)
        }
        main.viewBinding.bottomNavigation.selectedItemId = R.id.nav_home
        // The same home instance becomes visible again, so switching tabs shows and hides
        // fragments rather than replacing them.
        assertTrue(home.isVisible)
        // the side bar: from the home's drawer button, each item opens its screen
        home.viewBinding.btnOpenDrawer.performClick()
        // Drawing the decor view onto an 8 by 8 bitmap forces frames, and ten rounds of 50 ms give
        // the slide about half a second to finish.
        repeat(10) { // the drawer slides in as frames are drawn
            AppRun.idle(50)
            main.window.decorView.draw(Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        }
        assertTrue(main.viewBinding.drawerLayout.isDrawerVisible(Gravity.START))
        val side = main.viewBinding.sideBarView
        // The email is filled in by a later load, so it is awaited before being compared.
        AppRun.waitFor { side.tvEmail.text.isNotEmpty() }
        assertEquals("demo@example.com", side.tvEmail.text.toString())
        // Each side bar view is paired with the activity class its click must start; mapOf keeps
        // this order while the loop clicks through it.
        val items = mapOf<View, Class<*>>(
            side.ivHeader to UserInfoActivity::class.java, side.tvMembershipBenefits to MembershipBenefitsActivity::class.java,
            side.tvMyCoupons to MyCouponsActivity::class.java, side.tvRobot to AIButlerActivity::class.java,
            side.tvSetUp to SettingActivity::class.java, side.viewAccount to AccountManageActivity::class.java,
            side.viewHelp to HelpActivity::class.java, side.viewOrder to OrderActivity::class.java,
            side.viewSubscription to SubscriptionListActivity::class.java, side.viewShop to WebActivity::class.java
        )
        for ((view, screen) in items) {
            view.performClick()
            AppRun.idle(100)
            // Because opened() takes one intent per call, a click that started nothing reads as
            // null here rather than as an earlier screen.
            assertEquals(screen.name, opened())
        }
    }

    @Test fun petAndTrackerSwitchesLoadTheOtherPetAndTracker() {
        val main = openMain()
        val home = home(main)!!
        // Tapping the pet name shows PetSelectDialog as a child fragment of the home tab, found by
        // that tag after the pause.
        home.viewBinding.tvName.performClick()
        AppRun.idle(300)
        val dialog = home.childFragmentManager.findFragmentByTag("PetSelectDialog") as PetSelectDialog
        val list = dialog.viewBinding.viewRecycler
        // A lambda, so every call reads the adapter's current data; the list is replaced once the
        // pets arrive.
        val pets = { (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as PetListItem).petId } }
        AppRun.waitFor { "2002" in pets() }
        // Measuring and laying out the list makes it bind view holders, without which
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // The click goes to layout_pet_item inside the row, not to the row's root view.
        list.findViewHolderForAdapterPosition(pets().indexOf("2002"))!!.itemView.findViewById<View>(R.id.layout_pet_item).performClick()
        // Choosing pet "2002" must switch the session's device to its tracker "1002".
        AppRun.waitFor { AppSession.currentDevice?.deviceId == "1002" }
        assertEquals("2002", AppSession.selectedPet?.petId)
        AppRun.waitFor { home.viewBinding.tvName.text.toString() == "Max" } // the tracker's answer shows the name
        assertEquals("Max", home.viewBinding.tvName.text.toString())
        // a tracker for the membership: the side bar's benefits screen and its tracker switch
        main.viewBinding.sideBarView.tvMembershipBenefits.performClick()
        // The benefits click must have started an intent, so next() is dereferenced directly and
        // opened as MembershipBenefitsActivity.
        val benefits = AppRun.open<MembershipBenefitsActivity>(AppRun.next()!!)
        benefits.viewBinding.clTrackerSelector.performClick()
        AppRun.idle(300)
        val trackers = benefits.supportFragmentManager.findFragmentByTag("TrackerSelectDialog") as TrackerSelectDialog
        val rows = trackers.viewBinding.recyclerView
        // Exactly two trackers are expected, so position 1 below is the second one.
        AppRun.waitFor { rows.adapter?.itemCount == 2 }
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        trackers.viewBinding.btnConfirm.performClick()
        // There is no wait here, so the label must be set during the confirm click itself.
        assertEquals("Spare tracker", benefits.viewBinding.tvTrackerValue.text.toString())
    }

    @Test fun homeFunctionsPassTheServiceCheckThenOpenTheirScreens() {
        // start() returns the backend whose collections the test edits below; the app reads those
        // edits on its next requests.
        val backend = AppRun.start()
        val main = openMain()
        // unpaid tracker: the work-mode button gets the renew dialog, nothing opens
        home(main)!!.viewBinding.tvWorkMode.performClick()
        // The click shows a MessageDialog and starts no screen, as the next line checks.
        assertTrue((ShadowDialog.getLatestDialog() as MessageDialog).isShowing)
        assertEquals(null, opened())
        // customer service and purchases need no service
        DeviceFunctionDispatcher.openFunction(main, -4)
        assertEquals(WebActivity::class.java.name, opened())
        DeviceFunctionDispatcher.openFunction(main, -5)
        assertEquals(ExtraServiceActivity::class.java.name, opened())
        // the test pays the tracker's order; the app reloads it and each function opens its screen
        val device = backend.items("devices").first { it.get("deviceId").asString == "1001" }
        val pet = backend.items("pets").first { it.get("petId").asString == "2001" }
        try {
            // The order is tied to the tracker by imei and found again by its busTradeNo for
            // markPaid.
            backend.items("orders").add(JsonObject().apply {
                addProperty("busTradeNo", "T-main"); addProperty("imei", "860000000000001")
            })
            backend.markPaid("T-main")
            // Re-emitting the selected pet makes the app reload its tracker, and the wait ends
            // once serviceStatus reads 1.
            AppEvents.emitPet(AppSession.selectedPet)
            AppRun.waitFor { AppSession.currentDevice?.serviceStatus == 1 }
            val screens = mapOf(
                2 to ReplayActivity::class.java, 4 to FenceManagerActivity::class.java, 6 to AlarmListActivity::class.java,
                -3 to MonitorActivity::class.java, -10 to WorkModeActivity::class.java, -20 to WifiListActivity::class.java,
                -11 to IconCommandActivity::class.java
            )
            // The message carries the funcType, so a failure names which mapping broke.
            for ((funcType, screen) in screens) {
                DeviceFunctionDispatcher.openFunction(main, funcType)
                assertEquals("funcType $funcType", screen.name, opened())
            }
            // the monitor's tracker switch, as MonitorActivity shows it: the paid tracker is taken, the unpaid one gets the renew dialog
            var picked: String? = null
            // Emptying the cached list makes the dialog load the trackers again with the paid
            // status.
            AppSession.deviceList = mutableListOf() // the list cached before the payment
            // The callback only records the chosen device's id; picked stays null while no tracker
            // is taken.
            val switch = DeviceListDialog(false) { device, _ -> picked = device.deviceId }
            // showNow commits at once, so viewBinding is usable on the next line.
            switch.showNow(main.supportFragmentManager, "DeviceListDialog")
            val rows = switch.viewBinding.viewRecycler
            AppRun.waitFor { rows.adapter?.itemCount == 2 }
            rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
            // Row 1 is the unpaid tracker; its click must show the renew MessageDialog and leave
            // picked null.
            rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.f2).performClick()
            assertTrue((ShadowDialog.getLatestDialog() as MessageDialog).isShowing)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.f2).performClick()
            AppRun.idle(200)
            // Only row 0's click, on the paid tracker, reaches the callback.
            assertEquals("1001", picked)
        } finally {
            // Even when an assertion fails, these fields are reset, so the payment does not carry
            // into later tests sharing the backend.
            device.addProperty("serviceStatus", 2)
            device.addProperty("expired", 1)
            pet.addProperty("expired", 1)
        }
    }

    @Test fun clipboardInviteOnResumeOpensTheInviteOrTheTrackerPlans() {
        // The controller is built here instead of through AppRun.open because the test needs it
        // for windowFocusChanged and for pause and resume.
        val screen = Robolectric.buildActivity(MainActivity::class.java, AppRun.login()).setup()
        // the home pop-ups (the stand-in lists two) are closed first: the check needs the screen in focus
        AppRun.waitFor { screen.get().supportFragmentManager.findFragmentByTag("DialogDeviceExpired") != null }
        // Clearing the queue keeps further pop-ups from covering the screen once the expired
        // dialog is closed.
        AppSession.getPopQueue().clear()
        (screen.get().supportFragmentManager.findFragmentByTag("DialogDeviceExpired") as DialogDeviceExpired?)?.viewBinding?.ibClose?.performClick()
        // Focus is given by hand because the check needs the screen in focus.
        screen.windowFocusChanged(true)
        val clipboard = AppRun.app.getSystemService(ClipboardManager::class.java)
        // Each clip body maps to the activity expected to start, or to null when none may start.
        val cases = mapOf(
            """{"type":3,"code":"AB12"}""" to AcceptInviteActivity::class.java.name,
            """{"type":4}""" to TrackerPlanActivity::class.java.name,
            """{"type":5,"code":"AB12"}""" to null // no invite type: nothing opens
        )
        for ((extras, expected) in cases) {
            // Intents left by earlier steps are drained, so the next() after resume comes from
            // this clip only.
            while (AppRun.next() != null) continue
            // In the template, $extras is substituted and the trailing $ stays literal; for the
            // first case the clip reads invitecode^{"type":3,"code":"AB12"}$.
            clipboard.setPrimaryClip(ClipData.newPlainText("invite", "invitecode^$extras$"))
            // Pausing and resuming runs the clipboard check again for the new clip.
            screen.pause().resume()
            AppRun.idle(400)
            val opened = AppRun.next()
            assertEquals(expected, opened?.component?.className)
            // For the invite case, the code from the clip must also reach the started intent as
            // its "code" extra.
            if (expected == AcceptInviteActivity::class.java.name) assertEquals("AB12", opened!!.getStringExtra("code"))
        }
    }
}
