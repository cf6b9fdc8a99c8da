package com.valrevan.gps.module.pay

import androidx.recyclerview.widget.RecyclerView
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.main.MainActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.util.DeviceFunctionDispatcher
import org.junit.Assert.assertEquals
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
        assertTrue(AppRun.waitFor { (list.adapter?.itemCount ?: 0) >= 2 })
        AppRun.clickItem(list, 1) // Basic service 1 month
        val before = AppRun.items("orders").size
        AppRun.view(service, "btnPay").performClick()
        assertTrue(AppRun.waitFor { AppRun.items("orders").size > before })
        val order = AppRun.items("orders").last()
        assertEquals("6002", order["packId"].asString)
        assertEquals("3.99", order["amount"].asString)
        var web: android.content.Intent? = null
        assertTrue(AppRun.waitFor { AppRun.next()?.also { web = it }?.component?.className == WebActivity::class.java.name })
        assertTrue(web!!.getStringExtra("action_url")!!.contains("busTradeNo=" + order["busTradeNo"].asString))
        assertEquals(2, AppRun.items("orders").last()["orderStatus"].asInt)
    }
}
