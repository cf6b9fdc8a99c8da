/*
 * Sends analytics through the SensorsDataAPI shared instance. Event methods build a JSONObject of
 * properties, log the event name with LogUtils and pass both to track. reportUserProfile writes
 * profile properties read from AppSession. A JSONException raised while building an object is
 * caught and printed, so it never reaches the caller.
 */
package com.valrevan.gps.util

import com.blankj.utilcode.util.LogUtils
import com.valrevan.gps.persistence.AppSession
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

object AnalyticsTracker {
    /**
     * Alias of trackClick; the event's only property is Click, which holds the event name.
     */
    fun onEvent(eventName: String) = trackClick(eventName)

    fun trackClick(eventName: String) {
        try {
            val event = JSONObject()
            event.put("Click", eventName)
            LogUtils.e("eventName:$eventName")
            SensorsDataAPI.sharedInstance().track(eventName, event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Each pair is added after Click, so a pair keyed Click replaces it. With org.json, a pair
     * whose value is null removes that key instead of storing null.
     */
    fun trackClickWithParams(eventName: String, vararg params: Pair<String, Any?>) {
        try {
            val event = JSONObject().apply {
                put("Click", eventName)
                for ((key, value) in params) {
                    put(key, value)
                }
            }
            LogUtils.e("eventName:$eventName")
            SensorsDataAPI.sharedInstance().track(eventName, event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun reportUserProfile() {
        try {
            val event = JSONObject()
            event.put("shopId", AppSession.accountUserId)
            event.put("shopName", AppSession.accountName)
            event.put("UserAccount", AppSession.userName)
            // lastloginTime is the current time formatted by formatDateMdyHm and then passed
            // through toUtcString.
            event.put("lastloginTime", toUtcString(formatDateMdyHm(Date())))
            LogUtils.e("userName:" + AppSession.accountName + "),LOGIN_TIME:" + toUtcString(formatDateMdyHm(Date())))
            // profileSet stores these values as user profile properties rather than as an event,
            // so no event name is involved.
            SensorsDataAPI.sharedInstance().profileSet(event)
        } catch (e: JSONException) {
            LogUtils.e(e)
        }
    }

    fun trackAlert(eventName: String, startTime: Date, endTime: Date, alertType: String) {
        try {
            // Unlike trackClick, no Click property is added; the event carries only the alert
            // window and its type.
            val event = JSONObject()
            event.put("startTime", startTime)
            event.put("endTime", endTime)
            event.put("alertType", alertType)
            LogUtils.e("eventName:$eventName")
            SensorsDataAPI.sharedInstance().track(eventName, event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackOrder(
        eventName: String,
        itemNo: String,
        itemName: String,
        originalPrice: Double,
        orderTime: String,
        payedTime: String? = null,
        payedPrice: Double? = null,
    ) {
        try {
            val event = JSONObject()
            event.put("itemNo", itemNo)
            event.put("itemName", itemName)
            event.put("originalPrice", originalPrice)
            event.put("orderTime", orderTime)
            // With org.json, putting a null value removes the key, so payedTime and payedPrice are
            // left out of the event when they are not given.
            event.put("payedTime", payedTime)
            event.put("payedPrice", payedPrice)
            LogUtils.e("eventName:$eventName")
            SensorsDataAPI.sharedInstance().track(eventName, event)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
