package com.valrevan.gps.network

import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.bean.WifiData
import com.valrevan.gps.network.base.BaseNetworkApi
import java.util.HashMap

// Suspend request functions for reminders, vaccines, deworming, Wi-Fi, invitations and
// app push binding. Each one wraps its request in getResult.
class NetworkApi : BaseNetworkApi<INetworkService>() {

    /**
     * 添加驱虫提醒
     */
    suspend fun addDewormingReminder(dewormingBean: DewormingBean) = getResult {
        service.addDewormingReminder(dewormingBean)
    }

    /**
     * 添加驱虫提醒
     */
    suspend fun addDewormingReminderV2(dewormingBean: DewormingBean) = getResult {
        service.addDewormingReminderV2(dewormingBean)
    }

    /**
     *
     * Add a new reminder detail to the server.
     *
     * @param reminderDetail The reminder detail to be added.
     * @return The result of the operation, wrapped in a [Result] object.
     */
    suspend fun addReminder(reminderDetail: ReminderDetailBean) = getResult {
        service.addReminder(reminderDetail)
    }

    /**
     * Takes the same bean as addReminder but goes through the separate addReminderV2 service call,
     * so callers choose the endpoint by which method they call.
     */
    suspend fun addReminderV2(reminderDetail: ReminderDetailBean) = getResult {
        service.addReminderV2(reminderDetail)
    }

    /**
     * 添加疫苗提醒
     */
    suspend fun addVaccineReminder(vaccine: VaccineBean) = getResult {
        service.addVaccineReminder(vaccine)
    }

    /**
     * 添加疫苗提醒
     */
    suspend fun addVaccineReminderV2(vaccine: VaccineBean) = getResult {
        service.addVaccineReminderV2(vaccine)
    }

    suspend fun addWifi(wifiData: WifiData) = getResult {
        service.addWifi(wifiData)
    }

    /**
     * 同意邀请
     */
    suspend fun agreeInvite(request: HashMap<String, Any>) = getResult {
        // The map is passed to the service unchanged, so its keys and value types are whatever the
        // caller put in; nothing here checks them.
        service.agreeInvite(request)
    }

    /**
     * Call the agreeResult interface
     *
     * @param reportId The id of the report.
     * @param agree The agree value sent with the report id.
     * @return The result of the call.
     */
    suspend fun agreeResult(reportId: String, agree: Int) = getResult {
        // No range check is done on agree here.
        service.agreeResult(reportId, agree)
    }

    /**
     * app 推送绑定
     */
    suspend fun appPushBound(request: HashMap<String, Any>) = getResult {
        // As with agreeInvite, the map reaches the service unchanged.
        service.appPushBound(request)
    }

    /**
     * app 推送解绑定
     */
    suspend fun appPushUnBound(request: HashMap<String, Any>) = getResult {
        service.appPushUnBound(request)
    }

}
