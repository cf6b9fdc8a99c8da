package com.valrevan.gps.network

import com.valrevan.gps.bean.BindData
import com.valrevan.gps.bean.ValidBindData
import com.valrevan.gps.bean.request.MsgSettingRequest
import com.valrevan.gps.network.base.BaseNetworkApi
import okhttp3.RequestBody

// Suspend calls that update ring, state, time zone, user info and car alarm settings, use coupons,
// and validate bound cars, IMEIs, packages and invitation codes, each returning its result through getResult.
class NetworkApi : BaseNetworkApi<INetworkService>() {

    suspend fun validCarBound(imei: String): Result<BindData> = getResult { service.validCarBound(imei) }

    /**
     * Takes no IMEI, unlike the other validation calls, and yields ValidBindData rather than
     * BindData.
     */
    suspend fun validBoundCar(): Result<ValidBindData> = getResult { service.validBoundCar() }

    suspend fun validImei(imei: String): Result<BindData> = getResult { service.validImei(imei) }

    suspend fun validPackage(imei: String): Result<BindData> = getResult { service.validPackage(imei) }

    suspend fun verifyInvitationCode(invitationCode: String): Result<String> =
        getResult { service.verifyInvitationCode(invitationCode) }

    /**
     * Ring settings are sent through setMessageSetting and take a typed MsgSettingRequest, not a
     * loose map.
     */
    suspend fun updateRingSetting(request: MsgSettingRequest): Result<String> =
        getResult { service.setMessageSetting(request) }

    suspend fun updateStateRead(request: HashMap<String, Any>): Result<String> =
        getResult { service.updateStateRead(request) }

    suspend fun updateTimeZone(request: HashMap<String, Any>): Result<String> =
        getResult { service.updateTimeZone(request) }

    /**
     * The service's first argument is always null from here, so callers supply only the request
     * body.
     */
    suspend fun updateUserInfo(request: RequestBody): Result<String> =
        getResult { service.updateUserInfo(null, request) }

    /**
     * Unlike the other updates, this returns a map rather than a plain string.
     */
    suspend fun updateUserReceivingCarAlarmSwitch(request: HashMap<String, Any>): Result<HashMap<String, Any>> =
        getResult { service.updateUserReceivingCarAlarmSwitch(request) }

    suspend fun useCoupon(request: HashMap<String, Any>): Result<String> =
        getResult { service.useCoupon(request) }


}
