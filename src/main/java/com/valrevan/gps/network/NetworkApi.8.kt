package com.valrevan.gps.network

import com.valrevan.gps.bean.AnalysisBean
import com.valrevan.gps.bean.ChargeBean
import com.valrevan.gps.bean.CouponBean
import com.valrevan.gps.bean.Coupons
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceList
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.PetPostDetail
import com.valrevan.gps.bean.Salt
import com.valrevan.gps.bean.data.ActiveData
import com.valrevan.gps.bean.data.ActivityStatistic
import com.valrevan.gps.network.base.BaseNetworkApi

/**
 * Path: com.valrevan.gps.network.NetworkApi
 * 网络请求协程简易封装
 */
class NetworkApi : BaseNetworkApi<INetworkService>() {

    /**
     * Each method makes exactly one service request inside getResult and returns its Result.
     */
    suspend fun getActivityData(
        carId: String,
        time: String
    ): Result<ActiveData> = getResult {
        getActivityDataRequest(
            carId,
            time
        )
    }

    suspend fun getActivityStatistics(
        carId: String,
    ): Result<ActivityStatistic> = getResult {
        getActivityStatisticsRequest(
            carId,
        )
    }

    suspend fun getAlbumDetail(
        photoAlbumId: String,
    ): Result<PetPostDetail> = getResult {
        getAlbumDetailRequest(
            photoAlbumId,
        )
    }

    /**
     * share may be null and is forwarded unchanged; no default is filled in here.
     */
    suspend fun getAll(
        share: Int?,
    ): Result<List<Device>> = getResult {
        getAllRequest(
            share,
        )
    }

    suspend fun getAllCarStatus(): Result<List<DeviceStatus>> = getResult {
        getAllCarStatusRequest()
    }

    suspend fun getAnalysisResult(
        petId: String,
        taskId: String
    ): Result<AnalysisBean> = getResult {
        getAnalysisResultRequest(
            petId,
            taskId
        )
    }

    /**
     * Expression body, so ConstantUrl.serviceUrl is read on every call and whatever it holds at
     * that moment is returned.
     */
    override fun getBaseUrl(): String = ConstantUrl.serviceUrl

    /**
     * The map is passed on as given, so the caller chooses every key and value that is sent.
     */
    suspend fun getCarStatusList(
        request: HashMap<String, Any>
    ): Result<DeviceList> = getResult {
        getCarStatusListRequest(
            request
        )
    }

    suspend fun getChargeType(): Result<ChargeBean> = getResult {
        getChargeTypeRequest()
    }

    suspend fun getClientSalt(
        userName: String
    ): Result<Salt> = getResult {
        getClientSaltRequest(
            userName
        )
    }

    suspend fun getCouponList(
        pageIndex: Int,
        status: Int,
        sort: Int
    ): Result<Coupons> = getResult {
        getCouponListRequest(
            pageIndex,
            status,
            sort
        )
    }

    suspend fun getCoupons(
        type: Int,
        userId: String
    ): Result<List<CouponBean>> = getResult {
        getCouponsRequest(
            type,
            userId
        )
    }
}
