/*
 * Chooses one push provider for the device and records which one it used, along with its token.
 * initPushForBrand picks an init method from device checks, and each init path registers with its
 * SDK. The token then arrives in a callback or on a background thread and is written to
 * PreferenceStore under key_push_token, with a type code under key_push_type. The message services
 * in this package write the same two keys when an SDK issues a new token, so the latest writer
 * wins. The Xiaomi path registers but writes neither key here.
 */
package com.valrevan.gps.push

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import cn.jiguang.api.JCoreInterface
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.hihonor.push.sdk.HonorPushCallback
import com.hihonor.push.sdk.HonorPushClient
import com.huawei.hms.aaid.HmsInstanceId
import com.valrevan.gps.MyApplication
import com.valrevan.gps.R
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.util.AppUtils
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient

object PushManager {
    private const val TAG = "PushManager"

    /**
     * Pulls the HCM token on a new thread named HuaweiPushThread so the SDK call does not block
     * the caller. An empty token leaves both keys untouched. Any exception is logged and
     * swallowed, so a failure keeps the previously stored type and token.
     */
    fun fetchHuaweiToken() {
        val thread = Thread {
            val appId = "YOUR_HUAWEI_APP_ID"
            val scope = "HCM"
            try {
                val token = HmsInstanceId.getInstance(Utils.getApp()).getToken(appId, scope)
                if (TextUtils.isEmpty(token)) {
                    return@Thread
                }
                LogUtils.e(TAG, "HCM: $token")
                storePushType(TYPE_HUAWEI)
                saveTokenValue(token)
            } catch (e: Exception) {
                LogUtils.e(TAG, "Huawei push init failed", e)
            }
        }
        thread.name = "HuaweiPushThread"
        thread.start()
    }

    /**
     * Completion listener for the FCM token task started in initGoogleFcm. Only a successful task
     * with a non-empty token records TYPE_FCM and the token. A failure or an empty result writes
     * nothing, and no fallback provider is started.
     */
    fun onFirebaseTokenComplete(task: Task<String>) {
        if (task.isSuccessful) {
            val token = task.result
            if (!TextUtils.isEmpty(token)) {
                storePushType(TYPE_FCM)
                saveTokenValue(token)
                LogUtils.e("token--> $token")
            }
        }
    }

    /**
     * Called from the turnOnPush callback. A result of 0 continues to the registration ID query,
     * and any other result ends the Vivo flow silently.
     */
    fun registerVivoRegId(application: Application?, result: Int) {
        if (result == 0) {
            PushClient.getInstance(application).getRegId(VivoRegIdCallback())
        }
    }

    /**
     * Creates the channel only on API 26 and above, and only when no channel with this ID exists.
     * Repeated calls therefore keep whatever name, description or importance the channel already
     * has. Name and description come from string resources.
     */
    fun createNotificationChannel(channelId: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = Utils.getApp()
                .getSystemService(NotificationManager::class.java) ?: return
            var localNotificationChannel: NotificationChannel? = null
            val notificationChannel = notificationManager.getNotificationChannel(channelId)
            if (notificationChannel == null) {
                val channelName = StringUtils.getString(R.string.push_channel_name)
                val channelDesc = StringUtils.getString(R.string.push_channel_desc)
                localNotificationChannel =
                    NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
                localNotificationChannel.description = channelDesc
                notificationManager.createNotificationChannel(localNotificationChannel)
            }
        }
    }

    /**
     * Reads the stored type code. A stored -1 is reported as 0, which is TYPE_JPUSH.
     */
    val pushType: Int
        get() {
            val type = PreferenceStore.getInt("key_push_type")
            return if (type == -1) {
                0
            } else type
        }

    /**
     * Type codes written under key_push_type. HonorPushService writes the literal 5, which has to
     * stay equal to TYPE_HONOR.
     */
    const val TYPE_JPUSH = 0
    const val TYPE_FCM = 2
    const val TYPE_HUAWEI = 3
    const val TYPE_HONOR = 5
    const val TYPE_OPPO = 6
    const val TYPE_VIVO = 7
    /**
     * Starts FCM only when Play services reports SUCCESS. Any other status falls back to
     * initJPush, which records TYPE_JPUSH at once. On the success path the type is written later,
     * and only when the token task completes.
     */
    fun initGoogleFcm() {
        val application = MyApplication.instance
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(application)
        if (result == ConnectionResult.SUCCESS) {
            // 服务可用
            LogUtils.e("token--> Google服务可用")
            FirebaseApp.initializeApp(application)
            FirebaseMessaging.getInstance().token.addOnCompleteListener(::onFirebaseTokenComplete)
        } else {
            initJPush()
        }
    }

    /**
     * 初始化荣耀推送
     */
    fun initHonorPush() {
        val app: Application = Utils.getApp()
        val honorClient = HonorPushClient.getInstance()
        // Unsupported devices get nothing: no init, no token request and no fallback to JPush, so
        // the stored type stays as it was.
        if (honorClient.checkSupportHonorPush(app)) {
            honorClient.init(app, true)
            //主动拉取推送token
            honorClient.getPushToken(HonorTokenCallback())
        }
    }

    fun initHuaweiPush() {
        fetchHuaweiToken()
    }

    fun initJPush() {
        val application = Utils.getApp()
        // JPush is gated by the user_agree flag, which defaults to AppUtils.isDomestic() when
        // nothing is stored. The builder with ID 1 and the disabled wake setting are applied
        // whatever the flag says, but init runs only when allowed.
        val allow =
            PreferenceStore.getBoolean("user_agree", AppUtils.isDomestic())
        JCollectionAuth.setAuth(application, allow)
        val builder = BasicPushNotificationBuilder(application)
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL or Notification.FLAG_SHOW_LIGHTS
        builder.notificationDefaults = Notification.DEFAULT_ALL
        JPushInterface.setPushNotificationBuilder(1, builder)
        JCoreInterface.setWakeEnable(application, false)
        if (allow) {
            JPushInterface.init(application)
        }
        // TYPE_JPUSH is recorded even when allow is false and JPush was never initialized.
        storePushType(TYPE_JPUSH)
    }

    fun initOppoPush() {
        val channelId = "push_oplus_category_content"
        // The channel is created before the support check, so it exists even on devices where
        // Heytap push is unsupported. The register result arrives in OppoRegisterCallback.
        createNotificationChannel(channelId)
        val application: Application = Utils.getApp()

        // 判断设备是否支持推送服务
        if (HeytapPushManager.isSupportPush(application)) {
            HeytapPushManager.init(application, true)
            HeytapPushManager.register(
                application, "YOUR_OPPO_APP_KEY",
                "YOUR_OPPO_APP_SECRET", OppoRegisterCallback()
            )
        }
    }

    fun initPushForBrand() {
        // The order decides the provider and the first match wins. The feature flag forces FCM,
        // then the RomUtils checks, then the brand names, and JPush comes last.
        if (AppUtils.isFeatureEnabled()) {
            initGoogleFcm()
            return
        }
        if (RomUtils.isHuawei()) {
            initHuaweiPush()
            return
        } else if (RomUtils.isXiaomi()) {
            initXiaomiPush()
            return
        } else if (RomUtils.isVivo()) {
            initVivoPush()
            return
        } else if (RomUtils.isOppo()) {
            initOppoPush()
            return
        } else if (RomUtils.isOneplus()) {
            initOppoPush()
            return
        }

        // 根据品牌判断
        val brand = Build.BRAND
        // Reached only when no RomUtils check matched. Comparisons ignore case, so a Build.BRAND
        // of "realme" or "Honor" still matches, and initHonorPush is reachable only through this
        // branch. Any other brand falls through to initJPush.
        when {
            brand.equals("REALME", true) -> {
                initOppoPush()
                return
            }

            brand.equals("HONOR", true) -> {
                initHonorPush()
                return
            }

            brand.equals("HUAWEI", true) -> {
                initHuaweiPush()
                return
            }

            brand.equals("IQOO", true) -> {
                initVivoPush()
                return
            }
        }

        // 极光推送作为默认回落方案
        initJPush()
    }

    fun initVivoPush() {
        createNotificationChannel("vivoChannalId1")
        createNotificationChannel("vivoChannalId2")
        val application: Application = Utils.getApp()
        // An exception from initialize is logged, yet turnOnPush still runs afterwards and passes
        // its result code to registerVivoRegId.
        try {
            val config = PushConfig.Builder()
                .agreePrivacyStatement(true)
                .build()
            PushClient.getInstance(application).initialize(config)
        } catch (e: Exception) {
            LogUtils.e(TAG, "Vivo push init exception", e)
        }
        PushClient.getInstance(application).turnOnPush { result ->
            registerVivoRegId(
                application,
                result
            )
        }
    }

    fun initXiaomiPush() {
        // Both channels are created before registration, each only if it is missing.
        createNotificationChannel("149026")
        createNotificationChannel("149027")
        val application: Application = Utils.getApp()
        // Registration happens only when ProcessUtils.isMainProcess() is true, but the logger is installed either way.
        if (ProcessUtils.isMainProcess()) {
            // 注册push服务
            MiPushClient.registerPush(
                application,
                "YOUR_XIAOMI_APP_ID",
                "YOUR_XIAOMI_APP_KEY"
            )
        }
        Logger.setLogger(application, XiaomiLogger())
    }

    /**
     * saveToken and saveTokenValue write the same key, as do savePushType and storePushType, so
     * either pair gives the same stored result.
     */
    fun saveToken(token: String) {
        PreferenceStore.putString("key_push_token", token)
    }

    fun savePushType(type: Int) {
        PreferenceStore.putInt("key_push_type", type)
    }

    fun saveTokenValue(token: String) {
        PreferenceStore.putString("key_push_token", token)
    }

    fun storePushType(type: Int) {
        PreferenceStore.putInt("key_push_type", type)
    }

    /**
     * Routes Xiaomi SDK log output to Logcat at error level under PushManager's TAG, with a "log:"
     * prefix. setTag ignores its argument.
     */
    internal class XiaomiLogger : LoggerInterface {
        override fun setTag(tag: String) {}
        override fun log(content: String, t: Throwable?) {
            Log.e(TAG, "log: $content", t)
        }

        override fun log(content: String) {
            Log.e(TAG, "log: $content")
        }
    }

    /**
     * 厂商Token回调
     */
    internal class OppoRegisterCallback : ICallBackResultService {
        /**
         * Success is responseCode 0. A null registerID still logs success but stores nothing.
         * Nonzero codes are only logged, and every other callback below ignores its result,
         * onError included.
         */
        override fun onRegister(responseCode: Int, registerID: String?, packageName: String?, miniPackageName: String?) {
            if (responseCode == 0 /* if register success, response code = 0 */) {
                if (registerID != null) {
                    LogUtils.e(registerID)
                    saveToken(registerID)
                    savePushType(TYPE_OPPO)
                }
                Log.i(TAG, "Push 注册成功，RegID: $registerID")
            } else {
                // response code = error code
                Log.e(TAG, "Push 注册失败，错误码: $responseCode")
            }
        }

        override fun onUnRegister(responseCode: Int, registerID: String?, packageName: String?) {}
        override fun onGetPushStatus(responseCode: Int, status: Int) {}
        override fun onGetNotificationStatus(responseCode: Int, status: Int) {}
        override fun onSetPushTime(responseCode: Int, pushTime: String?) {}
        override fun onError(responseCode: Int, registerID: String?, packageName: String?, miniPackageName: String?) {}
    }

    /**
     * 荣耀推送获取token回调
     */
    internal class HonorTokenCallback : HonorPushCallback<String?> {
        /**
         * TextUtils.isEmpty treats null as empty, so token is non-null past the check. An empty or
         * null token writes nothing.
         */
        override fun onSuccess(token: String?) {
            // 注册成功, token 是 push token
            if (!TextUtils.isEmpty(token)) {
                LogUtils.e(token!!)
                storePushType(TYPE_HONOR)
                saveTokenValue(token)
            }
        }

        override fun onFailure(errorCode: Int, errString: String?) {
            // 注册失败处理
            LogUtils.e(TAG, "Honor push failed: $errorCode $errString")
        }
    }

    /**
     * Vivo获取推送token回调
     */
    internal class VivoRegIdCallback : IPushQueryActionListener {
        /**
         * Receives the regId queried after turnOnPush succeeds. A null or empty ID stores nothing,
         * and a non-empty one records TYPE_VIVO and the ID.
         */
        override fun onSuccess(regId: String?) {
            if (!TextUtils.isEmpty(regId)) {
                LogUtils.e(TAG, regId!!)
                storePushType(TYPE_VIVO)
                saveTokenValue(regId)
            }
        }

        /**
         * Failure is only logged, so the earlier stored type and token remain.
         */
        override fun onFail(params: Int?) {
            LogUtils.e(TAG, "Vivo push failed: $params")
        }
    }
}
