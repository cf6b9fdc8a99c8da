package com.valrevan.gps.network

import androidx.compose.runtime.internal.StabilityInferred
import com.valrevan.gps.bean.AccountData
import com.valrevan.gps.bean.ActivityConfig
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.MsgReadData
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.bean.WifiData
import com.valrevan.gps.bean.data.ActiveTime
import com.valrevan.gps.network.base.BaseNetworkApi

/**
 * Each method passes a single INetworkService call to getResult inside a suspend function and
 * returns its Result. Call sites do not touch the service directly.
 */
@StabilityInferred(parameters = 0) class NetworkApi: BaseNetworkApi<INetworkService>() {

    suspend fun editVaccineReminder(vaccine: VaccineBean): Result<String> =
        getResult { editVaccineReminderCall(vaccine) }

    suspend fun editVaccineReminderV2(vaccine: VaccineBean): Result<String> =
        getResult { editVaccineReminderV2Call(vaccine) }

    suspend fun editWifi(
        wifiData: WifiData
    ): Result<String> =
        getResult { editWifiCall(wifiData) }

    suspend fun exitClearInfo(): Result<String> =
        getResult { exitClearInfoCall() }

    suspend fun findMsgStatus(): Result<MsgReadData> = getResult { findMsgStatusCall() }

    /**
     * The request maps for the payment, password and activity-date calls are forwarded unchanged.
     * Their keys and values are not validated here.
     */
    suspend fun finishPay(request: HashMap<String, Any>): Result<DataBean> = getResult { finishPayCall(request) }

    suspend fun forgetPwd(request: HashMap<String, Any>): Result<User> = getResult { forgetPwdCall(request) }

    suspend fun friendInvite(phone: String): Result<String> = getResult { friendInviteCall(phone) }

    suspend fun generatePayOrders(request: HashMap<String, Any>): Result<BusTradeNo> =
        getResult { generatePayOrdersCall(request) }

    /**
     * The role is passed through as given, with no range check.
     */
    suspend fun getAccountList(role: Int): Result<List<AccountData>> =
        getResult { getAccountListCall(role) }

    suspend fun getActiveConfig(): Result<List<ActivityConfig>> =
        getResult { getActiveConfigCall() }

    suspend fun getActiveDate(request: HashMap<String, Any>): Result<List<ActiveTime>> =
        getResult { getActiveDateCall(request) }

}
