/*
 * Shows a paged, refreshable list of orders filtered by status and lets the user pay any of them.
 * A pay click stores the order and its trade number in fields, then asks the view model either to
 * start a payment or to fetch a user token. The observers route the result to PaymentManager, a
 * Stripe PaymentSheet, WebActivity or PaypalActivity. Outcomes from the Stripe callback and from
 * the "order_pay_state" event both go through handlePaymentMessage, which reads and clears the
 * stored trade number. onViewCreated runs initView before the observers and the first load,
 * because both use the adapter and the sheet.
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
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.Order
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

class OrderPayFragment : BaseFragment<FragmentOrderListBinding>(FragmentOrderListBinding::inflate) {
    private lateinit var adapter: OrderAdapter
    private val viewModel: OrderViewModel by viewModels()

    /**
     * Built in initView. If it were still null, the Stripe branch would do nothing because of the
     * safe call.
     */
    private var paymentSheet: PaymentSheet? = null
    /**
     * Trade number of the order being paid. startPayment sets it and handlePaymentMessage clears
     * it, so a later outcome message for the same payment only shows a toast.
     */
    private var outTradeNo: String? = null
    /**
     * The last order passed to startPayment. Its fields build the web payment URL once the user
     * token arrives.
     */
    private var order: Order? = null
    private lateinit var paymentManager: PaymentManager

    private fun loadFirstPage() {
        viewModel.refresh()
    }

    private fun showList() {
        viewBinding.includeEmpty.root.visibility = View.GONE
        viewBinding.recyclerView.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        viewBinding.includeEmpty.root.visibility = View.VISIBLE
        viewBinding.recyclerView.visibility = View.GONE
    }

    private fun observeViewModel() {
        // hideLoading here pairs with the showLoading call in startPayment.
        viewModel.payResult.observe(viewLifecycleOwner) { result ->
            hideLoading()
            result.onFailure {
                it.message?.let { message -> ToastUtils.showLong(message) }
            }.onSuccess {
                // A null success payload stops here without any message.
                it ?: return@onSuccess
                try {
                    // 0、1 由 PaymentManager 调起支付，3 为 Stripe，其余走网页或 PayPal
                    when (it.payType) {
                        0, 1 -> {
                            paymentManager.pay(
                                it,
                                object : PaymentManager.PaymentCallback {
                                    override fun onCancel() {
                                        ToastUtils.showShort("支付已取消")
                                    }

                                    override fun onError(error: String) {
                                        AppUtils.showCustomToast(StringUtils.getString(R.string.rb))
                                    }

                                    override fun onSuccess(message: String) {
                                        AppUtils.showCustomToast(StringUtils.getString(R.string.sb))
                                        // Reloads the first page so the paid order shows its new
                                        // state.
                                        loadFirstPage()
                                    }
                                })
                        }
                        3 -> {
                            // For this pay type the qrUrl field is what the sheet takes as the
                            // PaymentIntent client secret. The outcome arrives in the callback set
                            // up in initView.
                            paymentSheet?.presentWithPaymentIntent(
                                it.qrUrl,
                                PaymentSheet.Configuration(
                                    merchantDisplayName = getString(R.string.z0),
                                    customer = buildCustomerConfiguration(
                                        it.customerId, it.ephemeralKey
                                    )
                                )
                            )
                        }
                        else -> {
                            // A non-empty url opens in WebActivity. Otherwise PaypalActivity
                            // receives both the trade number from the response and the one stored
                            // from the clicked order.
                            if (!TextUtils.isEmpty(it.url)) {
                                val bundle = Bundle()
                                bundle.putString("action_title", "自动订阅")
                                bundle.putString("action_url", it.url)
                                ActivityUtils.startActivity(bundle, WebActivity::class.java)
                            } else {
                                val bundle = Bundle()
                                bundle.putString("parameter_key0", it.outTradeNo)
                                bundle.putString("parameter_key1", outTradeNo)
                                ActivityUtils.startActivity(bundle, PaypalActivity::class.java)
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }


        // Maps the posted state to a message: 1 gives rb, 2 gives qb, and any other value gives
        // pb. Only qb leads to the success screen in handlePaymentMessage.
        EventBus.observe(this, "order_pay_state") { state: Int ->
            val message = when (state) {
                1 -> StringUtils.getString(R.string.rb)
                2 -> StringUtils.getString(R.string.qb)
                else -> StringUtils.getString(R.string.pb)
            }
            handlePaymentMessage(message)
        }

        viewModel.refreshResult.observe(viewLifecycleOwner) { result ->
            viewBinding.refreshLayout.finishRefresh()
            result.onFailure {
                // On failure the list stays visible with the items it had before.
                showList()
                ToastUtils.showLong(it.message ?: "加载失败")
            }.onSuccess { orders ->
                if (orders.isNullOrEmpty()) {
                    showEmpty()
                } else {
                    showList()
                    adapter.setList(orders)
                }
            }
        }

        viewModel.loadMoreResult.observe(viewLifecycleOwner) { result ->
            result.onFailure {
                viewBinding.refreshLayout.finishLoadMore(false)
                ToastUtils.showLong(it.message ?: "加载失败")
            }.onSuccess { orders ->
                orders?.let {
                    if (it.isEmpty())
                        viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                    else {
                        adapter.addData(it)
                        viewBinding.refreshLayout.finishLoadMore()
                    }
                } ?: viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        // Only false is acted on. A later true does not clear the no-more-data flag here.
        viewModel.hasMore.observe(viewLifecycleOwner) { hasMore ->
            if (!hasMore)
                viewBinding.refreshLayout.setNoMoreData(true)
        }

        viewModel.userTokenResult.observe(viewLifecycleOwner) { result ->
            hideLoading()
            result.onFailure {
                it.message?.let { message -> ToastUtils.showLong(message) }
            }.onSuccess {
                it ?: return@onSuccess
                // Reads the order captured in startPayment. renewType and renewCount are turned
                // into strings, and every order field is null if no order was stored.
                val params = mapOf(
                    "busTradeNo" to outTradeNo,
                    "payScenarioId" to order?.scene,
                    "code" to LocaleUtils.getCountryCode(),
                    //传用户ID
                    "userId" to AppSession.getAccountUserId(),
                    "packLogId" to order?.packLogId,
                    "packName" to order?.packageName,
                    "amount" to order?.amount,
                    "renewType" to order?.renewType?.toString(),
                    "renewCount" to order?.renewCount?.toString(),
                    "payType" to order?.payType,
                    "userToken" to it.userToken,
                    "clientToken" to AppSession.getAccountToken(),
                    "lang" to LocaleUtils.getLanguageCode()
                )


                val paymentUrl = AppUtils.buildUrl(ConstantUrl.payUrl, params)
                // Opens the assembled URL in WebActivity with an empty title.
                WebActivity.launch(
                    requireActivity(), paymentUrl, "", isPay = true
                )
            }
        }
    }

    private fun buildCustomerConfiguration(
        customerId: String?, customerEphemeralKeySecret: String?
    ): PaymentSheet.CustomerConfiguration? {
        // Both values are needed. For example, an id with an empty key returns null, and the sheet
        // opens without a customer.
        if (customerId.isNullOrEmpty() || customerEphemeralKeySecret.isNullOrEmpty()) return null
        return PaymentSheet.CustomerConfiguration(customerId, customerEphemeralKeySecret)
    }

    private fun handlePaymentMessage(message: String) {
        ToastUtils.showLong(message)
        // If no trade number is stored, only the toast is shown.
        outTradeNo?.apply {
            // Decides by comparing the text with the qb string. Any other text, including the
            // cancel and error messages, loads the next page instead.
            if (message == StringUtils.getString(R.string.qb)) DeviceFunctionDispatcher.openPaySuccess(this)
            else viewModel.loadNextPage()
            outTradeNo = null
        }
    }

    private fun startPayment(order: Order) {
        // Stored before the request because the token observer reads these fields later.
        this.order = order
        outTradeNo = order.outTradeNo
        // 支付类型 "1"、"0" 直接下单，其余先获取用户 token 再打开网页支付
        if (order.payType == "1" || order.payType == "0") {
            showLoading()
            // For example, payType "1" calls requestPay(outTradeNo, 1). The payType in the
            // response then picks the branch in observeViewModel.
            viewModel.requestPay(outTradeNo!!, order.payType!!.toInt())
        } else {
            // The web page is opened later, in the userTokenResult observer.
            viewModel.requestUserToken()
        }
    }


    private fun initView() {
        // The status filter is set before onViewCreated triggers the first refresh.
        viewModel.setOrderStatus(listOf(2, 5))

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = OrderAdapter()
        adapter.setOnItemClickListener { order: Order ->
            DeviceFunctionDispatcher.openOrderDetail(order.outTradeNo)
        }
        // Every pay button on a row goes through startPayment.
        adapter.setOnPayClickListener(::startPayment)
        viewBinding.recyclerView.adapter = adapter

        viewBinding.refreshLayout.setRefreshHeader(RefreshHeaderView(requireContext()))
        viewBinding.refreshLayout.setRefreshFooter(RefreshFooterView(requireContext()))
        // Pulling down reloads from the first page. Pulling up appends rows through loadMore and
        // the loadMoreResult observer.
        viewBinding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewBinding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }

        // The sheet is built during view creation, before the fragment starts, because its
        // constructor registers for an activity result.
        paymentSheet = PaymentSheet(this@OrderPayFragment) { paymentSheetResult ->
            when (paymentSheetResult) {
                is PaymentSheetResult.Completed -> {
                    // Completed maps to the qb string, so handlePaymentMessage opens the success
                    // screen for the stored trade number.
                    handlePaymentMessage(StringUtils.getString(R.string.qb))
                }
                is PaymentSheetResult.Canceled -> {
                    handlePaymentMessage(StringUtils.getString(R.string.pb))
                }
                is PaymentSheetResult.Failed -> {
                    handlePaymentMessage(
                        paymentSheetResult.error.localizedMessage ?: StringUtils.getString(
                            R.string.rb
                        )
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from the web or PayPal pages.
        viewModel.loadNextPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        // Called after the observers are in place, so the first refresh result updates the list.
        loadFirstPage()
        paymentManager = PaymentManager.getInstance(requireActivity())
        // Hands the host activity's intent to PaymentManager each time the view is created.
        paymentManager.handleWxIntent(requireActivity().intent)
    }
}
