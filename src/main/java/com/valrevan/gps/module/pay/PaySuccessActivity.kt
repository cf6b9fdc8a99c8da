/*
 * Shows the outcome of a finished payment. When created, it reports the trade number from the
 * launching intent to the view model once. On every resume it reloads that order and fills in the
 * price, pay way and package name. Order data flows from queryOrderInfo through the
 * orderInfoResult observer into bindOrder, which also sends a PaySuccess analytics event. The
 * observer is registered in onCreate, so it is in place before the first query in onResume.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Order
import com.valrevan.gps.databinding.ActivityPaySuccessBinding
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.getStatusText
import com.valrevan.gps.util.joinWithSeparator

/**
 * 支付成功
 */
class PaySuccessActivity :
    BaseActivity<ActivityPaySuccessBinding>(ActivityPaySuccessBinding::inflate) {

    /**
     * Set only by refreshOrder, so it stays null until the first onResume; while it is null the
     * order button does nothing.
     */
    private var tradeNo: String? = null

    private val viewModel by viewModels<BaseApiViewModel>()

    private fun initObserve() {
        viewModel.orderInfoResult().observe(this) {
            bindOrder(it)
        }
    }

    private fun initView() {
        viewBinding.btnOrder.setOnClickListener { onOrderButtonClick(it) }
        viewBinding.btnReturn.setOnClickListener { onReturnButtonClick(it) }
        // finishPay runs only once per creation, here, whereas the order query repeats on every
        // onResume.
        intent.getStringExtra("action_bus_trade_no")?.let { tradeNo ->
            viewModel.finishPay(tradeNo)
        }
    }

    private fun refreshOrder() {
        intent.getStringExtra("action_bus_trade_no")?.let { tradeNo ->
            this.tradeNo = tradeNo
            viewModel.queryOrderInfo(tradeNo)
        }
    }

    private fun bindOrder(result: Result<Order>) {
        // A failed result leaves the views and analytics untouched; each successful result that
        // arrives rebinds the views and sends the analytics event again.
        result.getOrNull()?.let { order ->
            viewBinding.tvPrice.text = order.amount.joinWithSeparator(0, "$")
            viewBinding.tvPayWay.text = StringUtils.getString(R.string.ob, order.payType.getStatusText())
            viewBinding.tvName.text = StringUtils.getString(R.string.Ed, order.packageName)

            AnalyticsTracker.trackOrder(
                "PaySuccess",
                order.equipmentNumber,
                order.packageName,
                order.salePrice.toDouble(),
                order.orderCreateTime,
                DateUtils.getNowMinuteString(),
                order.actualPayPrice.toDouble()
            )
        }
    }

    private fun onOrderButtonClick(view: View) {
        tradeNo?.let {
            finish()
            DeviceFunctionDispatcher.openOrderDetail(it)
        }
    }

    private fun onReturnButtonClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserve()
        initView()
    }

    override fun onResume() {
        super.onResume()
        refreshOrder()
    }
}
