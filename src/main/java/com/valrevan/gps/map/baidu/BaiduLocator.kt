/*
 * Every request method funnels into start(callback, isOnce), which stores the callback and flag,
 * then either asks the running client for a fresh fix or starts it. The client reports bd09ll
 * positions with GPS and device direction enabled. The single registered listener reads the stored
 * callback on each fix and, for a one-shot request, stops the client first.
 */
package com.valrevan.gps.map.baidu

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.valrevan.gps.MyApplication

/**
 * One shared Baidu LocationClient (bd09ll). Each request replaces the callback of the previous one;
 * a one-shot request stops the client after its fix.
 */
class BaiduLocator private constructor() {

    interface LocationCallback {
        fun onLocationReceived(location: BDLocation?)
    }

    private val client = LocationClient(MyApplication.instance).apply {
        locOption = LocationClientOption().apply {
            setCoorType("bd09ll")
            setOpenGps(true)
            setNeedDeviceDirect(true)
        }
    }
    private var callback: ((BDLocation) -> Unit)? = null
    private var once = false

    init {
        client.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                location ?: return
                // Copied before stop() clears the field, so a one-shot fix still reaches its
                // callback.
                val cb = callback
                if (once) stop()
                cb?.invoke(location)
            }
        })
    }

    fun start(callback: (BDLocation) -> Unit) = start(callback, false)

    fun start(callback: (BDLocation) -> Unit, isOnce: Boolean) {
        this.callback = callback
        once = isOnce
        // A started client only needs a new request; start() is used the first time or after
        // stop().
        if (client.isStarted) client.requestLocation() else client.start()
    }

    fun requestLocation(callback: (BDLocation) -> Unit) = start(callback, false)

    fun requestLocationOnce(callback: (BDLocation) -> Unit, isOnce: Boolean) = start(callback, isOnce)

    fun requestLocation(callback: LocationCallback, isOnce: Boolean) =
        start({ callback.onLocationReceived(it) }, isOnce)

    fun stop() {
        callback = null
        client.stop()
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { BaiduLocator() }

        @JvmStatic
        fun getInstance(): BaiduLocator = instance
    }
}
