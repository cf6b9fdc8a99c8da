package com.valrevan.gps.network

import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.FriendService
import com.valrevan.gps.bean.HomePopData
import com.valrevan.gps.bean.InviteInfo
import com.valrevan.gps.bean.PetAlbumItem
import com.valrevan.gps.bean.PetReminderBean
import com.valrevan.gps.bean.ProfileAlumIds
import com.valrevan.gps.network.base.BaseNetworkApi

/**
 * Each method wraps its call in getResult, so every endpoint here returns its response in the same
 * result form.
 */
class NetworkApi : BaseNetworkApi<INetworkService>() {

    //获取限时活动列表
    suspend fun getHomePopList() = getResult { homePopListRequest() }

    //获取皮肤和宠物设备总数
    suspend fun getIconAndCount() = getResult { iconAndCountRequest() }

    // 获取二维码
    suspend fun getInviteInfo(request: HashMap<String, Any>) =
        getResult { inviteInfoRequest(request) }

    /**
     * Overload keyed by device and function id; the Int-only overload below queries by type
     * instead.
     */
    suspend fun getMaxValue(carId: String, funcId: Int) = getResult { service.getMaxValue(carId, funcId) }

    suspend fun getMaxValue(type: Int) = getResult { maxValueByTypeRequest(type) }

    //根据卫星id获取单个设备信息
    suspend fun getOne(deviceId: String) = getResult { service.getOne(deviceId) }

    /**
     * Sends no device id, unlike getOne(deviceId) above.
     */
    suspend fun getOne() = getResult { service.getOne() }

    //获取宠物轨迹相册
    suspend fun getPetAlbum(carId: String) = getResult { petAlbumRequest(carId) }

    //获取宠物轨迹相册 最新
    suspend fun getPetAlbumList(carId: String, pageNum: Int, pageSize: Int) =
        getResult { petAlbumListRequest(carId, pageNum, pageSize) }

    suspend fun getPatrolPlan(carId: String) = getResult { patrolPlanRequest(carId) }

    /**
     * V2 is keyed by pet id, while getPatrolPlan takes a car id.
     */
    suspend fun getPatrolPlanV2(petId: String) = getResult { patrolPlanV2Request(petId) }

}
