/*
 * Exercises the payment flows around the web checkout. In the first test, the order's pay button
 * opens WebActivity with the order number and user token in its URL. The page's JavaScript bridge
 * then asks for a PayPal payment, and PayPal's cancelled result is handed back to the page as
 * evaluated JavaScript. The second test marks an order paid on the backend, opens its payment
 * result screen and checks the service name and price shown.
 */
package com.valrevan.gps.module.web

import android.app.Activity
import android.view.View
import com.valrevan.gps.AppRun
import com.valrevan.gps.module.pay.OrderDetailActivity
import com.valrevan.gps.module.pay.PaySuccessActivity
import com.valrevan.gps.module.pay.PaypalActivity
import com.valrevan.gps.util.DeviceFunctionDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test fun payingAnOrderInTheWebCheckoutWithPayPalComesBackUnpaid() {
        AppRun.start()
        AppRun.login()
        val detail = AppRun.open(OrderDetailActivity::class.java) { putExtra("action_bus_trade_no", "8001") }
        AppRun.waitFor { detail.viewBinding.btnPay.visibility == View.VISIBLE }
        detail.viewBinding.btnPay.performClick() // pay again: web checkout
        var next: android.content.Intent? = null
        // The intent is kept through also inside the poll, so the one that ended the wait is the
        // one opened.
        assertTrue(AppRun.waitFor { AppRun.next(detail)?.also { next = it } != null })
        val web = AppRun.open<WebActivity>(next!!)
        val page = shadowOf(web.viewBinding.viewWeb)
        assertTrue(page.lastLoadedUrl.contains("busTradeNo=8001"))
        assertTrue(page.lastLoadedUrl.contains("userToken=paytoken-demo"))

        // Empties the queue of activities started for a result, so the one read after the bridge
        // message comes from that message.
        while (shadowOf(web).nextStartedActivityForResult != null) Unit
        // The checkout page asks the app to pay the order with PayPal.
        (page.getJavascriptInterface("nativeBridge") as WebActivity.JsBridge)
            .postMessage("""{"type":"14","callbackId":"c1","data":{"payType":5,"busTradeNo":"8001"}}""")
        // peek leaves the entry queued, so the next line still takes it.
        assertTrue(AppRun.waitFor { shadowOf(web).peekNextStartedActivityForResult() != null })
        val forResult = shadowOf(web).nextStartedActivityForResult
        assertEquals(PaypalActivity::class.java.name, forResult.intent.component!!.className)
        val paypal = AppRun.open<PaypalActivity>(forResult.intent)
        assertTrue(AppRun.waitFor { paypal.isFinishing })
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paypal).resultCode)
        // Robolectric does not deliver the result by itself: the PayPal screen's code and intent
        // are handed to the web activity, which answers the page in JavaScript.
        shadowOf(web).receiveResult(forResult.intent, shadowOf(paypal).resultCode, shadowOf(paypal).resultIntent)
        assertTrue(page.lastEvaluatedJavascript.contains("\"status\":0")) // the page hears: not paid
    }

    @Test fun thePaymentResultShowsThePaidOrder() {
        val backend = AppRun.start()
        AppRun.login()
        // Marked paid before the result screen opens, so its lookup finds a paid order.
        backend.markPaid("8005")
        DeviceFunctionDispatcher.openPaySuccess("8005")
        val result = AppRun.open<PaySuccessActivity>(AppRun.next()!!)
        assertTrue(AppRun.waitFor { result.viewBinding.tvName.text.contains("Basic service 1 month") })
        assertTrue(result.viewBinding.tvPrice.text.contains("3.99"))
    }
}
