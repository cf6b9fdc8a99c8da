package com.valrevan.gps.module.pay

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.AppRun
import com.valrevan.gps.R
import com.valrevan.gps.base.list.base.BaseAdapter
import com.valrevan.gps.bean.Order
import com.valrevan.gps.item.OrderEmptyItem
import com.valrevan.gps.item.OrderViewDelegate
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.persistence.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderActivityTest {
    /**
     * The side bar's order entry starts OrderActivity, which AppRun.open then opens from main's
     * started intent.
     */
    private fun ordersFromSideBar(): OrderActivity {
        val main = AppRun.open<MainActivity>(AppRun.login())
        main.viewBinding.sideBarView.viewOrder.performClick()
        return AppRun.open(AppRun.started(main))
    }

    /**
     * After a 300 ms idle, the page chosen is the one resumed and visible to the user, which is
     * the current tab. The wait for rows is not asserted, so an empty tab returns an empty list.
     * In that case the all{} checks below pass with no orders.
     */
    private fun OrderActivity.shown(): List<com.valrevan.gps.bean.Order> {
        AppRun.idle(300)
        val page = supportFragmentManager.fragments.filterIsInstance<com.valrevan.gps.base.BaseFragment<*>>()
            .first { it.isResumed && it.userVisibleHint }
        val list = (page.viewBinding as com.valrevan.gps.databinding.FragmentOrderListBinding).recyclerView
        AppRun.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return (list.adapter as OrderAdapter).data
    }

    @Test fun ordersAreListedByStatusAndOpenTheirDetail() {
        AppRun.start()
        val screen = ordersFromSideBar()
        val all = screen.shown()
        assertTrue(all.map { it.outTradeNo }.containsAll(listOf("8001", "8002", "8003")))
        screen.viewBinding.radioWait.performClick()
        // The waiting tab holds statuses 2 and 5, the done tab only 1, and the cancelled tab 3 and
        // 6. distinct() equal to listOf(1) also requires at least one finished order.
        assertTrue(screen.shown().all { it.orderStatus == 2 || it.orderStatus == 5 })
        screen.viewBinding.radioDone.performClick()
        assertEquals(listOf(1), screen.shown().map { it.orderStatus }.distinct())
        screen.viewBinding.radioCancel.performClick()
        assertTrue(screen.shown().all { it.orderStatus == 3 || it.orderStatus == 6 })

        screen.viewBinding.radioAll.performClick()
        val page = screen.supportFragmentManager.fragments.first { it is OrderAllFragment } as OrderAllFragment
        // The position of order 8002 is taken from the All tab's current data, so it still matches
        // if the list order changes.
        AppRun.clickItem(page.viewBinding.recyclerView, screen.shown().indexOfFirst { it.outTradeNo == "8002" })
        val detail = AppRun.open<OrderDetailActivity>(AppRun.started(screen))
        assertTrue(AppRun.waitFor { detail.viewBinding.tvIdContent.text.toString() == "8002" })
        assertEquals("Basic service 1 month", detail.viewBinding.tvNameContent.text.toString())
        assertEquals(View.GONE, detail.viewBinding.btnPay.visibility) // paid orders have no pay button
    }

    @Test fun aDomesticUserCancelsAnUnpaidOrder() {
        AppRun.start()
        AppRun.login()
        // The cancel button in this test only appears with "is_domestic" set. The finally block
        // restores it even when an assertion fails.
        PreferenceStore.putInt("is_domestic", 1)
        try {
            val detail = AppRun.open(OrderDetailActivity::class.java) { putExtra("action_bus_trade_no", "8004") }
            // This wait is not asserted. The click below still runs if the button never shows.
            AppRun.waitFor { detail.viewBinding.btnCancelPay.visibility == View.VISIBLE }
            detail.viewBinding.btnCancelPay.performClick()
            AppRun.idle(200)
            (detail.supportFragmentManager.findFragmentByTag("MembershipDialog") as DialogTips).viewBinding.tvConfirmTips.performClick()
            // Cancelling sets the order's status to 3, one of the statuses the cancelled tab
            // accepts.
            assertTrue(AppRun.waitFor { AppRun.items("orders").first { it["busTradeNo"].asString == "8004" }["orderStatus"].asInt == 3 })
            assertTrue(AppRun.waitFor { detail.viewBinding.btnPay.visibility == View.GONE })
        } finally {
            PreferenceStore.putInt("is_domestic", 0)
        }
    }

    @Test fun theOrderLinkShowsAnUnpaidOrderAndAPaidOneOnceMarkedPaid() {
        val backend = AppRun.start()
        AppRun.login()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("coolpet://order?busTradeNo=8001"))
        // single() fails unless exactly one activity handles the link. That activity's name then
        // makes the link explicit for AppRun.open.
        val resolved = AppRun.app.packageManager.queryIntentActivities(link, 0).single()
        assertEquals(OrderDetailActivity::class.java.name, resolved.activityInfo.name)
        val detail = AppRun.open<OrderDetailActivity>(link.setClassName(AppRun.app, resolved.activityInfo.name))
        assertTrue(AppRun.waitFor { detail.viewBinding.tvIdContent.text.toString() == "8001" })
        // An unpaid order shows its pay button.
        assertEquals(View.VISIBLE, detail.viewBinding.btnPay.visibility)

        // The order is marked paid before its screen opens, so the first load already shows it
        // paid, with no pay button.
        backend.markPaid("8005")
        val paid = AppRun.open<OrderDetailActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("coolpet://order?busTradeNo=8005"))
            .setClassName(AppRun.app, resolved.activityInfo.name))
        assertTrue(AppRun.waitFor { paid.viewBinding.tvIdContent.text.toString() == "8005" })
        assertEquals(View.GONE, paid.viewBinding.btnPay.visibility)
    }

    @Test fun theListDelegateBindsAnOrderRow() {
        // A plain AppCompatActivity with AppTheme serves as the host, so the delegate's row can be
        // built outside the app's screens.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().apply { setTheme(R.style.AppTheme) }
        val adapter = BaseAdapter()
        val list = RecyclerView(host).also { it.layoutManager = LinearLayoutManager(host); it.adapter = adapter }
        adapter.replaceItems(listOf(OrderEmptyItem(Order(packageName = "Basic service 1 month", orderStatus = 1, actualPayPrice = "3.99"))))
        // Measuring and laying out at 1080×1920 makes the RecyclerView create and bind its first
        // view holder. Without this, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (list.findViewHolderForAdapterPosition(0) as OrderViewDelegate.ViewHolder).binding
        assertEquals("Basic service 1 month", row.tvName.text.toString())
        // The price is shown with a dollar sign in front of the stored "3.99".
        assertEquals("\$3.99", row.tvPrice.text.toString())
    }
}
