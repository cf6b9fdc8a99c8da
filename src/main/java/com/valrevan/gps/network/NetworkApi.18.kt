package com.valrevan.gps.network

import com.valrevan.gps.bean.Captcha
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.EmailData
import com.valrevan.gps.bean.RelateUserBean
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.VioceState
import com.valrevan.gps.bean.request.CommandRequest
import com.valrevan.gps.bean.request.RecordRequest
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.base.BaseNetworkApi
import java.util.HashMap

// Suspend request methods, each wrapping a service call in getResult.
class NetworkApi : BaseNetworkApi<INetworkService>() {

    suspend fun queryVoiceList(request: RecordRequest): Result<List<Voice>> = getResult { apiService.queryVoiceList(request) }

    suspend fun queryVoiceStatus(voiceQuality: Int): Result<VioceState> = getResult { apiService.queryVoiceStatus(voiceQuality) }

    /**
     * The map goes to the service unchecked, so callers must supply every field it expects.
     */
    suspend fun readSystemMsg(request: HashMap<String, Any>): Result<String> = getResult { apiService.readSystemMsg(request) }

    suspend fun register(request: HashMap<String, Any>): Result<User> = getResult { apiService.register(request) }

    suspend fun relateUser(request: HashMap<String, Any>): Result<RelateUserBean> = getResult { apiService.relateUser(request) }

    suspend fun release(targetUserId: String): Result<String> = getResult { apiService.release(targetUserId) }

    /**
     * carId and mac are passed as given, with no format check here.
     */
    suspend fun sendAddWifi(carId: String, mac: String): Result<CommandSerNO> = getResult { apiService.sendAddWifi(carId, mac) }

    suspend fun sendCaptcha(request: HashMap<String, Any>): Result<Captcha> = getResult { apiService.sendCaptcha(request) }

    suspend fun sendCommand(request: CommandRequest): Result<CommandSerNO> = getResult { apiService.sendCommand(request) }

    /**
     * sendEmailMsg, sendEmailMsgNew and sendEmailMsgV2 take the same map and return the same type.
     * They differ only in which service method they call, so switching between them changes the
     * call made, not the request shape.
     */
    suspend fun sendEmailMsg(request: HashMap<String, Any>): Result<EmailData> = getResult { apiService.sendEmailMsg(request) }

    suspend fun sendEmailMsgNew(request: HashMap<String, Any>): Result<EmailData> = getResult { apiService.sendEmailMsgNew(request) }

    suspend fun sendEmailMsgV2(request: HashMap<String, Any>): Result<EmailData> = getResult { apiService.sendEmailMsgV2(request) }
}
