/*
 * Checks the popups the main screen shows after login, and the paths out of them. openMain empties
 * AppSession's popup queue and then logs in. shown waits until a DialogFragment with the given tag
 * has a view, then returns it or null. The first test adds three popup items to the homePops list
 * before login and removes them in finally, so later tests get the list unchanged. The second test
 * renews from the expired popup and then closes the first home page's activation tutorial.
 */
package com.valrevan.gps.module.home

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.DialogActive
import com.valrevan.gps.module.main.HomeTabFragment
import com.valrevan.gps.module.main.HomeViewPageOneFragment
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.pay.ExtraServiceActivity
import com.valrevan.gps.persistence.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomePopupsTest {

    private fun openMain(): MainActivity {
        AppSession.getPopQueue().clear() // the session object outlives the tests before
        return AppRun.open<MainActivity>(AppRun.login())
    }

    private fun shown(main: MainActivity, tag: String): DialogFragment? {
        // The waitFor result is ignored. If the dialog never appears, null comes back and the
        // caller's cast fails.
        AppRun.waitFor { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    }

    @Test fun homePopupsFromTheServerShowOneAfterAnother() {
        val pops = AppRun.start().items("homePops")
        // The test expects these three, in order, as the trade-failed dialog (windowType 6, title
        // "Payment failed"), the system notice (9) and the version dialog (8). Each comes after
        // the expired and out-of-stock dialogs.
        val added = listOf(
            """{"id":"8003","windowType":"6","title":"Payment failed","content":"Retry","buttonText":"Retry","contentExt":[{"carId":"1001","machineType":"Buddy tracker"},{"carId":"1002","machineType":"Spare tracker"}]}""",
            """{"id":"8004","windowType":"9","imgUrl":"https://example.com/notice.png"}""",
            """{"id":"8005","windowType":"8","updateAppVersionVO":{"title":"New version","newVersion":"9.9","content":"Faster","buttonText":"Update","needUpdateFlag":2}}"""
        ).map { JsonParser.parseString(it).asJsonObject }
        // The items are added before openMain, so they are already in the list when the main
        // screen fetches its popups.
        pops.addAll(added)
        try {
            val main = openMain()
            val expired = shown(main, "DialogDeviceExpired") as DialogDeviceExpired
            assertEquals("Service expired", expired.viewBinding.topTitle.text.toString())
            // The expired dialog lists two trackers. The second test picks the one at position 1.
            assertEquals(2, expired.viewBinding.recyclerView.adapter!!.itemCount)
            // closing each shows the next one the stand-in listed
            expired.viewBinding.ibClose.performClick()
            val outStock = shown(main, "DialogDeviceOutStock") as DialogDeviceOutStock
            outStock.viewBinding.ibClose.performClick()
            val failed = shown(main, "DialogDeviceTradeFailed") as DialogDeviceTradeFailed
            assertEquals("Payment failed", failed.viewBinding.topTitle.text.toString())
            failed.viewBinding.ibClose.performClick()
            val notice = shown(main, "HomePopSystemNotice") as DialogSystemNotice
            notice.viewBinding.ivClose.performClick()
            val version = shown(main, "DialogVersion") as DialogVersion
            assertEquals("New version", version.viewBinding.topTitle.text.toString())
            // For the added version item with needUpdateFlag 2, the test expects a visible cancel
            // button.
            assertEquals(View.VISIBLE, version.viewBinding.ivCancel.visibility)
        } finally {
            // removeAll matches the same JsonObject instances that were added, so only those three
            // are dropped, even if the test failed.
            pops.removeAll(added)
        }
    }

    @Test fun expiredPopupRenewsTheTrackerPickedAndTheTutorialCloses() {
        val main = openMain()
        val expired = shown(main, "DialogDeviceExpired") as DialogDeviceExpired
        val list = expired.viewBinding.recyclerView
        // Measuring and laying out at 1080 by 1000 lets the RecyclerView bind view holders.
        // Without it, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        expired.viewBinding.btOk.performClick()
        val renew = AppRun.next()!!
        assertEquals(ExtraServiceActivity::class.java.name, renew.component!!.className)
        // The renew screen must receive the picked row's tracker id, "1002" for position 1, as
        // action_device.
        assertEquals("1002", renew.getStringExtra("action_device"))
        // the activation tutorial of the home's first page
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTabFragment>().first()
        // The page's view must exist before ivViewActive can be tapped through its binding.
        AppRun.waitFor { home.childFragmentManager.fragments.any { it is HomeViewPageOneFragment && it.view != null } }
        val page = home.childFragmentManager.fragments.filterIsInstance<HomeViewPageOneFragment>().first()
        page.viewBinding.ivViewActive.performClick()
        AppRun.idle(200)
        // The activation tutorial is a DialogActive held under the tag "DialogPrivacyAuthor".
        val active = page.childFragmentManager.findFragmentByTag("DialogPrivacyAuthor") as DialogActive
        active.viewBinding.tvGotIt.performClick()
        AppRun.idle(200)
        // A dialog that is null or not showing both count as closed.
        assertTrue(active.dialog == null || !active.dialog!!.isShowing)
    }
}
