/*
 * Runs a PayPal web checkout from an activity whose window is shrunk to one pixel at the top-left
 * corner. The client and its listener are built before initView reads the token extra and starts
 * checkout. The order number from the other extra decides what happens when a result comes back.
 * Success and cancel callbacks both go through finishWithResult, which sets the activity result
 * and, for a success, opens the pay-success screen.
 */
package com.valrevan.gps.module.pay

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.paypal.android.corepayments.PayPalSDKError
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutClient
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutFundingSource
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutListener
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutRequest
import com.paypal.android.paypalwebpayments.PayPalWebCheckoutResult
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.databinding.ActivityPaypalBinding
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher

class PaypalActivity : BaseActivity<ActivityPaypalBinding>(ActivityPaypalBinding::inflate) {
    /**
     * Null until initPaypalClient runs; because initView calls start through ?., checkout would
     * silently never begin if the two calls in onCreate were swapped.
     */
    private var paypalClient: PayPalWebCheckoutClient? = null

    private var orderNo: String? = null

    private fun initView() {
        window.setGravity(Gravity.LEFT or Gravity.TOP)//设置window的gravity属性

        val wlp: WindowManager.LayoutParams = window.attributes//获取window的属性
        wlp.x = 0//设置x坐标
        wlp.y = 0//设置y坐标
        wlp.height = 1
        wlp.width = 1
        window.attributes = wlp//设置生效

        orderNo = intent.getStringExtra("parameter_key1")

        intent.getStringExtra("parameter_key0")?.let { token ->
            paypalClient?.start(
                PayPalWebCheckoutRequest(
                    token,
                    PayPalWebCheckoutFundingSource.PAYPAL
                )
            )
        }
    }

    /**
     * 支付结果回调处理
     */
    private fun onPaymentResult(msg: String) {
        finishWithResult(msg)
    }

    private fun initPaypalClient() {
        paypalClient = AppUtils.createPayPalClient(this)
        paypalClient?.listener = object : PayPalWebCheckoutListener {
            // 用户成功支付
            override fun onPayPalWebSuccess(result: PayPalWebCheckoutResult) {
                onPaymentResult(StringUtils.getString(R.string.qb))
            }

            // 支付异常
            override fun onPayPalWebFailure(error: PayPalSDKError) {
                // Failures are only logged: no result is set and the activity stays open.
                LogUtils.e(error.localizedMessage ?: StringUtils.getString(R.string.rb))
            }

            // 用户取消支付
            override fun onPayPalWebCanceled() {
                onPaymentResult(StringUtils.getString(R.string.pb))
            }
        }
    }

    private fun finishWithResult(msg: String) {
        val intent = Intent().apply {
            putExtra("payment_result", msg)
        }
        // The outcome is judged by comparing message text: the success string qb gives RESULT_OK,
        // while the cancel string pb gives RESULT_CANCELED.
        setResult(if (msg == StringUtils.getString(R.string.qb)) RESULT_OK else RESULT_CANCELED, intent)
        // Without an order number the result is set, but the activity is not finished. Clearing
        // orderNo means a later callback still sets the result but neither reopens pay success nor
        // finishes.
        if (orderNo != null) {
            if (msg == StringUtils.getString(R.string.qb)) {
                DeviceFunctionDispatcher.openPaySuccess(orderNo!!)
            }
            orderNo = null
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPaypalClient()
        initView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }
}
