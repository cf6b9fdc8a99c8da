package com.valrevan.gps.network

import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.EmotionData
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.MemberShipBean
import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.bean.OnlineState
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PetHealthyData
import com.valrevan.gps.bean.ProviderInfo
import com.valrevan.gps.bean.request.HistoryRequest
import com.valrevan.gps.network.base.BaseNetworkApi
import java.util.HashMap

/**
 * Single shared instance. Each method passes its service call to getResult as a lambda, so the
 * request runs there and callers get a Result<T> instead of the raw response.
 */
object NetworkApi : BaseNetworkApi<INetworkService>() {

    suspend fun queryLastCommand(orderValue: String, carId: String): Result<CommandResult> {
        return getResult { apiService.queryLastCommand(orderValue, carId) }
    }

    suspend fun queryPetHealthyData(
        carId: String,
        startTime: String,
        endTime: String
    ): Result<PetHealthyData> {
        return getResult { apiService.findPetHealthyData(carId, startTime, endTime) }
    }

    suspend fun queryHistory(request: HistoryRequest): Result<List<History>> {
        return getResult { apiService.queryHistory(request) }
    }

    /**
     * Both filters are nullable and forwarded unchanged, so a null reaches the service as is; no
     * default is applied here.
     */
    suspend fun queryOrderInfoList(
        orderStatus: List<Int>?,
        pageIndex: Int?
    ): Result<List<Order>> {
        return getResult { apiService.queryOrderInfoList(orderStatus, pageIndex) }
    }

    suspend fun queryOrderInfo(busTradeNo: String): Result<Order> {
        return getResult { apiService.queryOrderInfo(busTradeNo) }
    }

    /**
     * Takes a HashMap rather than a read-only Map, so callers build it with hashMapOf. It is
     * forwarded as given, with no keys added or checked here.
     */
    suspend fun queryPackageList(request: HashMap<String, Any>): Result<List<PackageBean>> {
        return getResult { apiService.queryPackageList(request) }
    }

    suspend fun queryOilStatus(): Result<OnlineState> {
        return getResult { apiService.queryOilStatus() }
    }

    suspend fun queryParentUserInfo(): Result<List<ProviderInfo>> {
        return getResult { apiService.findParentUserInfo() }
    }

    suspend fun queryMemberShipList(): Result<List<MemberShipBean>> {
        return getResult { apiService.queryMemberShipList() }
    }

    suspend fun queryMileageDetail(request: HashMap<String, Any>): Result<Mileages> {
        return getResult { apiService.findMileageDetail(request) }
    }

    suspend fun queryEmotionData(
        carId: String,
        startTime: String,
        endTime: String
    ): Result<List<EmotionData>> {
        return getResult { apiService.findEmotionData(carId, startTime, endTime) }
    }
}
