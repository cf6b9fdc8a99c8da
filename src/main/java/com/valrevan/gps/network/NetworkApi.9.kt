package com.valrevan.gps.network

import com.valrevan.gps.bean.DailyTip
import com.valrevan.gps.bean.DewormNVaccineDictionary
import com.valrevan.gps.bean.DictionaryTree
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.bean.FileID
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.HomeHealthy
import com.valrevan.gps.bean.WifiDeviceData
import com.valrevan.gps.bean.data.HealthData
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.base.BaseNetworkApi

// Suspend calls that fetch daily tips, voices, Wi-Fi lists, dictionaries, fences, files,
// friend data and health data from the server. Each call passes its request to the shared
// result helper.
class NetworkApi : BaseNetworkApi<INetworkService>() {

    suspend fun getDailyTip(): Result<DailyTip> = getResult {
        service.getDailyTip()
    }

    /**
     * The caller's map is handed to the service as is, with no keys added or checked here.
     */
    suspend fun getDeletedVoiceList(
        request: HashMap<String, Any>
    ): Result<List<Voice>> = getResult {
        service.getDeletedVoiceList(request)
    }

    suspend fun getDeviceWifiList(
        carId: String
    ): Result<WifiDeviceData> = getResult {
        service.getDeviceWifiList(carId)
    }

    /**
     * Unlike getDictionaryByCode, this takes a numeric code and no language argument.
     */
    suspend fun getDictionary(dictCode: Int): Result<List<DewormNVaccineDictionary>> = getResult {
        service.getDictionary(dictCode)
    }

    suspend fun getDictionaryByCode(
        code: String, lang: String
    ): Result<DictionaryTree> = getResult {
        service.getDictionaryByCode(code, lang)
    }

    /**
     * ids is a single string, forwarded without splitting or validation.
     */
    suspend fun getFenceByCarId(
        ids: String, mapType: Int
    ): Result<List<FenceManager>> = getResult {
        service.getFenceByCarId(ids, mapType)
    }

    suspend fun getFileId(
        request: GetSTSBean
    ): Result<List<FileID>> = getResult {
        service.getFileId(request)
    }

    suspend fun getFriendInfo(
        targetUserId: String, mapType: Int
    ): Result<FriendNotice> = getResult {
        service.getFriendInfo(targetUserId, mapType)
    }

    /**
     * phoneNumber may be null and goes to the service unchanged. Page index and size are not
     * checked here, so zero or negative values reach the service as given.
     */
    suspend fun getFriendMsg(
        pageIndex: Int, pageSize: Int, phoneNumber: String?
    ): Result<List<FriendNotice>> = getResult {
        service.getFriendMsg(pageIndex, pageSize, phoneNumber)
    }

    suspend fun getHealthData(carId: String): Result<HealthData> = getResult {
        service.getHealthData(carId)
    }

    suspend fun getHomeHealthyData(carId: String): Result<HomeHealthy> = getResult {
        service.getHomeHealthyData(carId)
    }
}
