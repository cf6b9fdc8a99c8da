package com.valrevan.gps.network

import androidx.compose.runtime.internal.StabilityInferred
import com.valrevan.gps.bean.ImageBean
import com.valrevan.gps.bean.TokenBean
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.WifiData
import com.valrevan.gps.bean.WxInfoBean
import com.valrevan.gps.network.base.BaseNetworkApi
import java.util.HashMap

// Suspending request functions; each one runs its service call through the shared getResult helper.
@StabilityInferred(parameters = 0)
class NetworkApi : BaseNetworkApi<INetworkService>() {

    /**
     * The request map is passed as is, so callers fill every key the service needs before calling.
     */
    suspend fun getToken(request: HashMap<String, Any>): Result<TokenBean> =
        getResult { mService.getToken(request) }

    /**
     * fileIds, ttl and publicUrl reach the service unchanged and in this order; an empty list or a
     * zero ttl is not caught here.
     */
    suspend fun getUrl(fileIds: List<String>, ttl: Int, publicUrl: Boolean): Result<List<ImageBean>> =
        getResult { mService.getUrl(fileIds, ttl, publicUrl) }

    suspend fun getWifiList(carId: String): Result<List<WifiData>> =
        getResult { mService.getWifiList(carId) }

    suspend fun getWxLoginInfo(request: HashMap<String, Any>): Result<WxInfoBean> =
        getResult { mService.getWxLoginInfo(request) }

    suspend fun homePopDisable(request: HashMap<String, Any>): Result<String> =
        getResult { mService.homePopDisable(request) }

    suspend fun inviteByPhone(request: HashMap<String, Any>): Result<String> =
        getResult { mService.inviteByPhone(request) }

    /**
     * Takes no input and yields Result<Any>; callers must cast the payload.
     */
    suspend fun inviteByWeChar(): Result<Any> =
        getResult { mService.inviteByWeChar() }

    suspend fun isExistSameOrder(carId: String, packId: String, payType: Int): Result<String> =
        getResult { mService.isExistSameOrder(carId, packId, payType) }

    suspend fun login(request: HashMap<String, Any>): Result<User> =
        getResult { mService.login(request) }

    /**
     * The reply stays a plain map, so callers read its keys themselves.
     */
    suspend fun logout(request: HashMap<String, Any>): Result<HashMap<String, Any>> =
        getResult { mService.logout(request) }

    suspend fun manageShareDevice(request: HashMap<String, Any>): Result<String> =
        getResult { mService.manageShareDevice(request) }

}
