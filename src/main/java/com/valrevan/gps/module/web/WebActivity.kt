/*
 * A WebView screen that loads a URL with a language parameter added, takes JSON messages from page
 * script through a bridge object named nativeBridge, and answers through the page function
 * onNativeCallback. Message type "14" starts an order check: the view model result, seen in
 * observePayResult, either presents a Stripe PaymentSheet, opens another WebActivity on a returned
 * URL, or starts PaypalActivity with request code 1001. Both payment paths end in
 * handlePaymentMessage, which reports 1 or 0 to the page through sendPayStatus. h5Message holds
 * the last bridge message, and its callbackId labels later asynchronous replies;
 * notificationResumePending carries a trip to the notification settings over to onResume. onCreate
 * must read the extras before initView, because initView reads fullScreen and loads url, and it
 * also builds the PaymentSheet during onCreate.
 */
package com.valrevan.gps.module.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.core.net.toUri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.valrevan.gps.R
import com.valrevan.gps.base.BaseActivity
import com.valrevan.gps.base.BaseApiViewModel
import com.valrevan.gps.databinding.ActivityWebBinding
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.module.main.MembershipBenefitsActivity
import com.valrevan.gps.module.main.MyCouponsActivity
import com.valrevan.gps.module.pay.OrderActivity
import com.valrevan.gps.module.pay.PaypalActivity
import com.valrevan.gps.util.DeviceFunctionDispatcher
import com.valrevan.gps.util.LocaleUtils
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult

/**
 * Hosts one WebView and links its page script to native payment, navigation and notification
 * features.
 */
class WebActivity : BaseActivity<ActivityWebBinding>(ActivityWebBinding::inflate) {

    /**
     * When true, the back arrow and title are hidden and the content starts at the top edge.
     */
    private var fullScreen: Boolean = false
    var url: String? = null
    private var actionTitle: String? = null
    /**
     * When true, backing out of the first page sends a cancelPay event to the page instead of
     * closing.
     */
    private var isPay: Boolean = false
    /**
     * Stays null if building the handler throws in setupWebSettings, so every use goes through a
     * safe call.
     */
    private var webChromeClient: WebChromeHandler? = null

    /**
     * Set on every dispatch, even when parsing failed, so a null here makes later replies carry an
     * empty callbackId.
     */
    private var h5Message: H5Bean? = null
    private var paymentSheet: PaymentSheet? = null
    /**
     * Set only by a type "14" message with payType 3 or 5, and read by the PayPal launch and the
     * success screen.
     */
    private var outTradeNo: String? = null
    /**
     * Set by the settings jump callback and consumed once in onResume.
     */
    private var notificationResumePending = false

    companion object {
        /**
         * Puts the URL under "action_url"; readIntentExtras looks for a "url" extra first and
         * falls back to this key.
         */
        fun launch(
            context: Context,
            url: String,
            title: String = "",
            fullScreen: Boolean = false,
            isPay: Boolean = false
        ) {
            val intent =
                Intent(context, WebActivity::class.java).apply {
                    putExtra("action_url", url)
                    putExtra("action_title", title)
                    putExtra("parameter_key1", fullScreen)
                    putExtra("parameter_key2", isPay)
                }
            context.startActivity(intent)
        }
    }

    /**
     * Must run before initView, since the layout mode and the first page load depend on these
     * fields.
     */
    private fun readIntentExtras() {
        actionTitle = intent.getStringExtra("action_title")
        fullScreen = intent.getBooleanExtra("parameter_key1", false)
        isPay = intent.getBooleanExtra("parameter_key2", false)
        // A null or empty "url" extra falls back to "action_url", so either launch style works.
        url = intent.getStringExtra("url")
        if (url.isNullOrEmpty()) {
            url = intent.getStringExtra("action_url")
        }
        actionTitle?.let { title ->
            viewBinding.tvTitle.text = title
        }
    }

    /**
     * One instance serves both the payment check and the token request, so both LiveData streams
     * come from it.
     */
    private val viewModel: BaseApiViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        initView()
        observePayResult()
    }

    /**
     * Runs the WebView teardown inside try so that super.onDestroy still runs if teardown throws.
     */
    override fun onDestroy() {
        try {
            viewBinding.viewWeb.removeAllViews()
            viewBinding.viewWeb.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 将结果转发给 ChromeClient 处理
        webChromeClient?.handleActivityResult(requestCode, resultCode, data)
        // 处理PayPal支付回调
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                handlePaymentMessage(StringUtils.getString(R.string.qb))
            } else {
                handlePaymentMessage(StringUtils.getString(R.string.pb))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.viewWeb.onResume()
        // The flag is cleared before the report, so one trip to the settings gives one reply even
        // over later resumes.
        if (notificationResumePending) {
            notificationResumePending = false
            sendNotificationStatus()
        }
    }

    override fun onPause() {
        viewBinding.viewWeb.onPause()
        super.onPause()
    }

    /**
     * Handles replies to checkOrder; a null success value is ignored and the progress indicator is
     * hidden in every case.
     */
    private fun observePayResult() {
        viewModel.payResultLiveData.observe(this) { result ->
            hideProgress()
            result.onSuccess { response ->
                if (response == null) return@onSuccess
                try {
                    when (response.payType) {
                        // payType 3 uses Stripe, where qrUrl is passed as the payment intent
                        // client secret; the sheet result arrives in onPaymentSheetResult.
                        3 -> {
                            // 1. 配置 PaymentSheet
                            val configuration = PaymentSheet.Configuration(
                                // 配置商家名称（用户界面显示）
                                merchantDisplayName = getString(R.string.z0),
                                // 设置客户标识（用于保存支付方式）
                                customer = buildCustomerConfig(
                                    customerId = response.customerId,
                                    customerEphemeralKeySecret = response.ephemeralKey
                                ),
                            )
                            // 2. 呈现支付界面
                            paymentSheet?.presentWithPaymentIntent(
                                response.qrUrl,
                                configuration
                            )
                        }
                        else -> {
                            // A non-empty URL opens a second WebActivity with a fixed title; that
                            // title later makes its back button post order_pay_state 0.
                            if (!TextUtils.isEmpty(response.url)) {
                                val bundle = Bundle()
                                bundle.putString("action_title", "自动订阅")
                                bundle.putString("action_url", response.url)
                                ActivityUtils.startActivity(bundle, WebActivity::class.java)
                            } else {
                                // Passes both the server trade number and the one saved from the
                                // type "14" message; the result comes back to onActivityResult as
                                // 1001.
                                val bundle = Bundle().apply {
                                    putString("parameter_key0", response.outTradeNo)
                                    putString("parameter_key1", outTradeNo)
                                }
                                val intent = Intent(this, PaypalActivity::class.java)
                                intent.putExtras(bundle)
                                startActivityForResult(intent, 1001)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.onFailure {
                // A failure with a null message sends nothing to the page and shows no toast.
                it.message?.let { message ->
                    sendPayStatus(0)
                    ToastUtils.showLong(message)
                }
            }
        }
    }

    private fun initPaymentSheet() {
        // The launcher is registered here because initView runs inside onCreate, before the
        // activity is started.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
    }

    private fun initView() {
        if (fullScreen) {
            viewBinding.ivBack.visibility = View.GONE
            viewBinding.tvTitle.visibility = View.GONE
            // Full screen puts the guideline at 0; otherwise it sits 86 dp down to leave room for
            // the header.
            viewBinding.guidelineTop.setGuidelineBegin(0)
        } else {
            viewBinding.ivBack.visibility = View.VISIBLE
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.guidelineTop.setGuidelineBegin(QMUIDisplayHelper.dpToPx(86))
        }
        // Settings go first because they create the chrome handler that setupWebView attaches.
        setupWebSettings()
        setupWebView()
        initPaymentSheet()
    }

    /**
     * Turns each sheet outcome into one of the strings that handlePaymentMessage compares against.
     */
    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Completed -> {
                handlePaymentMessage(StringUtils.getString(R.string.qb))
            }

            is PaymentSheetResult.Canceled -> {
                handlePaymentMessage(StringUtils.getString(R.string.pb))
            }

            is PaymentSheetResult.Failed -> {
                // Uses the error text when there is one and falls back to R.string.rb; either way
                // the result is the non-success branch.
                handlePaymentMessage(paymentSheetResult.error.localizedMessage ?: StringUtils.getString(R.string.rb))
            }
        }
    }

    private fun handlePaymentMessage(msg: String) {
        // Branches on the localized text itself, so only the exact R.string.qb text counts as
        // success.
        when (msg) {
            StringUtils.getString(R.string.qb) -> {
                // The status is sent before finish, while the WebView is still alive; onDestroy
                // destroys it later.
                sendPayStatus(1)

                finish()
                // A null trade number is passed as an empty string.
                DeviceFunctionDispatcher.openPaySuccess(outTradeNo?:"")

            }

            StringUtils.getString(R.string.pb) -> {
                sendPayStatus(0)
            }

            else -> {
                sendPayStatus(0)
            }
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupWebView() {
        // Downloads are handed to an outside app with ACTION_VIEW instead of being saved by the
        // WebView.
        WebUtils.attach(this)
        // === 下载监听 ===
        viewBinding.viewWeb.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val uri = url.toUri()
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        // === 关联 WebChromeClient ===
        viewBinding.viewWeb.webChromeClient = webChromeClient
        // === WebViewClient ===
        viewBinding.viewWeb.webViewClient =
            object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView,
                    url: String?,
                ) {
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    super.onPageStarted(view, url, favicon)
                }

                // The request-based overload calls the string overload, so both WebView call paths
                // reach handleUrlOverride.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ) = shouldOverrideUrlLoading(view, request.url.toString())

                // Always returns true; ordinary links are loaded by hand through the lambda, in
                // this same WebView.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String,
                ) = this@WebActivity.handleUrlOverride(url) { view.loadUrl(url) }
            }

        // === 返回按钮点击 ===
        viewBinding.ivBack.setOnClickListener { _ ->
            if (viewBinding.viewWeb.canGoBack()) {
                viewBinding.viewWeb.goBack()
            } else {
                if (!isPay) {
                    finish()
                } else {
                    // In pay mode the page decides what a cancel means, so the activity stays
                    // open.
                    viewBinding.viewWeb.evaluateJavascript("javascript:onNativeEvent('{\"eventName\":\"cancelPay\"}')", null)
                }
            }
            // This runs after either branch, including after goBack.
            if (actionTitle == "自动订阅") {
                EventBus.post("order_pay_state", 0)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface")
    private fun setupWebSettings() {
        try {
            // Built inside try so that a failure leaves webChromeClient null instead of stopping
            // setup.
            val chromeHandler = WebChromeHandler(this, FileChooser(this))
            webChromeClient = chromeHandler
            chromeHandler.bindTitle(viewBinding.tvTitle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewBinding.viewWeb.run {
            requestFocusFromTouch()
            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isScrollbarFadingEnabled = false
            settings.run {
                javaScriptEnabled = true // 是否支持Javascript
                useWideViewPort = true // 设置此属性，可任意比例缩放。
                loadWithOverviewMode = true // 缩放至屏幕的大小
                setSupportZoom(true) // 是否支持缩放
                builtInZoomControls = true // 是否显示缩放按钮，默认false
                supportMultipleWindows() //多窗口
                allowFileAccess = true // 是否允许访问文件
                setNeedInitialFocus(true) //当webview调用requestFocus时为webview设置节点
                defaultTextEncodingName = "UTF-8"
                displayZoomControls = false // 是否隐藏原生的缩放控件
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 允许Https和Http混合加载
                loadsImagesAutomatically = true // 支持自动加载图片
                domStorageEnabled = true //本地数据库
            }
            // JS 接口注册
            addJavascriptInterface(
                JsBridge { h5 -> dispatchH5Message(h5) },
                "nativeBridge"   // H5 通过 window.nativeBridge.postMessage 调用
            )
            // A null url leaves the WebView empty.
            this@WebActivity.url?.let {
                loadUrl(appendLangParam(it))
            }
        }
    }

    /**
     * Leaves a URL alone if it already has a lang parameter, matched with any case after ? or &.
     * Otherwise it adds one: with a language code of en, /page becomes /page?lang=en and /page?x=1
     * becomes /page?x=1&lang=en.
     */
    internal fun appendLangParam(rawUrl: String): String {
        if (rawUrl.contains("([?&])lang=".toRegex(RegexOption.IGNORE_CASE))) {
            return rawUrl
        }
        val separatorUrl = if (rawUrl.contains("?")) "&" else "?"
        return rawUrl + separatorUrl + "lang=" + LocaleUtils.getLanguageCode()
    }

    // 统一处理 URL 拦截逻辑，defaultLoader 用于在 WebView 内加载普通链接
    internal fun handleUrlOverride(
        url: String,
        defaultLoader: () -> Unit,
    ): Boolean {
        // 处理 webview 上 paypal 订阅结果的回调
        if (url.contains("/payCenter/paypal/subscribe/success") || url.contains("/payCenter/paypal/subscribe/cancel")) {
            // A success path gives 2 and a cancel path gives 1; returning true keeps the WebView
            // from loading the callback URL.
            val payState = when {
                url.contains("/payCenter/paypal/subscribe/success") -> 2
                else -> 1
            }
            EventBus.post("order_pay_state",payState)
            finish() // 关闭当前WebActivity
            return true
        }
        // A URL that fails to parse gives null and is loaded by the default loader below.
        val uri: Uri? = kotlin.runCatching { url.toUri() }.getOrNull()
            if (uri != null && uri.scheme?.isNotEmpty() == true && !uri.scheme!!.equals("http", ignoreCase = true) && !uri.scheme!!.equals("https", ignoreCase = true)
        ) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                finish()     // 跳转后关闭当前页面
            } catch (e: ActivityNotFoundException) {
                // With no handler the page stays open, and the URL is still treated as handled, so
                // the WebView never loads it.
                LogUtils.e("No activity can handle scheme url: $url")
            }
            return true
        }
        // http, https and URLs without a scheme load in place; the result is true on every path.
        defaultLoader()
        return true
    }

    /**
     * Called on the bridge thread with the parsed message, or with null when parsing failed.
     */
    private fun dispatchH5Message(msg: H5Bean?) {
        h5Message = msg
        val type = msg?.type
        // Null messages and empty types stop here but have already replaced h5Message.
        if (msg == null || TextUtils.isEmpty(type)) return
        when (type) {
            "9" -> {
                finish()
                return
            }

            "11" -> {
                // Replies on the same message object, so the page receives its own callbackId and
                // type back.
                msg.data = H5Bean.Data(status = getNotificationStatus())
                LogUtils.e("发送通知设置结果给H5: 是否打开通知status=${msg.data?.status}, json=${GsonUtils.toJson(msg)}")
                runOnUiThread {
                    viewBinding.viewWeb.evaluateJavascript("javascript:onNativeCallback(${GsonUtils.toJson(msg)})",null)
                }
                return
            }

            "12" -> {
                // The reply is deferred: onResume sends it through sendNotificationStatus with
                // type "12" and this message's callbackId.
                jumpToNotificationSettings { pending -> notificationResumePending = pending }
                return
            }

            "13" -> {
                msg.data = H5Bean.Data(
                    height = kotlin.run {
                        // The status bar height is sent in dp, so the page can use it directly as
                        // a CSS offset.
                        SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat())
                    }
                )
                LogUtils.e("json:${GsonUtils.toJson(msg)}")
                runOnUiThread {
                    viewBinding.viewWeb.evaluateJavascript(
                        "javascript:onNativeCallback(${GsonUtils.toJson(msg)})",
                        null
                    )
                }
                return
            }

            "14" -> {
                val data = msg.data
                if (data != null) {
                    // 获取基础参数
                    val payType = data.payType
                    // Only payType 3 or 5 starts a check, and the result comes through
                    // observePayResult. A null trade number is sent as "" and a null payType as 0.
                    if (payType == 3||payType== 5) {
                        outTradeNo = data.busTradeNo
                        viewModel.checkOrder(data.busTradeNo ?: "", data.payType ?: 0)
                    }
                }
                return
            }

            "16" -> {
                val data = msg.data
                if (data != null) {
                    // 1 opens the order list and 0 the order detail, and both close this screen; 3
                    // and 4 open their screens and keep this one open.
                    when (data.nativePage) {
                        1 -> {
                            startActivity(Intent(this, OrderActivity::class.java))
                            finish()
                        }

                        0 -> {
                            var tradeNo = ""
                            // The trade number comes from value when it is a string, from its
                            // busTradeNo key when it is a map, and otherwise from data.busTradeNo,
                            // with "" as the fallback.
                            when (val value = data.value) {
                                is String -> tradeNo = value
                                is Map<*, *> -> {
                                    tradeNo = value["busTradeNo"]?.toString() ?: ""
                                }

                                else -> {
                                    tradeNo = data.busTradeNo ?: ""
                                }
                            }
                            DeviceFunctionDispatcher.openOrderDetail(tradeNo)
                            finish()
                        }
                        3->{
                            startActivity(Intent(this, MembershipBenefitsActivity::class.java))
                        }
                        4->{
                            startActivity(Intent(this, MyCouponsActivity::class.java))
                        }
                        else -> {}
                    }
                }
                return
            }

            "17" -> {
                runOnUiThread {
                    val pageHost = viewBinding.viewWeb.url?.toUri()?.host
                    // The token goes only to a page whose host equals the launch URL host,
                    // ignoring case; a null host on either side blocks it.
                    if (pageHost == null || !pageHost.equals(url?.toUri()?.host, ignoreCase = true)) return@runOnUiThread
                    viewModel.requestToken()
                    viewModel.tokenLiveData.observe(this) { s ->
                        s.onSuccess {
                            if (it == null) return@onSuccess
                            // userToken is serialized, so the token field carries JSON text rather
                            // than a raw value.
                            val tk = GsonUtils.toJson(it.userToken)
                            msg.data = H5Bean.Data(token = tk)
                            LogUtils.e("json: token callback sent, callbackId=${msg.callbackId}")
                            runOnUiThread {
                                viewBinding.viewWeb.evaluateJavascript(
                                    "javascript:onNativeCallback(${GsonUtils.toJson(msg)})",
                                    null
                                )
                            }
                        }
                    }
                }
                return
            }

        }
        // Reached only by types without a branch, since every handled branch returns.
        LogUtils.d("Received H5 event with unhandled type: $type")

    }


    /**
     * Returns null unless both values are non-empty, so the sheet then opens without a saved
     * customer.
     */
    fun buildCustomerConfig(
        customerId: String?,
        customerEphemeralKeySecret: String?,
    ): PaymentSheet.CustomerConfiguration? {
        if (customerId.isNullOrEmpty() || customerEphemeralKeySecret.isNullOrEmpty()) return null
        return PaymentSheet.CustomerConfiguration(customerId, customerEphemeralKeySecret)
    }

    /**
     * The page receives 1 for enabled and 0 for disabled.
     */
    private fun getNotificationStatus(): Int = if (isNotificationPermissionEnabled()) 1 else 0

    /**
     * 发送支付结果给H5
     */
    private fun sendPayStatus(status: Int) {
        // Always uses type "14" and takes its callbackId from the last bridge message, which is
        // normally the one that started the payment.
        val msg = H5Bean(
            type = "14",
            callbackId = h5Message?.callbackId ?: ""
        )
        msg.data = H5Bean.Data(
            status = status,
        )
        viewBinding.viewWeb.evaluateJavascript("javascript:onNativeCallback(${GsonUtils.toJson(msg)})", null)

    }

    /**
     * 发送通知启用状态给H5
     */
    private fun sendNotificationStatus() {
        // Uses type "12" to match the request that opened the settings, even though the reply is
        // built here, after the fact.
        val msg = H5Bean(
            type = "12",
            callbackId = h5Message?.callbackId ?: ""
        )
        msg.data = H5Bean.Data(status = getNotificationStatus())
        LogUtils.e("发送通知设置结果给H5: status=${msg.data?.status}, json=${GsonUtils.toJson(msg)}")
        viewBinding.viewWeb.evaluateJavascript("javascript:onNativeCallback(${GsonUtils.toJson(msg)})", null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.d("onRequestPermissionsResult...")
        // 转发给 ChromeClient
        webChromeClient?.handlePermissionResult()
    }

    /**
     * Steps back through page history first; on the first page it closes, or in pay mode it hands
     * the cancel to the page.
     */
    override fun onBackPressed() {
        if (viewBinding.viewWeb.canGoBack()) {
            viewBinding.viewWeb.goBack()
        } else {
            if (!isPay) {
                finish()
            } else {
                viewBinding.viewWeb.evaluateJavascript("javascript:onNativeEvent('{\"eventName\":\"cancelPay\"}')", null)
            }
        }
    }

    /**
     * Exposed to page script; each call carries one JSON string.
     */
    class JsBridge(private val callback: (H5Bean?) -> Unit) {
        @JavascriptInterface
        fun postMessage(json: String) {
            LogUtils.d("Received message from H5: $json")
            try {
                // A parse failure still reaches the callback, with null, so dispatch clears
                // h5Message.
                val msg = GsonUtils.fromJson(json, H5Bean::class.java)
                callback(msg)
            } catch (e: Exception) {
                LogUtils.e("Failed to parse H5 message: ${e.message}")
                callback(null)
            }
        }
    }
}
