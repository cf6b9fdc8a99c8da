package com.valrevan.gps.network

import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.ReminderBean
import com.valrevan.gps.bean.STSBean
import com.valrevan.gps.bean.StatusLabel
import com.valrevan.gps.bean.SubscribeData
import com.valrevan.gps.bean.SystemMsg
import com.valrevan.gps.bean.TaobaoLink
import com.valrevan.gps.bean.data.SleepData
import com.valrevan.gps.bean.data.SleepTimeDate
import com.valrevan.gps.bean.statistics.SubscribePlanData
import com.valrevan.gps.network.base.BaseNetworkApi
import java.util.HashMap

// Suspend request functions that fetch reminders, status labels, sleep data,
// subscriptions, system messages and Taobao links through the shared result helper.
object NetworkApi : BaseNetworkApi<INetworkService>() {


    /**
     * All four filters are nullable and forwarded unchanged; no defaults or validation are added
     * here.
     */
    suspend fun getSystemMsg(
        messageId: String?,
        startTime: String?,
        endTime: String?,
        search: String?
    ): Result<MutableList<SystemMsg>> {
        return getResult { getSystemMsgRequest(messageId, startTime, endTime, search) }
    }


    suspend fun getReminderList(carId: String, sortType: Int): Result<MutableList<ReminderBean>> {
        return getResult { getReminderListRequest(carId, sortType) }
    }

    /**
     * Same result type as getReminderList, but keyed by a pet id instead of a car id.
     */
    suspend fun getReminderListV2(petId: String, sortType: Int): Result<MutableList<ReminderBean>> {
        return getResult { getReminderListV2Request(petId, sortType) }
    }

    /**
     * The map goes through as the caller built it, so its keys must already match what
     * getSleepDateRequest expects.
     */
    suspend fun getSleepDate(request: HashMap<String, Any>): Result<MutableList<SleepTimeDate>> {
        return getResult { getSleepDateRequest(request) }
    }

    /**
     * A successful result can still carry null sleep data, so callers check both.
     */
    suspend fun getSleepData(carId: String, time: String): Result<SleepData?> {
        return getResult { getSleepDataRequest(carId, time) }
    }

    /**
     * Unlike getSubscribePlanByID, a successful result here may hold a null list.
     */
    suspend fun getSubscribePlanList(): Result<MutableList<SubscribePlanData>?> = getResult { getSubscribePlanListRequest() }

    suspend fun getSubscribeList(): Result<MutableList<SubscribeData>?> = getResult { getSubscribeListRequest() }

    suspend fun getSubscribePlanByID(carId: String): Result<SubscribePlanData> = getResult { getSubscribePlanByIDRequest(carId) }


    suspend fun getTaobaoLink(): Result<TaobaoLink> {
        return getResult { getTaobaoLinkRequest() }
    }

    suspend fun getSTS(request: GetSTSBean): Result<STSBean> = getResult { getSTSRequest(request) }

    suspend fun getStatusLabel(userId: String): Result<StatusLabel> =
        getResult { getStatusLabelRequest(userId) }

}
