/*
 * These tests follow the side bar to membership benefits and on to membership management. They
 * check that cancelling a subscription is confirmed in a tips dialog, that a manual renewal leaves
 * an unpaid order, and that the subscription and coupon lists work when opened straight from the
 * side bar. Each screen is reached by clicking a view and then opening the intent AppRun.started
 * reports for the current activity. Results are checked both on screen and in the AppRun.items
 * collections that the app's requests change. Rows are located by subscribeId "9101" instead of a
 * fixed position.
 */
package com.valrevan.gps.module.main

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import com.valrevan.gps.bean.Coupon
import com.valrevan.gps.bean.MemberShipBean
import com.valrevan.gps.module.pay.SubscriptionListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MemberManagementActivityTest {
    /** Side bar, membership benefits, then membership management, its list loaded. */
    private fun management(): MemberManagementActivity {
        AppRun.start()
        val main = AppRun.open<MainActivity>(AppRun.login())
        main.viewBinding.sideBarView.tvMembershipBenefits.performClick()
        val benefits = AppRun.open<MembershipBenefitsActivity>(AppRun.started(main))
        benefits.viewBinding.tvMembershipManagement.performClick()
        val screen = AppRun.open<MemberManagementActivity>(AppRun.started(benefits))
        // At least two rows must be loaded before a test picks a row out of the list.
        assertTrue(AppRun.waitFor { (screen.viewBinding.rvMemberList.adapter?.itemCount ?: 0) >= 2 })
        return screen
    }

    @Test fun membershipsPerTrackerAreListedAndASubscriptionIsCancelled() {
        val screen = management()
        val list = screen.viewBinding.rvMemberList
        @Suppress("UNCHECKED_CAST")
        val rows = (list.adapter as BaseQuickAdapter<MemberShipBean, *>).data
        // The data index plus the adapter's header count gives the RecyclerView position; for
        // example, data index 0 under one header is position 1.
        val row = rows.indexOfFirst { it.subscribeId == "9101" } + (list.adapter as BaseQuickAdapter<*, *>).headerLayoutCount
        // The row is clicked first, and then a view inside its bound holder is clicked.
        AppRun.clickItem(list, row)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.Ql).performClick()
        AppRun.idle(200)
        (screen.supportFragmentManager.findFragmentByTag("DialogTips") as DialogTips).viewBinding.tvConfirmTips.performClick()
        // The server-side status is checked first, then the list, which must refresh to show the
        // same status 1.
        assertTrue(AppRun.waitFor { AppRun.items("memberships").first { it["subscribeId"].asString == "9101" }["subscriptionStatus"].asInt == 1 })
        assertTrue(AppRun.waitFor {
            (list.adapter as BaseQuickAdapter<*, *>).data.any { (it as MemberShipBean).subscribeId == "9101" && it.subscriptionStatus == 1 }
        })
    }

    @Test fun aManualRenewalMakesAnUnpaidOrderAndTheWaitEnds() {
        val screen = management()
        val list = screen.viewBinding.rvMemberList
        @Suppress("UNCHECKED_CAST")
        val row = (list.adapter as BaseQuickAdapter<MemberShipBean, *>).data.indexOfFirst { it.subscribeId == "9101" }
        AppRun.clickItem(list, row)
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.lf).performClick()
        AppRun.idle(200)
        (screen.supportFragmentManager.findFragmentByTag("ManualDialogTips") as DialogTips).viewBinding.tvConfirmTips.performClick()
        // The renewal's order stays unpaid, so the subscription's deduction still fails and the wait times out.
        assertTrue(AppRun.waitFor { AppRun.items("orders").any { it["subscribeId"]?.asString == "9101" && it["orderStatus"].asInt == 2 } })
        // A longer timeout of 20000 is given because the toast only comes after the app's own wait
        // runs out.
        assertTrue(AppRun.waitFor(20000) { AppRun.toast() == "I3" })
    }

    @Test fun subscriptionsAndCouponsAreListedFromTheSideBar() {
        AppRun.start()
        val main = AppRun.open<MainActivity>(AppRun.login())
        main.viewBinding.sideBarView.viewSubscription.performClick()
        val subscriptions = AppRun.open<SubscriptionListActivity>(AppRun.started(main))
        val list = subscriptions.viewBinding.recyclerView
        // At least two subscriptions must be shown before row 0 is opened.
        assertTrue(AppRun.waitFor { (list.adapter?.itemCount ?: 0) >= 2 })
        // A subscription's content, its cancel confirmed in the message dialog: the subscription is cancelled.
        AppRun.clickItem(list, 0)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.Wb).performClick()
        // This view is looked up in the whole window, not inside the row.
        subscriptions.window.decorView.findViewById<View>(R.id.Me).performClick()
        // AppRun.view finds the dialog's view by its name, tvCancel.
        AppRun.view(ShadowDialog.getLatestDialog(), "tvCancel").performClick()
        assertTrue(AppRun.waitFor { AppRun.toast() == "W1" })
        // Cancelling changes two collections: the membership's subscriptionStatus, and the
        // subscription's autoSubscriptionStatus checked on the next line.
        assertEquals(1, AppRun.items("memberships").first { it["subscribeId"].asString == "9101" }["subscriptionStatus"].asInt)
        // The subscription itself (the list and the tracker plans read it) renews no more.
        assertEquals(0, AppRun.items("subscriptions").first { it["subscribeId"].asString == "9101" }["autoSubscriptionStatus"].asInt)

        main.viewBinding.sideBarView.tvMyCoupons.performClick()
        val coupons = AppRun.open<MyCouponsActivity>(AppRun.started(main))
        @Suppress("UNCHECKED_CAST")
        val shown = { (coupons.viewBinding.rlCoupons.adapter as BaseQuickAdapter<Coupon, *>).data.map { it.couponId } }
        val usable = listOf("5001", "5002")
        // List equality checks order too: 5001 must come before 5002.
        assertTrue(AppRun.waitFor { shown() == usable })
        assertEquals(View.VISIBLE, coupons.viewBinding.rlCoupons.visibility)
        // The shown tabs: history lists the used coupon, its expired sub-tab the expired one, the usable tab (latest, earliest) the usable ones.
        val tabs = coupons.viewBinding
        // The tabs are visited in order, and the history tab twice, so going back to a tab must
        // show its list again.
        for ((tab, ids) in listOf(tabs.radioCouponHistory to listOf("5003"), tabs.historyExpired to listOf("5004"),
                tabs.radioCanUse to usable, tabs.timeEarliest to usable, tabs.radioCouponHistory to listOf("5003"))) {
            // Each tap asks once: its answer (a new page) is awaited, so no earlier answer lands after it.
            val before = coupons.viewModel.coupons.value
            tab.performClick()
            assertTrue(AppRun.waitFor { coupons.viewModel.coupons.value !== before && shown() == ids })
        }
    }
}
