/*
 * Lets the user pick a service package for a device and pay for it through a web pay page. On view
 * creation it wires the package view, observes the view model, and loads the package list,
 * purchased info and device for one device id. A package tap asks the view model for a trade
 * number, and that number is used to read the order back. The order then triggers a token request,
 * and the token builds the pay URL that is opened in WebActivity. Pay state arrives either from
 * the EventBus key order_pay_state or from the payment sheet callback, and both paths end in
 * showPayMessage.
 */
package com.valrevan.gps.module.pay

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseFragment
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.TokenBean
import com.valrevan.gps.databinding.FragmentCommonServiceBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.LocaleUtils
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult

class CommonServiceFragment :
    BaseFragment<FragmentCommonServiceBinding>(FragmentCommonServiceBinding::inflate) {

    private var paymentSheet: PaymentSheet? = null
    /**
     * Filled from the purchased info in onPackageInfoLoaded and may stay null, in which case
     * onPackageClick sends the user email instead.
     */
    private var imei: String? = null
    /**
     * Set in onBusTradeNoLoaded and cleared in showPayMessage, so only the first pay message after
     * a purchase queries the order again.
     */
    private var busTradeNo: String? = null

    private var carId: String? = null
    private var packType: String = ""
    /**
     * Stays -1 when newInstance got a null page type.
     */
    private var pageType = -1
    private val viewModel: ExtraServiceViewModel by viewModels()

    /**
     * Last order read back for the current trade number; its fields feed the pay URL.
     */
    private var order: Order? = null

    companion object {
        @JvmStatic
        fun newInstance(
            packType: String,
            carId: String?,
            pageType: Int?,
        ): CommonServiceFragment {
            val fragment = CommonServiceFragment()
            val bundle = Bundle()
            bundle.putString("parameter_key0", packType)
            bundle.putString("parameter_key1", carId)
            // A null pageType writes no key, so onCreate falls back to -1; a null carId is stored
            // as null and later replaced by the saved preference device id.
            if (pageType != null) {
                bundle.putInt("parameter_key2", pageType)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 处理套餐点击事件
     */
    private fun onPackageClick(view: View, bean: PackageBean?, position: Int) {
        // A null bean only shows this toast, because the let below skips the purchase.
        if (ObjectUtils.isEmpty(bean)) {
            ToastUtils.showLong(R.string.Gf)
        }
        bean?.let {
            showLoading()
            // Loading stays shown until onBusTradeNoLoaded fails with a message or
            // onPayTokenLoaded hides it.
            viewModel.createBusTradeNo(
                bean.actualPrice,
                bean.packId,
                bean.agentConfigId,
                imei ?: AppSession.userEmail
            )
        }
    }

    /**
     * 处理支付结果
     */
    private fun onPaymentResult(paymentSheetResult: PaymentSheetResult) {
        // Canceled and Completed map to fixed strings; a failure shows the error's own text and
        // falls back to rb only when it has none.
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> showPayMessage(StringUtils.getString(R.string.pb))

            is PaymentSheetResult.Failed -> {
                val msg = paymentSheetResult.error.localizedMessage
                    ?: StringUtils.getString(R.string.rb)
                showPayMessage(msg)
            }

            is PaymentSheetResult.Completed -> showPayMessage(StringUtils.getString(R.string.qb))
        }
    }

    private fun loadData() {
        showLoading()
        // With carId null, the saved preference device id is used for all three requests, so the
        // list, purchased info and device image describe the same device.
        val id = carId ?: AppSession.preferenceDeviceId
        viewModel.setDeviceId(id)
        viewModel.fetchPackages(
            packType = packType,
            deviceId = id
        )
        viewModel.fetchDeviceInfo(id)
    }

    /**
     * 显示支付消息
     */
    private fun showPayMessage(msg: String) {
        ToastUtils.showLong(msg)
        // Without a pending trade number, because nothing was bought or it was already handled,
        // the message is only shown as a toast.
        busTradeNo?.let {
            viewModel.queryPayStatus(it)
            // Completion is detected by comparing text: a message equal to the qb string, as sent
            // for pay state 2 or a completed sheet, closes the host activity and opens the success
            // page with the trade number.
            if (msg == StringUtils.getString(R.string.qb)) {
                requireHostActivity().finish()
                DeviceFunctionDispatcher.openPaySuccess(it)
            }
            // Clearing it makes later duplicate pay events show a toast only.
            busTradeNo = null
        }
    }

    private fun initView() {
        with(viewBinding) {
            viewExtraService.setViewModel(viewModel, packType, carId)
            viewExtraService.setOnViewClickListener { v, bean, pos ->
                onPackageClick(v, bean, pos)
            }
        }
        // The sheet's result goes to onPaymentResult, which shares showPayMessage with the
        // EventBus path.
        paymentSheet = PaymentSheet(requireActivity()) { paymentSheetResult ->
            onPaymentResult(paymentSheetResult)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match those written by newInstance; missing arguments leave the field defaults.
        arguments?.let {
            packType = it.getString("parameter_key0", "")
            carId = it.getString("parameter_key1")
            pageType = it.getInt("parameter_key2", -1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before observeViewModel and loadData, so the package view holds the view
        // model and click listener before any result is delivered.
        initView()
        observeViewModel()
        loadData()
    }

    private fun onBusTradeNoLoaded(result: Result<BusTradeNo?>) {
        result.onFailure { throwable ->
            throwable.message?.let { msg ->
                hideLoading()
                ToastUtils.showLong(msg)
            }
        }.onSuccess { data ->
            data?.let {
                // The trade number is kept for the pay URL and for showPayMessage, then the order
                // is read back; the answer arrives in onOrderCreated.
                busTradeNo = it.busTradeNo
                viewModel.queryPayStatus(busTradeNo.orEmpty())
            }
        }
    }

    private fun onDeviceLoaded(result: Result<Device?>) {
        // Hides the spinner from loadData whether the device request succeeded or not; a failure
        // changes nothing else.
        hideLoading()
        if (result.isSuccess) {
            result.getOrNull()?.let {
                viewBinding.viewExtraService.setDeviceImage(it)
            }
        }
    }

    private fun onPackageInfoLoaded(result: Result<PackageBean?>) {
        // Failures are dropped; on success, the imei stored here is what onPackageClick sends.
        result.onFailure {
            it.message
        }.onSuccess { data ->
            data?.let { bean ->
                viewBinding.let {
                    imei = bean.imei
                    it.viewExtraService.setHeaderData(bean)
                }
            }
        }
    }

    private fun onPayStateChanged(payState: Int) {
        // For example, payState 1 shows rb, 2 shows qb and ends the purchase, and any other value
        // shows pb.
        val msg = when (payState) {
            1 -> StringUtils.getString(R.string.rb)
            2 -> StringUtils.getString(R.string.qb)
            else -> StringUtils.getString(R.string.pb)
        }
        showPayMessage(msg)
    }

    private fun onOrderCreated(result: Result<Order?>) {
        result.onFailure { throwable ->
            hideLoading()
            throwable.message?.let { msg -> ToastUtils.showLong(msg) }
        }
        // Only a successful, non-null order continues, since getOrNull returns null after the
        // failure branch above.
        result.getOrNull()?.let { o ->
            AnalyticsTracker.trackOrder(
                "BuyServiceClick",
                o.equipmentNumber,
                o.packageName,
                o.salePrice.toDouble(),
                o.orderCreateTime
            )
            // Stored before createOrder so the pay URL built in onPayTokenLoaded can read its
            // scene, amount and renewal fields. A failed result hides loading and shows its message.
            order = o
            viewModel.createOrder()
        }
    }

    private fun onPayTokenLoaded(result: Result<TokenBean?>) {
        // Ends the loading started by onPackageClick on both outcomes.
        hideLoading()
        result.onFailure { throwable ->
            throwable.message?.let { msg -> ToastUtils.showLong(msg) }
        }.onSuccess { p ->
            p?.let {
                // Order fields are null-safe reads, so an order that never arrived leaves those
                // entries null; the trade number comes from onBusTradeNoLoaded.
                val paramsMap = mapOf(
                    "busTradeNo" to busTradeNo,
                    "payScenarioId" to order?.scene,
                    "code" to LocaleUtils.getCountryCode(),
                    "userId" to AppSession.accountUserId,
                    "packLogId" to order?.packLogId,
                    "packName" to order?.packageName,
                    "amount" to order?.amount,
                    "renewType" to order?.renewType?.toString(),
                    "renewCount" to order?.renewCount?.toString(),
                    "payType" to order?.payType,
                    "userToken" to p.userToken,
                    "clientToken" to AppSession.accountToken,
                    "lang" to LocaleUtils.getLanguageCode()
                )

                val payUrl = AppUtils.buildUrl(ConstantUrl.payUrl, paramsMap)
                WebActivity.launch(
                    requireActivity(),
                    payUrl,
                    "",
                    isPay = true
                )
                // The full pay URL carries user and client tokens, so only the base URL is logged
                Log.e("dsjodfjsdopjf", "initObserve: ${ConstantUrl.payUrl}")
            }
        }
    }

    private fun onPackageListLoaded(result: Result<MutableList<PackageBean>?>) {
        // This and onDeviceLoaded both hide the one spinner shown by loadData, so whichever
        // returns first clears it.
        hideLoading()
        result.onFailure { throwable ->
            throwable.message
        }.onSuccess { data ->
            data?.let {
                viewBinding.viewExtraService.setPackageData(it)
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // All six stop with the view.
            packageListData().observe(viewLifecycleOwner, ::onPackageListLoaded)
            packageInfoData().observe(viewLifecycleOwner, ::onPackageInfoLoaded)
            busTradeNoData().observe(viewLifecycleOwner, ::onBusTradeNoLoaded)
            deviceData().observe(viewLifecycleOwner, ::onDeviceLoaded)
            orderData().observe(viewLifecycleOwner, ::onOrderCreated)
            payTokenData().observe(viewLifecycleOwner, ::onPayTokenLoaded)
        }
        // Unlike the six LiveData observers, this one is registered with the fragment as owner
        // rather than viewLifecycleOwner.
        EventBus.observe<Int>(this, "order_pay_state") { payState ->
            onPayStateChanged(payState)
        }
    }

}
