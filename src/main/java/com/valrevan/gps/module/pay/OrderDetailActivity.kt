/*
 * Shows one payment order and drives paying, cancelling and refreshing it. Each order result from
 * the view model's order live data is drawn by initOrderDetails and sets the fields that pay(),
 * onResume and the poll loop read later. Payment goes either to a web pay page built from the
 * pay-URL result or through PaymentManager with the pay-response result, and success leads to a
 * reload of the order. A deep link carrying busTradeNo starts a main-thread handler loop that
 * reloads the order each second until a result ends it or five seconds pass.
 */
package com.valrevan.gps.module.pay

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.bean.Order
import com.valrevan.gps.constant.IconManger
import com.valrevan.gps.constant.TextManger
import com.valrevan.gps.databinding.ActivityOrderDetailBinding
import com.valrevan.gps.module.main.DialogTips
import com.valrevan.gps.module.main.MemberManagementActivity
import com.valrevan.gps.module.mine.TrackerPlanDetailActivity
import com.valrevan.gps.module.web.WebActivity
import com.valrevan.gps.network.ConstantUrl
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.AnalyticsTracker
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.util.LocaleUtils
import com.valrevan.gps.util.PaymentManager
import com.valrevan.gps.util.ThrottleGate
import com.valrevan.gps.util.joinWithSeparator
import com.valrevan.gps.util.getStatusText
import com.valrevan.gps.util.orDashIfEmpty
import com.valrevan.gps.util.toVisibility

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 订单详情页
 */
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>(ActivityOrderDetailBinding::inflate) {

    /**
     * Order number from the latest result; cancel, pay and the web pay parameters all read it.
     */
    private var outTradeNo: String? = null
    /**
     * "0" and "1" send pay() straight to payOrder and skip the spinner in onResume; any other
     * value, null included, goes through the web pay page.
     */
    private var payType: String? = null
    private var carId: String? = null
    private var order: Order? = null
    private val viewModel by viewModels<BaseApiViewModel>()
    /**
     * Assigned in onCreate; the observers that use it only deliver once the activity has started,
     * after that assignment.
     */
    private lateinit var paymentManager: PaymentManager

    // 轮询相关
    private var isUnpaid = true
    /**
     * True means the poll loop should stop; it starts true, is set from each order status and is
     * forced true before opening the web pay page.
     */
    private var polling = true
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Poll timing in milliseconds: runs at about 0, 1, 2, 3 and 4 seconds each load the order, and
     * the run at about 5 seconds hits the timeout, so one startPolling makes about five loads.
     */
    private val pollInterval = 1000L
    private val pollTimeout = 5000L
    private var startTime = 0L
    /**
     * Set when the loop times out; while set, the order observer drops results. startPolling,
     * loadOrderFromIntent and a successful cancel clear it.
     */
    private var pollTimedOut = false
    /**
     * Set in onStop so the first result after coming back hides the spinner that onResume showed
     * for an unpaid order.
     */
    private var stopped = false

    private fun initObserve() {
        with(viewModel) {
            // 订单详情
            orderResultLiveData().observe(this@OrderDetailActivity) { result ->
                // 从后台返回时隐藏加载框
                if (stopped && isUnpaid) {
                    hideProgress()
                    stopped = false
                }
                // Once a poll has timed out, later order results are dropped until a new load
                // or startPolling resets the flag.
                if (pollTimedOut) return@observe
                // This reads polling as left by the previous result or by the field's default,
                // before this result updates it, and removes any pending poll run.
                if (polling) {
                    hideProgress()
                    handler.removeCallbacksAndMessages(null)
                }
                result.getOrNull()?.let {
                    order = it
                    carId = it.carId
                    val orderStatus = it.orderStatus
                    // Statuses 2 and 5 count as unpaid; status 2 alone also shows the pay button
                    // and countdown.
                    isUnpaid = orderStatus == 2 || orderStatus == 5
                    // Statuses 1, 3, 5 and 6 end the poll loop on its next run; status 2 keeps it
                    // running until the timeout.
                    polling = orderStatus == 1 || orderStatus == 3 || orderStatus == 6 || orderStatus == 5
                    outTradeNo = it.outTradeNo
                    payType = it.payType
                    initOrderDetails(it)
                }
            }
            // A token result is turned into a pay page URL made from the token and the last loaded
            // order's fields.
            payUrlLiveData().observe(this@OrderDetailActivity) { result ->
                hideProgress()
                result.onFailure { e ->
                    e.message?.let { ToastUtils.showLong(it) }
                }.onSuccess { tokenBean ->
                    val params = mapOf(
                        "busTradeNo" to outTradeNo,
                        "payScenarioId" to order?.scene,
                        "code" to LocaleUtils.getCountryCode(),
                        "userId" to AppSession.getAccountUserId(),
                        "packLogId" to order?.packLogId,
                        "packName" to order?.packageName,
                        "amount" to order?.amount,
                        "renewType" to order?.renewType?.toString(),
                        "renewCount" to order?.renewCount?.toString(),
                        "payType" to order?.payType,
                        "userToken" to tokenBean.userToken,
                        "clientToken" to AppSession.getAccountToken(),
                        "lang" to LocaleUtils.getLanguageCode(),
                    )
                    // Setting this stops any running poll loop at its next run while the pay page
                    // is open.
                    polling = true
                    val str = AppUtils.buildUrl(ConstantUrl.payUrl, params)
                    WebActivity.launch(
                        this@OrderDetailActivity,
                        str,
                        "",
                        isPay = true
                    )
                }
            }
            // An in-app payment result is handed to PaymentManager; on success the order is
            // reloaded from the intent extras, which also clears the timeout flag.
            payResponseLiveData().observe(this@OrderDetailActivity) { result ->
                hideProgress()
                result.onFailure { e ->
                    e.message?.let { ToastUtils.showShort(it) }
                }.onSuccess { res ->
                    paymentManager.pay(res, object : PaymentManager.PaymentCallback {
                        override fun onSuccess(provider: String) {
                            AppUtils.showCustomToast(StringUtils.getString(R.string.pay_success))
                            loadOrderFromIntent()
                        }

                        override fun onError(msg: String) {
                            AppUtils.showCustomToast(StringUtils.getString(R.string.pay_failed))
                            hideProgress()
                        }

                        override fun onCancel() {
                            ToastUtils.showShort("支付已取消")
                            hideProgress()
                        }
                    })
                }
            }
            // After a successful cancel the timeout flag is cleared before reloading, so the
            // refreshed order is not dropped by the observer.
            cancelLiveData().observe(this@OrderDetailActivity) { result ->
                hideProgress()
                if (result.isSuccess) {
                    AppUtils.showCustomToast(StringUtils.getString(R.string.order_cancelled))
                    pollTimedOut = false
                    viewModel.loadOrder(outTradeNo ?: "")
                } else {
                    result.exceptionOrNull()?.message?.let { ToastUtils.showShort(it) }
                }
            }
        }
    }

    private fun initView() {
        with(viewBinding) {
            btnPay.setOnClickListener { pay() }
            btnCancelPay.setOnClickListener {
                // Throttled taps are ignored so the confirm dialog is not opened twice.
                if (ThrottleGate.isThrottled())
                    return@setOnClickListener
                DialogTips()
                    .setMessage(getString(R.string.cancel_order_tips))
                    .setConfirmText(getString(R.string.cancel_order_confirm))
                    .setConfirmListener { dialog, which ->
                        showProgress()
                        viewModel.cancelOrder(outTradeNo ?: "")
                    }
                    .show(supportFragmentManager, "MembershipDialog")
            }

            tvIdContent.setOnClickListener {
                val mTxt = tvIdContent.text
                // Text that is empty or contains "-" is not copied.
                if (mTxt.isNotEmpty() && !mTxt.contains("-")) {
                    val str = resources.getString(R.string.copied) + ":" + mTxt
                    ClipboardUtils.copyText(mTxt)
                    ToastUtils.showLong(str)
                }
            }
            btnViewPlan.setOnClickListener {
                if (ThrottleGate.isThrottled())
                    return@setOnClickListener
                // Domestic builds open member management; others open the plan detail for the
                // carId from the last order, which is null before any result.
                if (AppUtils.isDomestic()) {
                    AnalyticsTracker.trackClick("myorder_orderDetails_member_management_click")
                    ActivityUtils.startActivity(MemberManagementActivity::class.java)
                } else
                    Intent(this@OrderDetailActivity, TrackerPlanDetailActivity::class.java).apply {
                        putExtra("carId", carId)
                        startActivity(this)
                    }
            }

            // The coupon row is shown only for domestic builds.
            val isDmIntl = AppUtils.isDomestic()
            tvCoupon.visibility = if (isDmIntl) View.VISIBLE else View.GONE
            tvCouponContent.visibility = if (isDmIntl) View.VISIBLE else View.GONE
            tvMyCountdown.setShowFormatTime(true).setCountDownClickable(false).setIsShowComplete(false)
        }
    }

    /**
     * Observers are registered before handleDeepLink, whose poll run is only posted here and runs
     * later on the main looper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initObserve()
        initView()
        LocaleUtils.applyLocale()
        handleDeepLink(intent)
        paymentManager = PaymentManager.getInstance(this)
        paymentManager.handleWxIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        PaymentManager.clearInstance()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets loadOrderFromIntent read the new extras.
        setIntent(intent)
        handleDeepLink(intent)
        paymentManager.handleWxIntent(intent)
    }

    /**
     * The order is reloaded on every resume. Example: on first resume payType is still null, so
     * the spinner is shown, and the first result hides it because polling starts true.
     */
    override fun onResume() {
        super.onResume()
        if (payType == "1" || payType == "0") {
            loadOrderFromIntent()
        } else {
            showProgress()
            loadOrderFromIntent()
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    /**
     * An empty or missing order number does nothing; payType other than "0" or "1" first fetches
     * the web pay token.
     */
    fun pay() {
        AnalyticsTracker.trackClick("myorder_orderDetails_pay_click")
        val busTradeNo = outTradeNo
        if (busTradeNo.isNullOrEmpty()) return
        if (payType != "1" && payType != "0") {
            showProgress()
            viewModel.requestPayInfo()
            return
        }
        // payType is "0" or "1" here, so toInt succeeds.
        val payTypeInt = payType!!.toInt()
        viewModel.payOrder(busTradeNo, payTypeInt)
    }

    /**
     * Loads the order for busTradeNo once a second on the main handler, with a spinner, until a
     * result sets polling or the timeout passes; either exit hides the spinner.
     */
    fun startPolling(busTradeNo: String) {
        polling = false
        pollTimedOut = false
        startTime = System.currentTimeMillis()
        showProgress()
        // Clears any earlier loop so only one runnable is queued.
        handler.removeCallbacksAndMessages(null)
        val runnable = object : Runnable {
            override fun run() {
                // The timeout is checked before polling, so a late loop ends as timed out and
                // later results are dropped.
                if (System.currentTimeMillis() - startTime >= pollTimeout) {
                    pollTimedOut = true
                    hideProgress()
                    return
                }
                if (polling) {
                    hideProgress()
                    return
                }
                viewModel.loadOrder(busTradeNo)
                handler.postDelayed(this, pollInterval)
            }
        }
        handler.post(runnable)
    }

    fun handleDeepLink(intent: Intent) {
        val uri = intent.data ?: return
        if (uri.scheme != "coolpet" || uri.host != "order") return
        val busTradeNo = uri.getQueryParameter("busTradeNo")
        if (busTradeNo.isNullOrEmpty()) return
        startPolling(busTradeNo)
    }

    /**
     * Remaining seconds are prescription minus whole seconds since the order time. Example:
     * prescription 900 and an order time 300 seconds ago give 600; a result below 1 starts
     * nothing.
     */
    fun startCountdown(timeServer: String, prescription: Long) {
        // The order time must be in MM/dd/yyyy HH:mm:ss and is parsed in the device's default time
        // zone.
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            val date = sdf.parse(timeServer)
            val t = prescription - (Date().time - date.time) / 1000
            if (t < 1) return
            val viewBinding = viewBinding
            viewBinding.tvMyCountdown.startCountDown(t)
            viewBinding.tvMyCountdown.setOnCountDownTickListener { currentTime, format, countdownView ->
                viewBinding.tvMyCountdown.text = format
            }
            // When the countdown ends the order is reloaded so the page shows its new status.
            viewBinding.tvMyCountdown.setOnCountDownFinishListener {
                viewBinding.tvMyCountdown.text = ""

                // 订单超时后自动刷新页面
                loadOrderFromIntent()
            }
        } catch (e: ParseException) {
            // An unparsable time leaves the countdown unstarted.
            e.printStackTrace()
        }
    }

    private fun loadOrderFromIntent() {
        pollTimedOut = false
        // The busTradeNo extra wins when non-empty; otherwise action_bus_trade_no is used, and
        // with neither no load happens.
        val busTradeNo = intent.getStringExtra("busTradeNo")
            ?.takeIf { it.isNotEmpty() }
            ?: intent.getStringExtra("action_bus_trade_no")
            ?: return
        viewModel.loadOrder(busTradeNo)
    }

    /**
     * Fills every field from the order, sets button visibility by status and restarts or clears
     * the countdown.
     */
    fun initOrderDetails(order: Order) {
        with(viewBinding) {
            IconManger.orderStatusIcon[order.orderStatus]?.let { ids ->
                val drawable = ResourceUtils.getDrawable(ids)
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            }
            tvStatus.text = TextManger.orderStatusTextByResource(order.orderStatus).orDashIfEmpty()
            tvStatus.setTextColor(
                TextManger.orderStatusColor[order.orderStatus] ?: ColorUtils.getColor(R.color.order_status_default)
            )
            // The explanation row is shown only when the status has non-empty explanation text.
            tvExplain.visibility =
                (!TextUtils.isEmpty(TextManger.getOrderStatusExplainText(order.orderStatus))).toVisibility()
            tvExplain.text = TextManger.getOrderStatusExplainText(order.orderStatus) ?: ""
            tvIdContent.text = order.outTradeNo.orDashIfEmpty()
            tvAccountContent.text = order.payUser.orDashIfEmpty()
            tvImeiContent.text = order.equipmentNumber.orDashIfEmpty()
            tvCreateTimeContent.text = DateUtils.utcToMdyHms(order.orderCreateTime).orDashIfEmpty()
            tvAmountContent.text = order.amount.joinWithSeparator(0, AppUtils.getCurrencySymbol())
            tvNameContent.text = order.packageName.orDashIfEmpty()
            tvTradeNoContent.text = order.tradeNo.orDashIfEmpty()
            tvPayTimeContent.text = DateUtils.utcToMdyHms(order.payTime).orDashIfEmpty()
            tvPayWayContent.text = order.payType.getStatusText()
            tvOrderAmountContent.text =
                order.amount.joinWithSeparator(0, AppUtils.getCurrencySymbol())
            tvCouponContent.text = order.couponName.orDashIfEmpty()
            SpanUtils.with(btnPay)
                .append(getString(R.string.pay_now))
                .append("  ")
                .append(order.amount.joinWithSeparator(0, AppUtils.getCurrencySymbol()))
                .setFontSize(16, true)
                .setBold()
                .create()
            // Status 2 shows the pay button, shows cancel only for domestic builds and hides the
            // amount row.
            btnPay.visibility =
                (order.orderStatus == 2).toVisibility()
            btnCancelPay.visibility =
                (order.orderStatus == 2 && AppUtils.isDomestic()).toVisibility()
            tvAmountContent.visibility =
                (order.orderStatus != 2).toVisibility()
            btnViewPlan.text =
                StringUtils.getString(if (AppUtils.isDomestic()) R.string.member_management else R.string.view_plan)
            // The plan button shows when the order has a subscription id, or for a domestic build
            // with status 1.
            btnViewPlan.visibility =
                (order.subscriptionId.isNotEmpty() || (AppUtils.isDomestic() && order.orderStatus == 1))
                    .toVisibility()
            // The countdown is cancelled before restarting, so repeated results for an unpaid
            // order keep only one running; other statuses stop and blank it.
            if (order.orderStatus == 2) {
                tvMyCountdown.cancel()
                startCountdown(DateUtils.utcToMdyHms(order.orderCreateTime), order.prescription)
                return
            }
            tvMyCountdown.cancel()
            tvMyCountdown.text = ""
        }
    }
}
