/*
 * Routes a backend payment response to either the Alipay SDK or the WeChat open SDK, and reports
 * the outcome through one stored PaymentCallback. pay stores the callback first and then
 * dispatches on payType. Alipay runs payV2 on a background thread and sends the result map back to
 * a main-looper handler. WeChat results arrive later through handleWxIntent, which passes this
 * object to the SDK as its event handler so that onResp runs. The single instance shares one
 * callback and one activity reference, so each result goes to whichever callback is stored when it
 * arrives.
 */
package com.valrevan.gps.util

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.PayResponse
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.lang.ref.WeakReference

/**
 * 支付管理类
 * 统一处理微信支付和支付宝支付
 */
class PaymentManager private constructor(activity: Activity) : IWXAPIEventHandler {

    /**
     * registerWxApp passes this application context, not the activity, to createWXAPI, so the
     * singleton keeps no strong reference to an activity through it.
     */
    private val appContext = activity.applicationContext

    /**
     * It is weak so the long-lived singleton does not pin a finished activity, and volatile
     * because getInstance can replace it while startAlipayTask reads it. If the reference has been
     * cleared, startAlipayTask reports an error instead of starting Alipay.
     */
    @Volatile
    private var activityRef = WeakReference(activity)

    /**
     * This stays null if createWXAPI threw in registerWxApp. In that case payWithWeChat retries
     * registration, and handleWxIntent does nothing.
     */
    private var api: IWXAPI? = null

    /**
     * The same value is used both to create the API and to register it.
     */
    private val appId = "YOUR_WECHAT_APP_ID"


    companion object {
        @Volatile
        private var instance: PaymentManager? = null

        /**
         * Double-checked locking keeps one instance. Later calls with another activity get that
         * same instance, now pointing at the caller's activity, until clearInstance runs.
         */
        fun getInstance(activity: Activity): PaymentManager {
            // The trailing also runs on every call, including the first, so activityRef is
            // rewritten even right after construction.
            return (instance ?: synchronized(this) {
                instance ?: PaymentManager(activity).also { instance = it }
            }).also { it.activityRef = WeakReference(activity) }
        }

        /**
         * Only the static reference is dropped; the old instance keeps its callback and API. The
         * next getInstance call constructs and registers a new instance.
         */
        fun clearInstance() {
            instance = null
        }
    }

    /**
     * Each result handler calls at most one of these. Alipay status 6001 and WeChat
     * ERR_USER_CANCEL go to onCancel, success codes go to onSuccess, and everything else goes to
     * onError with a message.
     */
    interface PaymentCallback {
        fun onSuccess(message: String)
        fun onError(error: String)
        fun onCancel()
    }

    /**
     * pay sets this and nothing clears it, so a late result from an earlier payment goes to the
     * newest caller's callback.
     */
    private var callback: PaymentCallback? = null

    /**
     * 支付宝支付结果处理 Handler
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            // The value 1 matches the what set in startAlipayTask. Returning true marks the
            // message as handled, while other what values return false.
            1 -> {
                // The safe cast drops an obj that is not a map, and no callback fires for it.
                val result = msg.obj as? Map<String, String>
                result?.let { handleAlipayResult(it) }
                true
            }
            else -> false
        }
    }

    /**
     * registerWxApp reads appContext and appId, which are initialised above this block, so this
     * declaration order must be kept.
     */
    init {
        registerWxApp()
        initAlipay()
    }

    /**
     * 处理支付宝支付结果
     * @param result 支付宝发送的支付结果
     */
    private fun handleAlipayResult(result: Map<String, String>) {
        // A missing status becomes an empty string and falls into the else branch. For example, a
        // map holding only memo "x" ends in onError("x").
        val resultStatus = result["resultStatus"] ?: ""
        val memo = result["memo"] ?: "支付失败"

        when (resultStatus) {
            "9000" -> {
                // 支付成功
                callback?.onSuccess("支付成功")
            }
            "8000" -> {
                // 支付处理中，请稍后查询订单状态
                callback?.onError("支付处理中，请稍后查询订单状态") // 支付处理中
            }
            "4000" -> {
                // 订单支付失败
                callback?.onError("订单支付失败") // 订单支付失败
            }
            "5000" -> {
                // 重复请求
                callback?.onError("重复请求") // 重复请求
            }
            "6001" -> {
                // 用户取消支付
                callback?.onCancel()
            }
            "6002" -> {
                // 网络连接出错
                callback?.onError("网络连接出错") // 网络连接出错
            }
            "6004" -> {
                // 支付结果未知，请查询订单状态
                callback?.onError("支付结果未知，请查询订单状态") // 支付结果未知
            }
            else -> {
                // 其他异常
                LogUtils.e("PaymentManager", "支付宝支付失败: resultStatus=$resultStatus, memo=$memo")
                callback?.onError(memo)
            }
        }
    }

    /**
     * 处理微信回调
     */
    fun handleWxIntent(intent: Intent?) {
        // A null intent is ignored. Otherwise the SDK parses the intent and calls back into onResp
        // or onReq on this object.
        intent?.let {
            api?.handleIntent(intent, this)
        }
    }

    /**
     * 处理微信支付结果
     */
    fun handleWxResp(resp: BaseResp) {
        // This uses the same mapping as onResp, for callers that already hold a BaseResp. For
        // example, ERR_AUTH_DENIED gives onError("支付被拒绝").
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                callback?.onSuccess("支付成功")
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                callback?.onCancel()
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                callback?.onError("支付被拒绝")
            }

            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                callback?.onError("不支持的操作")
            }

            else -> {
                callback?.onError("支付失败: ${resp.errStr ?: "未知错误"}")
            }
        }
    }

    /**
     * The body is empty and init calls it; PayTask is built per payment in startAlipayTask
     * instead.
     */
    fun initAlipay() {}

    /**
     * 初始化微信支付
     */
    private fun registerWxApp() {
        // Failures are only logged. If createWXAPI itself threw, api stays null and the WeChat
        // checks later report WeChat as unavailable.
        try {
            api = WXAPIFactory.createWXAPI(appContext, appId, false)
            api?.registerApp(appId)
        } catch (e: Exception) {
            LogUtils.e("PaymentManager", "初始化微信支付失败", e)
        }
    }


    /**
     * 统一支付入口
     * @param payResponse 后台返回的支付信息
     * @param callback   支付结果回调
     */
    fun pay(payResponse: PayResponse, callback: PaymentCallback) {
        // The callback is stored before dispatch so that both the early returns and the async
        // results below can reach it. It replaces any callback from an earlier call.
        this.callback = callback

        // A payType of 0 selects Alipay and 1 selects WeChat. Any other value, for example 2, is
        // rejected at once through onError.
        when (payResponse.payType) {
            0 -> {
                // 支付宝支付
                payWithAlipay(payResponse)
            }

            1 -> {
                // 微信支付
                payWithWeChat(payResponse)
            }

            else -> {
                callback.onError("不支持的支付类型: ${payResponse.payType}")
            }
        }
    }

    /**
     * 支付宝支付
     * @param payResponse 后台返回的支付信息
     */
    private fun payWithAlipay(payResponse: PayResponse) {
        // This try guards only the synchronous part. Exceptions thrown on the background thread
        // are caught inside startAlipayTask.
        try {
            val orderInfo = payResponse.orderStr
            // An empty order string never reaches the SDK.
            if (orderInfo.isEmpty()) {
                callback?.onError("支付宝支付参数为空")
                return
            }
            // 启动线程调用支付宝 SDK
            startAlipayTask(orderInfo)
        } catch (e: Exception) {
            LogUtils.e("PaymentManager", "支付宝支付失败", e)
            callback?.onError("支付宝支付失败: ${e.message}")
        }
    }

    /**
     * 微信支付
     * @param payResponse 后台返回的支付信息
     */
    private fun payWithWeChat(payResponse: PayResponse) {
        // 确保 API 已初始化
        if (api == null) {
            // This retries the registration that init may have failed to complete.
            registerWxApp()
        }

        // 检查微信是否可用
        if (api?.isWXAppInstalled != true) {
            // The failure is reported through both the callback and a toast, and the method stops
            // before any request is built.
            callback?.onError(StringUtils.getString(R.string.ga))
            ToastUtils.showShort(R.string.ga)
            return
        }

        // 检查微信版本支持
        // 符合支持条件的最低版本是API=570425345
        if ((api?.wxAppSupportAPI ?: 0) < 0x22000001) {
            callback?.onError("微信版本过低，不支持支付")
            ToastUtils.showShort("微信版本过低，不支持支付")
            return
        }

        try {
            // 判断是否使用小程序支付
            if (payResponse.miniprogramPath?.isNotEmpty() == true || payResponse.miniprogramPath?.isNotEmpty() == true) {
                // 使用小程序支付
                val req = WXLaunchMiniProgram.Req().apply {
                    userName = payResponse.miniprogramUsername // 小程序的原始ID
                    path = payResponse.miniprogramPath // 小程序支付页面路径
                    miniprogramType = 0 // 0-正式版，1-开发版，2-体验版
                }

                // 发送请求
                val sent = api?.sendReq(req) ?: false
                // A null api counts as not sent.
                if (!sent) {
                    callback?.onError("微信签约失败")
                }
            } else {
                // 使用普通支付
                val payReq = PayReq().apply {
                    // Every signing field comes straight from the backend response; the client
                    // only adds the fixed packageValue.
                    appId = payResponse.appId
                    partnerId = payResponse.partnerId
                    prepayId = payResponse.prepayId
                    packageValue = "Sign=WXPay"  // 微信支付固定写法
                    nonceStr = payResponse.nonceStr
                    timeStamp = payResponse.timeStamp
                    sign = payResponse.sign
                }

                // 发送请求
                val sent = api?.sendReq(payReq) ?: false
                // The final WeChat result is not known here; it arrives later through
                // handleWxIntent and onResp.
                if (!sent) {
                    callback?.onError("调起微信支付失败")
                }
            }
        } catch (e: Exception) {
            LogUtils.e("PaymentManager", "微信支付失败", e)
            callback?.onError("微信支付失败: ${e.message}")
        }
    }

    /**
     * 启动支付宝支付任务
     * @param orderInfo 支付宝订单信息字符串（来自后端）
     */
    private fun startAlipayTask(orderInfo: String) {
        // The activity is read once on the calling thread and captured by the runnable, so a later
        // getInstance call does not change which activity this payment uses.
        val currentActivity = activityRef.get()
        if (currentActivity == null) {
            callback?.onError("支付宝支付失败")
            return
        }
        // payV2 runs on a new plain thread. Both the success path and the failure path go back
        // through handler, so the callback runs on the main looper.
        val payRunnable = Runnable {
            try {
                val alipay = PayTask(currentActivity)
                val result = alipay.payV2(orderInfo, true)
                val msg = Message().apply {
                    what = 1 // 支付结果回调标识
                    obj = result
                }
                handler.sendMessage(msg)
            } catch (e: Exception) {
                LogUtils.e("PaymentManager", "支付宝支付异常", e)
                // post is used here because this path carries an error message rather than a
                // result map.
                handler.post { callback?.onError("支付宝支付异常: ${e.message}") }
            }
        }
        Thread(payRunnable).start()
    }

    /**
     * 微信支付回调处理
     */
    override fun onResp(resp: BaseResp?) {
        // resp may be null. A null errCode matches no branch and lands in else, which reports
        // "支付失败: 未知错误".
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                callback?.onSuccess("支付成功")
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                callback?.onCancel()
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                callback?.onError("支付被拒绝")
            }

            BaseResp.ErrCode.ERR_UNSUPPORT -> {
                callback?.onError("不支持的操作")
            }

            else -> {
                callback?.onError("支付失败: ${resp?.errStr ?: "未知错误"}")
            }
        }
    }

    /**
     * Requests that WeChat sends to the app are ignored; only responses reach the callback.
     */
    override fun onReq(req: BaseReq?) {}
}
