package com.valrevan.gps.network

import com.valrevan.gps.bean.AnalysisSubmitBean
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.InviteInfo
import com.valrevan.gps.bean.ShareDevice
import com.valrevan.gps.network.base.BaseNetworkApi
import java.util.HashMap

// Suspend request wrappers: each one runs its service call through getResult and returns the outcome.
class NetworkApi: BaseNetworkApi<INetworkService>() {

    /**
     * The Wi-Fi query resolves to a CommandSerNO, not to Wi-Fi data.
     */
    suspend fun sendGetWifiCmd(carId: String): Result<CommandSerNO> =
        getResult { service.sendGetWifiCmd(carId) }

    suspend fun sendRemoveWifi(carId: String, id: String): Result<CommandSerNO> =
        getResult { service.sendRemoveWifi(carId, id) }

    /**
     * The map is handed to the service as passed. The caller picks its keys, and nothing here
     * checks them.
     */
    suspend fun sendSmsMsg(request: HashMap<String, Any>): Result<String> =
        getResult { service.sendSmsMsg(request) }

    suspend fun sendVoiceCommand(request: HashMap<String, Any>): Result<CommandSerNO> =
        getResult { service.sendVoiceCommand(request) }

    suspend fun setHealthTarget(request: HashMap<String, Any>): Result<String> =
        getResult { service.setHealthTarget(request) }

    suspend fun settingPassword(request: HashMap<String, Any>): Result<String> =
        getResult { service.settingPassword(request) }

    suspend fun shareDevice(request: HashMap<String, Any>): Result<InviteInfo> =
        getResult { service.shareDevice(request) }

    /**
     * Lists shares on the master side, looked up by the tutelage user's id. shareDeviceTutelage
     * below is the mirror case, looked up by the master user's id.
     */
    suspend fun shareDeviceMaster(tutelageUserId: String): Result<List<ShareDevice>> =
        getResult { service.shareDeviceMaster(tutelageUserId) }

    suspend fun shareDeviceTutelage(masterUserId: String): Result<List<ShareDevice>> =
        getResult { service.shareDeviceTutelage(masterUserId) }

    suspend fun submitAnalysis(analysis: AnalysisSubmitBean): Result<String> =
        getResult { service.submitAnalysis(analysis) }

    suspend fun systemMsgReadAll(): Result<String> =
        getResult { service.systemMsgReadAll() }

    /**
     * The result is an untyped map of whatever the service returns.
     */
    suspend fun testErrorCode(): Result<HashMap<String, Any>> =
        getResult { service.testErrorCode() }

}
