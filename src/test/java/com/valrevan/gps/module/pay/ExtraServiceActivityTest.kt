/*
 * Tests buying an extra service and the item view used in its list. The purchase test opens the
 * service screen through DeviceFunctionDispatcher and picks a package for the tracker. It then
 * checks the new order recorded by the backend, the web checkout intent built from that order, and
 * the order's detail screen. The second test builds an ExtraServiceItemView by hand and toggles
 * its check icon.
 */
package com.valrevan.gps.module.pay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.DeviceFunctionDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtraServiceActivityTest {
    @Test fun buyingAnExtraServiceRecordsAnUnpaidOrderAndOpensTheWebCheckout() {
        AppRun.start()
        val main = AppRun.open<MainActivity>(AppRun.login())
        DeviceFunctionDispatcher.openFunction(main, -5) // the device grid's purchase entry
        val screen = AppRun.open<ExtraServiceActivity>(AppRun.started(main))
        val fragment = screen.supportFragmentManager.fragments.first { it is CommonServiceFragment } as CommonServiceFragment
        val service = fragment.viewBinding.viewExtraService
        val list = AppRun.view(service, "viewRecycler") as RecyclerView
        // At least two packages must load so that row 1 exists.
        assertTrue(AppRun.waitFor { (list.adapter?.itemCount ?: 0) >= 2 })
        // The tracker's purchase info names it, so the order is made for its imei.
        assertTrue(AppRun.waitFor { (AppRun.view(service, "tvImei") as TextView).text.contains("860000000000001") })
        AppRun.clickItem(list, 1) // Basic service 1 month
        // The count is taken before paying, so the new order is found by growth whatever orders
        // were seeded.
        val before = AppRun.items("orders").size
        AppRun.view(service, "btnPay").performClick()
        assertTrue(AppRun.waitFor { AppRun.items("orders").size > before })
        val order = AppRun.items("orders").last()
        assertEquals("6002", order["packId"].asString)
        assertEquals("3.99", order["amount"].asString)
        var web: android.content.Intent? = null
        // The intent that starts WebActivity is kept in web while waiting. Any other started
        // intent fails the class check, and the wait goes on.
        assertTrue(AppRun.waitFor { AppRun.next()?.also { web = it }?.component?.className == WebActivity::class.java.name })
        // The checkout URL carries the new order's trade number and the package name.
        assertTrue(web!!.getStringExtra("action_url")!!.contains("busTradeNo=" + order["busTradeNo"].asString))
        assertTrue(web!!.getStringExtra("action_url")!!.contains("packName=Basic service 1 month"))
        // The order stays at status 2, one of the statuses the order list's waiting tab accepts.
        assertEquals(2, AppRun.items("orders").last()["orderStatus"].asInt)
        // The new order's detail names its package, its tracker and when it was made.
        val detail = AppRun.open(OrderDetailActivity::class.java) { putExtra("action_bus_trade_no", order["busTradeNo"].asString) }
        assertTrue(AppRun.waitFor { detail.viewBinding.tvNameContent.text.toString() == "Basic service 1 month" })
        assertEquals("860000000000001", detail.viewBinding.tvImeiContent.text.toString())
        // The creation time must be filled in, not shown as "--".
        assertNotEquals("--", detail.viewBinding.tvCreateTimeContent.text.toString())
    }

    @Test fun anExtraServiceItemShowsItsCheckIconOnlyWhenChecked() {
        val context = AppRun.app
        val item = ExtraServiceItemView(context)
        // The four children are added with the ids the view expects, and onFinishInflate is then
        // called directly because no layout is inflated.
        for ((id, child) in listOf(R.id.out_layout to ConstraintLayout(context), R.id.inner_layout to ConstraintLayout(context),
                R.id.mLabel to TextView(context), R.id.iv_check to ImageView(context))) item.addView(child.apply { this.id = id })
        item.onFinishInflate()
        item.setCheck(true)
        // setCheck(true) must show the icon, and setCheck(false) must hide it with GONE rather
        // than INVISIBLE.
        assertEquals(View.VISIBLE, item.checkIcon.visibility)
        item.setCheck(false)
        assertEquals(View.GONE, item.checkIcon.visibility)
    }
}
