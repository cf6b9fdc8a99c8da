package com.valrevan.gps.network

import com.valrevan.gps.bean.CategoryBean
import com.valrevan.gps.bean.CommandRecord
import com.valrevan.gps.bean.DataOverview
import com.valrevan.gps.bean.DefenceState
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.bean.OnlineState
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.request.CommandRecordRequest
import com.valrevan.gps.network.base.BaseNetworkApi

// Each query hands its request block to getResult, which is declared in the base class.
class NetworkApi : BaseNetworkApi<INetworkService>() {

    suspend fun queryBasePackage(): Result<List<PackageBean>> =
        getResult { service.queryBasePackage() }

    suspend fun queryCarOnlineState(): Result<OnlineState> =
        getResult { service.queryCarOnlineState() }

    /**
     * The service takes carId before sceneType, the reverse of this wrapper's parameter order, so
     * keep them swapped here.
     */
    suspend fun queryCarStatus(sceneType: Int, carId: String): Result<Device> =
        getResult { service.queryCarStatus(carId, sceneType) }

    /**
     * Overload without carId for calls where no car is named.
     */
    suspend fun queryCarStatus(sceneType: Int): Result<Device> =
        getResult { service.queryCarStatus(sceneType) }

    suspend fun queryCategoryList(lang: String): Result<List<CategoryBean>> =
        getResult { service.queryCategoryList(lang) }

    suspend fun queryCommandRecord(request: CommandRecordRequest): Result<List<CommandRecord>> =
        getResult { service.queryCommandRecord(request) }

    /**
     * The service expects serNO first and controlType second, the reverse of this signature.
     */
    suspend fun queryCommandResult(controlType: Int, serNO: String): Result<InstructionResult> =
        getResult { service.queryCommandResult(serNO, controlType) }

    suspend fun queryDefenceStatus(): Result<DefenceState> =
        getResult { service.queryDefenceStatus() }

    /**
     * pageIndex goes to the service before pageSize, unlike the order callers pass them here.
     */
    suspend fun queryDewormingReminder(carId: String, pageSize: Int, pageIndex: Int): Result<List<DewormingBean>> =
        getResult { service.queryDewormingReminder(carId, pageIndex, pageSize) }

    /**
     * Same page-argument swap as queryDewormingReminder.
     */
    suspend fun queryDewormingReminderV2(petId: String, pageSize: Int, pageIndex: Int): Result<List<DewormingBean>> =
        getResult { service.queryDewormingReminderV2(petId, pageIndex, pageSize) }

    suspend fun queryDistanceDetail(timeSpans: String): Result<List<DataOverview>> =
        getResult { service.queryDistanceDetail(timeSpans) }

}
