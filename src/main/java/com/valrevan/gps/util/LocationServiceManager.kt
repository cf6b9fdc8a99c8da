/*
 * Tells a listener when the device's location service is switched on or off. The constructor
 * records the current state. registerReceiver then listens for provider-change broadcasts and
 * re-checks the state once. Each check calls the listener only when the result differs from the
 * stored locationEnabled, so repeated broadcasts for an unchanged state produce no callback.
 * registerReceiver and unregisterReceiver are both guarded by receiverRegistered, so calling
 * either twice in a row does nothing the second time.
 */
package com.valrevan.gps.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.provider.Settings

/**
 * 定位服务管理器
 * 统一管理GPS状态检测和监听
 */
class LocationServiceManager(
    private val context: Context,
    private val listener: LocationServiceListener
) {
    interface LocationServiceListener {
        fun onLocationServiceEnabled()
        fun onLocationServiceDisabled()
    }

    private var locationManager: LocationManager
    private var receiverRegistered = false
    /**
     * Last state seen, either at construction or on a later check; both the receiver and
     * registerReceiver compare against it and update it before notifying.
     */
    private var locationEnabled = false

    init {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationEnabled = PermissionHelper.isLocationEnabled(context)
    }

    /**
     * GPS状态变化广播接收器
     */
    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                val newState = PermissionHelper.isLocationEnabled(context)
                // One toggle can change several providers and send several broadcasts; comparing
                // with the stored state turns them into a single callback.
                if (newState != locationEnabled) {
                    locationEnabled = newState
                    if (newState) {
                        listener.onLocationServiceEnabled()
                    } else {
                        listener.onLocationServiceDisabled()
                    }
                }
            }
        }
    }

    /**
     * 注册GPS状态监听广播
     */
    fun registerReceiver() {
        if (!receiverRegistered) {
            val filter = IntentFilter().apply {
                addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
                addAction("android.intent.action.AIRPLANE_MODE")
            }
            context.registerReceiver(locationReceiver, filter)
            receiverRegistered = true

            // 检查当前状态
            val currentState = PermissionHelper.isLocationEnabled(context)
            if (currentState != locationEnabled) {
                locationEnabled = currentState
                if (currentState) {
                    listener.onLocationServiceEnabled()
                } else {
                    listener.onLocationServiceDisabled()
                }
            }
        }
    }

    /**
     * 取消注册广播
     */
    fun unregisterReceiver() {
        if (receiverRegistered) {
            try {
                // Android throws IllegalArgumentException for a receiver that is not registered;
                // that case is caught and ignored.
                context.unregisterReceiver(locationReceiver)
                receiverRegistered = false
            } catch (e: IllegalArgumentException) {
                // 已经取消注册
            }
        }
    }

    /**
     * 打开位置设置页面
     */
    fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity, such as the
        // application context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
