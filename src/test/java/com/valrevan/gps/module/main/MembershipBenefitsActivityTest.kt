/*
 * These tests open membership benefits from the side bar and buy packages. They cover a
 * coupon-priced unpaid order, the unpaid order being offered again instead of a second one, the
 * agreement that an auto-renewing package asks for before any order, and the coupon dialog
 * surviving a rotation. Package choice, coupon, payment type and the subscribe button all live on
 * MembershipBenefitsActivity, while the orders the app creates are read back from
 * AppRun.items("orders"). Order counts taken before each subscribe show whether a click made an
 * order or not.
 */
package com.valrevan.gps.module.main

import android.view.View
import com.valrevan.gps.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MembershipBenefitsActivityTest {
    private fun openFromSideBar(): MembershipBenefitsActivity {
        val main = AppRun.open<MainActivity>(AppRun.login())
        main.viewBinding.sideBarView.tvMembershipBenefits.performClick()
        val screen = AppRun.open<MembershipBenefitsActivity>(AppRun.started(main))
        // Three packages must be loaded, so positions 1 and 2 below exist.
        AppRun.waitFor { (screen.viewBinding.rvPackages.adapter?.itemCount ?: 0) >= 3 }
        return screen
    }

    @Test fun buyingAPackageWithACouponRecordsAnUnpaidOrderAtTheCouponPrice() {
        AppRun.start()
        val screen = openFromSideBar()
        assertTrue(screen.supportFragmentManager.fragments.any { it is MembershipBenefitsTableFragment })
        AppRun.clickItem(screen.viewBinding.rvPackages, 1) // Basic service 1 month, 3.99
        screen.viewBinding.clCouponSelector.performClick()
        AppRun.idle(200)
        val coupons = screen.supportFragmentManager.findFragmentByTag("CouponSelectDialog") as CouponSelectDialog
        // The wait needs at least two, and the next line then requires exactly two.
        AppRun.waitFor { (coupons.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, coupons.adapter?.itemCount) // the usable ones only, not the used or expired
        AppRun.clickItem(coupons.viewBinding.recyclerView, 1) // 2 off
        coupons.viewBinding.btnConfirm.performClick()
        // The 3.99 package less the 2-off coupon gives the awaited 1.99.
        assertTrue(AppRun.waitFor { screen.viewBinding.btnSubscribe.text.contains("1.99") })
        assertEquals("2 off membership", screen.viewBinding.tvCouponValue.text.toString())

        val before = AppRun.items("orders").size
        screen.viewBinding.btnSubscribe.performClick()
        assertTrue(AppRun.waitFor { AppRun.items("orders").size > before })
        // The newest order is the last one in the collection, the one this click made.
        val order = AppRun.items("orders").last()
        assertEquals("6002", order["packId"].asString)
        assertEquals("1.99", order["amount"].asString)
        assertEquals("5002", order["couponId"].asString)
        assertEquals("2 off membership", order["couponName"].asString)
        assertEquals(2, order["orderStatus"].asInt) // unpaid
        // Alipay gets no order string for an order nobody paid: the screen says so and stays.
        assertTrue(AppRun.waitFor { AppRun.toast() == "支付宝支付参数为空" })
        // The same package for the same tracker again: the unpaid order is offered, no second one is made.
        screen.viewBinding.btnSubscribe.performClick()
        // The second click shows MembershipDialog, and the order count stays one above its
        // starting value.
        assertTrue(AppRun.waitFor { screen.supportFragmentManager.findFragmentByTag("MembershipDialog") != null })
        assertEquals(before + 1, AppRun.items("orders").size)
    }

    @Test fun anAutoRenewingPackageAsksForTheAgreementBeforeAnyOrderAndPaysWithWeChat() {
        AppRun.start()
        val screen = openFromSideBar()
        AppRun.clickItem(screen.viewBinding.rvPackages, 2) // renews monthly
        // For this package the Alipay choice is hidden, so WeChat is picked.
        assertEquals(View.GONE, screen.viewBinding.rbAlipay.visibility)
        screen.viewBinding.rbWechat.performClick()
        val before = AppRun.items("orders").size
        screen.viewBinding.btnSubscribe.performClick() // agreement box not ticked
        AppRun.idle(300)
        // The agreement dialog is shown instead of an order, as the unchanged count below
        // confirms.
        val agree = screen.supportFragmentManager.findFragmentByTag("MembershipAgreeDialog") as DialogTips
        assertEquals(before, AppRun.items("orders").size)
        agree.viewBinding.tvConfirmTips.performClick()
        // Confirming the agreement lets the same subscribe go on and make the order.
        assertTrue(AppRun.waitFor { AppRun.items("orders").size > before })
        assertEquals(1, AppRun.items("orders").last()["payType"].asInt) // WeChat
    }

    @Test fun theCouponChoiceShowsAgainAfterARotation() {
        AppRun.start()
        val main = AppRun.open<MainActivity>(AppRun.login())
        main.viewBinding.sideBarView.tvMembershipBenefits.performClick()
        // The controller is built here instead of through AppRun.open so that recreate can be
        // called on it.
        val screen = Robolectric.buildActivity(MembershipBenefitsActivity::class.java, AppRun.started(main)).setup()
        screen.get().viewBinding.clCouponSelector.performClick()
        AppRun.idle(200)
        // After recreate, the dialog is looked up in the new activity's fragment manager, which
        // must have restored it and loaded its two coupons.
        val coupons = screen.recreate().get().supportFragmentManager.findFragmentByTag("CouponSelectDialog") as CouponSelectDialog
        assertTrue(AppRun.waitFor { coupons.adapter?.itemCount == 2 })
    }
}
