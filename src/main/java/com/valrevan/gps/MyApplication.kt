/*
 * Prepares the application process and its third-party SDKs. onCreate runs its setup only in the
 * process whose name equals the package name. In that process it stores the singleton, initializes
 * preferences, registers the activity stack and pre-initializes Umeng. Full SDK setup runs only
 * when the stored "user_agree" flag is true. initSdks then starts, in a fixed order, Baidu map
 * (plus Google Maps when available), push, Stripe, Sensors analytics and full Umeng init. The app
 * language is reapplied on every configuration change.
 */
package com.valrevan.gps

import android.app.ActivityManager
import android.content.res.Configuration
import android.os.Process
import com.baidu.lbsapi.BMapManager
import com.baidu.mapapi.CoordType
import com.cyriro.base.BaseApplication
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.maps.MapsInitializer
import com.valrevan.gps.constant.PayConstants
import com.valrevan.gps.network.java.PosClient
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.push.PushManager
import com.valrevan.gps.util.ActivityStack
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.MapTypeUtils
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.stripe.android.PaymentConfiguration
import com.umeng.commonsdk.UMConfigure

class MyApplication : BaseApplication() {
    companion object {
        /**
         * Assigned only inside the runInMainProcess block in onCreate, so in any other process of
         * the app it stays uninitialized and reading it throws.
         */
        lateinit var instance: MyApplication

    }

    /**
     * preInitUmeng and initUmeng both call this, so pre-init and full init always use the same key
     * for a given isFeatureEnabled() result.
     */
    fun getUmengKey():String{
        return if (AppUtils.isFeatureEnabled()){
            "UMENG_APPKEY_FEATURE_PLACEHOLDER"
        }else{
            "UMENG_APPKEY_PLACEHOLDER"
        }
    }

    /**
     * When "user_agree" was never stored, isFeatureEnabled() is the default, so SDKs can start
     * without a stored choice. PreferenceStore must already be initialized, which initUtils does
     * just before this in onCreate.
     */
    fun initAfterAgreement() {
        if (PreferenceStore.getBoolean("user_agree",
                AppUtils.isFeatureEnabled())) {
            initSdks()
        }
    }

    /**
     * Uses sharedInstance(), so it must run after startWithConfigOptions; initSensorsData calls it
     * last for that reason.
     */
    fun enableSensorsAutoTrack() {
        val eventTypeList: MutableList<SensorsDataAPI.AutoTrackEventType> = ArrayList();
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        //开启类型 $AppClick 自动追踪
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
        SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
    }


    /**
     * The BaiduMapSDKException is caught here so that initSdks still goes on to push, Stripe,
     * analytics and Umeng. Google Maps is initialized only when Google services are available.
     */
    fun initBaiduMap() {
        try {
            com.baidu.mapapi.SDKInitializer.initialize(this)
            com.baidu.mapapi.SDKInitializer.setCoordType(CoordType.BD09LL)
            // The init result is passed to onBaiduInitResult, which ignores it.
            BMapManager(applicationContext).init { i: Int -> onBaiduInitResult(i)}

            if (MapTypeUtils.isGoogleServiceAvailable()){
                MapsInitializer.initialize(applicationContext)
            }
        } catch (e: com.baidu.mapapi.common.BaiduMapSDKException) {
            e.printStackTrace()
        }
    }

    /**
     * Points the analytics SDK at PosClient.CLKLOG_URL and enables crash, session and page-leave
     * tracking before starting it.
     */
    fun initSensorsData(){
        val sensorsDataAPI =
            SAConfigOptions(PosClient.CLKLOG_URL)
        sensorsDataAPI.enableTrackAppCrash() // 开启 Crash 采集
            .enableSession(true)
            .enableTrackPageLeave(true, true)
        SensorsDataAPI.startWithConfigOptions(this, sensorsDataAPI)
        SensorsDataAPI.sharedInstance(this).enableLog(true) // 开启调试日志

        enableSensorsAutoTrack()
    }

    /**
     * Compares each running process's pid and name with this process's pid and package name. The
     * block runs only where both match; in any other process nothing happens.
     */
    fun runInMainProcess(block: () -> Unit) {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val pid = Process.myPid()
        val processName: String = packageName
        for (processInfo in activityManager.runningAppProcesses) {
            if (processInfo.pid == pid && processInfo.processName == processName) {
                block.invoke()
            }
        }
    }

    fun initPush() {
        // 初始化推送
        PushManager.initPushForBrand()
    }

    /**
     * Called only from initAfterAgreement, after the user agreement check has passed.
     */
    fun initSdks() {
        initBaiduMap()
        initPush()
        initStripe()
        initSensorsData()
        initUmeng()
    }

    fun onBaiduInitResult(i: Int) {
        // Baidu map init result is ignored
    }

    fun initStripe(){
        LogUtils.d("stripeKey:${PayConstants.getStripeKey()}")
        PaymentConfiguration.init(
            this,
            PayConstants.getStripeKey()
        )
    }

    fun initUmeng(){
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(this,getUmengKey(),"Umeng",UMConfigure.DEVICE_TYPE_PHONE,"")
    }

    /**
     * PreferenceStore.init has to come first because initAfterAgreement reads from it right after.
     */
    fun initUtils() {
        PreferenceStore.init(this)
        ActivityStack.register(this)
        preInitUmeng()
    }

    /**
     * Only pre-initializes Umeng; UMConfigure.init is deferred to initSdks, after agreement.
     */
    fun preInitUmeng(){
        UMConfigure.preInit(this,getUmengKey(),"Umeng")
    }


    override fun onCreate() {
        super.onCreate()
        runInMainProcess {
            instance = this
            initUtils()
            initAfterAgreement()
        }
    }

    /**
     * Reapplies the app's chosen language to the application context after a configuration change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageUtils.attachBaseContext(this)
    }
}
