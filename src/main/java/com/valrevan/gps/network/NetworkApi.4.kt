package com.valrevan.gps.network

import com.valrevan.gps.bean.BindData
import com.valrevan.gps.bean.BindPhoneBean
import com.valrevan.gps.bean.BirthdayBean
import com.valrevan.gps.bean.BirthdayGif
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Discount
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.request.ReadMessageRequest
import com.valrevan.gps.network.base.BaseNetworkApi
import java.util.HashMap

/**
 * Each method only forwards its arguments to the matching INetworkService request inside
 * getResult, so callers always receive a Result of the typed bean rather than the bare service
 * response. This class keeps no state of its own, and service comes from BaseNetworkApi. Map-based
 * requests pass the caller's HashMap straight through without reading or changing its keys, so the
 * field names each endpoint expects must be set by the caller.
 */
class NetworkApi : BaseNetworkApi<INetworkService>() {

    /**
     * 批量删除
     */
    suspend fun batchDelete(request: ReadMessageRequest): Result<String> =
        getResult { service.batchDeleteRequest(request) }


    /**
     * 批量标为已读
     */
    suspend fun batchUpdateRead(request: ReadMessageRequest): Result<String> =
        getResult { service.batchUpdateReadRequest(request) }


    /**
     * 绑定邮箱
     */
    suspend fun bindEmail(request: HashMap<String, Any>): Result<DataBean> =
        getResult { service.bindEmailRequest(request) }

    /**
     * 绑定宠物设备
     */
    suspend fun bindPetDevice(petId: String, imei: String): Result<BindData> =
        getResult { service.bindPetDeviceRequest(petId, imei) }

    /**
     * 绑定手机号
     *
     * 成功时的data，详见 [com.valrevan.gps.bean.BindPhoneBean]
     */
    suspend fun bindPhone(request: HashMap<String, Any>): Result<BindPhoneBean> =
        getResult { service.bindPhoneRequest(request) }

    /**
     * 获取生日效果
     *
     */
    suspend fun birthdayEffect(): Result<List<BirthdayBean>> =
        getResult { service.birthdayEffectRequest() }

    /**
     * 获取生日礼物ICon
     *
     */
    suspend fun birthdayGiftIcon(): Result<BirthdayGif> =
        getResult { service.birthdayGiftIconRequest() }

    /**
     * 绑定车辆
     *
     */
    suspend fun boundCar(request: HashMap<String, Any>): Result<BindData> =
        getResult { service.boundCarRequest(request) }

    /**
     * 绑定车辆(国内)
     */
    suspend fun boundCarDomestic(request: HashMap<String, Any>): Result<BindData> =
        getResult { service.boundCarDomesticRequest(request) }

    /**
     * 计算项目费用
     *
     */
    suspend fun calculateFees(request: HashMap<String, Any>): Result<PackageBean> =
        getResult { service.calculateFeesRequest(request) }

    /**
     * 计算费用差价
     *
     */
    suspend fun calculatePrice(agentConfigId: String, couponId: String): Result<Discount> =
        getResult { service.calculatePriceRequest(agentConfigId, couponId) }

    /**
     * 登录
     */
    suspend fun authLogin(salt:String,idToken:String): Result<User> =
        getResult { service.authLoginRequest(salt, idToken) }
}
