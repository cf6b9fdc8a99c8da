/*
 * Shows a paged list of orders with pull-to-refresh and load-more, and lets the user pay an order
 * through one of several routes. A pay tap stores the order and its trade number, then either asks
 * OrderViewModel to pay (types "0" and "1") or requests a token. LiveData results from the view
 * model come back to handlers that start PaymentManager, a PaymentSheet, a web page or
 * PaypalActivity. Outcomes from the sheet and from the "order_pay_state" bus both go through
 * showPayResult, which acts once for each stored trade number.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.bean.TokenBean
import com.valrevan.gps.databinding.FragmentOrderListBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.LocaleUtils
import com.valrevan.gps.util.PaymentManager
import com.valrevan.gps.widget.RefreshFooterView
import com.valrevan.gps.widget.RefreshHeaderView
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult

class OrderAllFragment : BaseFragment<FragmentOrderListBinding>(FragmentOrderListBinding::inflate) {
    private lateinit var paymentManager: PaymentManager
    private lateinit var adapter: OrderAdapter
    val viewModel: OrderViewModel by viewModels()

    /**
     * Created in initView. Until then it is null, and the `?.` call in the type 3 branch does
     * nothing.
     */
    private var paymentSheet: PaymentSheet? = null
    /**
     * Set together with `order` by startPayment and read later by handleTokenResult,
     * handlePayResponse and showPayResult. showPayResult clears it once a result has been shown.
     */
    private var tradeNo: String? = null
    private var order: Order? = null

    private fun reloadOrders() {
        viewModel.refresh()
    }

    private fun observeViewModel() {
        // This observer follows the view's lifecycle, so it is removed when the view is destroyed.
        viewModel.getPayResponse().observe(viewLifecycleOwner) { handlePayResponse(it) }
        // Bound to the fragment itself rather than viewLifecycleOwner. It delivers integer pay
        // states to handlePayStateChanged.
        EventBus.observe<Int>(this, "order_pay_state") { handlePayStateChanged(it) }
        viewModel.refreshResult.observe(viewLifecycleOwner) { handleRefreshResult(it) }
        viewModel.loadMoreResult.observe(viewLifecycleOwner) { handleLoadMoreResult(it) }
        viewModel.hasMore.observe(viewLifecycleOwner) { applyNoMoreData(it) }
        viewModel.getTokenResult().observe(viewLifecycleOwner) { handleTokenResult(it) }
    }

    private fun buildCustomerConfig(
        customerId: String?,
        customerEphemeralKeySecret: String?
    ): PaymentSheet.CustomerConfiguration? {
        // Builds a customer only when both values are non-empty. Otherwise it returns null and the
        // sheet opens without a customer. The `!!` assertions hold because TextUtils.isEmpty is
        // true for null.
        return if (!TextUtils.isEmpty(customerId) && !TextUtils.isEmpty(customerEphemeralKeySecret)) {
            PaymentSheet.CustomerConfiguration(
                customerId!!,
                customerEphemeralKeySecret!!
            )
        } else null
    }

    private fun showPayResult(msg: String) {
        ToastUtils.showLong(msg)
        // A local copy lets the mutable property be smart-cast to non-null.
        val outTradeNo = tradeNo
        if (outTradeNo != null) {
            // Compares against the exact success text. A Completed sheet passes R.string.qb and
            // opens the success page. A cancel (pb) or any failure message reloads the next page
            // instead.
            if (msg == StringUtils.getString(R.string.qb)) {
                DeviceFunctionDispatcher.openPaySuccess(outTradeNo)
            } else {
                viewModel.loadNextPage()
            }
            // After clearing, a later result for the same payment only shows the toast.
            tradeNo = null
        }
    }

    private fun initView() {
        // Sets the status filter to the single value 0 before any load runs.
        viewModel.setOrderStatus(listOf(0))

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = OrderAdapter()
        adapter.setOnItemClickListener { order -> copyOutTradeNo(order) }
        adapter.setOnPayClickListener { order -> onOrderSelected(order) }
        viewBinding.recyclerView.adapter = adapter

        viewBinding.refreshLayout.setRefreshHeader(RefreshHeaderView(requireContext()))
        viewBinding.refreshLayout.setRefreshFooter(RefreshFooterView(requireContext()))
        viewBinding.refreshLayout.setOnRefreshListener { onRefreshRequested(it) }
        viewBinding.refreshLayout.setOnLoadMoreListener { onLoadMoreRequested(it) }

        // The PaymentSheet constructor registers an activity-result callback, so the sheet is
        // built during view setup and not at pay time.
        paymentSheet = PaymentSheet(this) { paymentSheetResult ->
            when (paymentSheetResult) {
                is PaymentSheetResult.Completed -> showPayResult(StringUtils.getString(R.string.qb))
                is PaymentSheetResult.Canceled -> showPayResult(StringUtils.getString(R.string.pb))
                is PaymentSheetResult.Failed -> showPayResult(
                    paymentSheetResult.error.localizedMessage
                        ?: StringUtils.getString(R.string.rb)
                )
            }
        }
    }

    private fun handleRefreshResult(result: Result<List<Order>?>) {
        // Stops the header spinner first, so it ends on both success and failure.
        viewBinding.refreshLayout.finishRefresh()
        result.onFailure { throwable ->
            showList()
            throwable.message?.let { ToastUtils.showLong(it) }
        }.onSuccess { data ->
            if (data == null || data.isEmpty()) {
                // A null or empty result shows the empty view without clearing the adapter.
                showEmpty()
            } else {
                showList()
                adapter.setList(data)
            }
        }
    }

    private fun onOrderSelected(order: Order?) {
        // Called from the adapter's pay button; a null order throws here.
        startPayment(order!!)
    }

    private fun handleLoadMoreResult(result: Result<List<Order>?>) {
        result.onFailure { throwable ->
            viewBinding.refreshLayout.finishLoadMore(false)
            throwable.message?.let { ToastUtils.showLong(it) }
        }.onSuccess { list ->
            (if (list == null || list.isEmpty()) {
                // A null or empty page ends paging. A non-empty page is appended before the footer
                // is finished.
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                adapter.addData(list)
                viewBinding.refreshLayout.finishLoadMore()
            } ?: viewBinding.refreshLayout.finishLoadMoreWithNoMoreData())
        }
    }

    private fun handleTokenResult(result: Result<TokenBean?>) {
        // Hides the loading indicator before either outcome is handled.
        hideLoading()
        result.onFailure { throwable: Throwable ->
            throwable.message?.let { ToastUtils.showLong(it) }
        }.onSuccess { data: TokenBean? ->
            data?.let { tokenBean: TokenBean ->
                val params = mapOf(
                    "busTradeNo" to tradeNo,
                    "payScenarioId" to order?.scene,
                    "code" to LocaleUtils.getCountryCode(),
                    "userId" to AppSession.accountUserId,
                    "packLogId" to order?.packLogId,
                    "packName" to order?.packageName,
                    "amount" to order?.amount,
                    "renewType" to order?.renewType?.toString(),
                    "renewCount" to order?.renewCount?.toString(),
                    "payType" to order?.payType,
                    "userToken" to tokenBean.userToken,
                    "clientToken" to AppSession.accountToken,
                    "lang" to LocaleUtils.getLanguageCode()
                )
                val payUrl = AppUtils.buildUrl(ConstantUrl.payUrl, params)
                // Opens the built pay URL in WebActivity with an empty title and isPay set to
                // true.
                WebActivity.launch(requireActivity(), payUrl, "", isPay = true)
            }
        }
    }

    private fun applyNoMoreData(hasMore: Boolean) {
        // Only a false value changes the footer; true leaves it as it is.
        if (!hasMore) {
            viewBinding.refreshLayout.setNoMoreData(true)
        }
    }

    private fun copyOutTradeNo(order: Order) {
        // Opens the order detail screen for the tapped row's trade number.
        DeviceFunctionDispatcher.openOrderDetail(order.outTradeNo)
    }

    private fun onLoadMoreRequested(refresh: RefreshLayout) {
        viewModel.loadMore()
    }

    private fun handlePayStateChanged(it: Int) {
        //支付状态 1失败 2成功 其他已取消
        val msg = when (it) {
            // Uses the same strings as the sheet results, so state 2 reaches showPayResult exactly
            // like a Completed sheet.
            1 -> StringUtils.getString(R.string.rb)
            2 -> StringUtils.getString(R.string.qb)
            else -> StringUtils.getString(R.string.pb)
        }
        showPayResult(msg)
    }

    private fun handlePayResponse(result: Result<PayResponse?>) {
        hideLoading()
        result.onFailure { throwable -> throwable.message?.let { ToastUtils.showLong(it) } }
            .onSuccess {
                // A null response does nothing beyond the hideLoading above.
                if (it == null) return@onSuccess
                try {
                    // Routes by type: 0 and 1 go to PaymentManager, 3 to the Stripe sheet, and any
                    // other value to a web page or PaypalActivity.
                    when (it.payType) {
                        0, 1 -> paymentManager.pay(
                            it,
                            object : PaymentManager.PaymentCallback {
                                override fun onSuccess(outTradeNo: String) {
                                    AppUtils.showCustomToast(StringUtils.getString(R.string.sb))
                                    // A successful payment reloads the list from the start.
                                    reloadOrders()
                                }

                                override fun onError(errorMessage: String) {
                                    AppUtils.showCustomToast(StringUtils.getString(R.string.rb))
                                }

                                override fun onCancel() {
                                    ToastUtils.showShort("支付已取消")
                                }
                            })
                        // Passes qrUrl as the payment-intent client secret. The outcome arrives in
                        // the sheet callback set up in initView.
                        3 -> {
                            val customerConfig =
                                buildCustomerConfig(it.customerId, it.ephemeralKey)
                            val configuration = PaymentSheet.Configuration(
                                merchantDisplayName = getString(R.string.z0),
                                customer = customerConfig
                            )
                            paymentSheet?.presentWithPaymentIntent(
                                it.qrUrl,
                                configuration
                            )
                        }
                        else -> {
                            // A non-empty url opens WebActivity through bundle extras. Otherwise
                            // PaypalActivity receives both the response's trade number and the
                            // stored tradeNo.
                            if (!TextUtils.isEmpty(it.url)) {
                                val bundle = Bundle()
                                bundle.putString("action_title", "自动订阅")
                                bundle.putString("action_url", it.url)
                                ActivityUtils.startActivity(bundle, WebActivity::class.java)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("parameter_key0", it.outTradeNo)
                                bundle.putString("parameter_key1", tradeNo)
                                ActivityUtils.startActivity(bundle, PaypalActivity::class.java)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    private fun onRefreshRequested(refh: RefreshLayout) {
        viewModel.refresh()
    }

    fun showList() {
        viewBinding.includeEmpty.root.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.VISIBLE
    }

    fun showEmpty() {
        viewBinding.includeEmpty.root.visibility = View.VISIBLE
        viewBinding.recyclerView.visibility = View.GONE
    }

    fun startPayment(order: Order) {
        this.order = order
        tradeNo = order.outTradeNo
        // Orders of type "0" or "1" are paid through the server call with loading shown. Every
        // other type requests a token, and handleTokenResult turns that token into a web pay URL.
        if (order.payType == "1" || order.payType == "0") {
            showLoading()
            // The type string is parsed to an int, for example "1" becomes 1. A non-numeric value
            // would throw here.
            viewModel.payOrder(tradeNo!!, order.payType!!.toInt())
        } else {
            viewModel.requestToken()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared PaymentManager instance when the fragment is destroyed.
        PaymentManager.clearInstance()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, which follows the reloadOrders call in
        // onViewCreated.
        viewModel.loadNextPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        reloadOrders()
        // Taken after the views and observers are set up. It is then given the activity's
        // launching intent to handle.
        paymentManager = PaymentManager.getInstance(requireActivity())
        paymentManager.handleWxIntent(requireActivity().intent)
    }
}
