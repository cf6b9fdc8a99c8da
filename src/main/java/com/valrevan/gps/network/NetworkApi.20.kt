package com.valrevan.gps.network

import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.ReadMessageBean
import com.valrevan.gps.bean.request.MsgSettingRequest
import com.valrevan.gps.network.base.BaseNetworkApi
import java.util.HashMap

/*
 * Suspend wrappers for trip, car, alarm, push, pet, password, nickname and read-status
 * requests. Each wrapper hands its request to getResult and returns the Result it gets back.
 */
class NetworkApi : BaseNetworkApi<INetworkService>() {

    /**
     * The map is passed on unchanged and nothing here checks its keys or values.
     */
    suspend fun tripRecorder(request: HashMap<String, Any>): Result<HashMap<String, Any>> =
        getResult { tripRecorderRequest(request) }

    suspend fun unboundCar(request: HashMap<String, Any>): Result<String> = getResult { unboundCarRequest(request) }

    suspend fun updateAlarmSwitch(request: HashMap<String, Any>): Result<HashMap<String, Any>> =
        getResult { updateAlarmSwitchRequest(request) }

    suspend fun updateAppPush(request: HashMap<String, Any>): Result<String> = getResult { updateAppPushRequest(request) }

    suspend fun updateAppPushSetting(request: MsgSettingRequest): Result<String> =
        getResult { updateAppPushSettingRequest(request) }

    suspend fun updateCarInfo(request: HashMap<String, Any>): Result<String> = getResult { updateCarInfoRequest(request) }

    suspend fun updateLastLoginTime(): Result<String> = getResult { updateLastLoginTimeRequest() }

    /**
     * Arguments pass through in the same order, new name first, then the target user's id. Both
     * are Strings, so swapping them still compiles.
     */
    suspend fun updateNickName(
        newName: String,
        targetUserId: String
    ): Result<String> = getResult { updateNickNameRequest(newName, targetUserId) }

    suspend fun updatePetInfo(petInfo: PetInfo): Result<String> = getResult { updatePetInfoRequest(petInfo) }

    /**
     * Takes the same PetInfo as updatePetInfo but sends it through updatePetInfoV2Request instead.
     */
    suspend fun updatePetInfoV2(petInfo: PetInfo): Result<String> = getResult { updatePetInfoV2Request(petInfo) }

    suspend fun updatePsw(request: HashMap<String, Any>): Result<String> = getResult { updatePswRequest(request) }

    /**
     * Takes no arguments and yields a ReadMessageBean rather than a String.
     */
    suspend fun updateReadAll(): Result<ReadMessageBean> = getResult { updateReadAllRequest() }
}
