/*
 * Checks and watches network connectivity. isNetworkAvailable reads the active network once
 * through the application instance. observerNetworkState ties a ConnectivityManager callback to a
 * FragmentActivity: availability and loss events reach the caller's lambda on the UI thread as
 * true or false. The callback is unregistered when the activity reaches ON_DESTROY.
 */
package com.valrevan.gps.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.valrevan.gps.MyApplication

object NetworkHelper {

    val isNetworkAvailable: Boolean
        get() {
            val cm =
                MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            // When there is no active network, the result is false.
            return networkInfo?.isAvailable ?: false
        }

    fun observerNetworkState(activity: FragmentActivity, callback: (Boolean) -> Unit) {
        val manager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val request = NetworkRequest.Builder().build()
        val networkStateCallback = NetworkStateCallback(activity, callback)
        // The system keeps this callback, and through it the activity, until it is unregistered,
        // and the ON_DESTROY observer below does that.
        manager.requestNetwork(request, networkStateCallback)
        activity.lifecycle.addObserver(
            object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    // Without this call the callback would keep firing and keep the destroyed
                    // activity referenced.
                    manager.unregisterNetworkCallback(networkStateCallback)
                }
            },
        )
    }

    fun openWifiSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    private class NetworkStateCallback constructor(
        private val activity: FragmentActivity,
        private val callback: (Boolean) -> Unit
    ) : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Events that arrive when isActivityAlive reports false are dropped. The others are
            // posted with runOnUiThread because ConnectivityManager delivers callbacks off the
            // main thread.
            if (!activity.isActivityAlive()) return
            activity.runOnUiThread { notifyAvailable(callback) }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            if (!activity.isActivityAlive()) return
            // Loss is reported as false, the counterpart of the true sent by onAvailable.
            activity.runOnUiThread { notifyUnavailable(callback) }
        }

        companion object {
            private fun notifyUnavailable(callback: (Boolean) -> Unit) {
                callback(false)
            }

            private fun notifyAvailable(callback: (Boolean) -> Unit) {
                callback(true)
            }
        }
    }
}
