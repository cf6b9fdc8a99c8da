package com.valrevan.gps.network

import com.valrevan.gps.bean.CheckPayBean
import com.valrevan.gps.bean.CreatePetInfoBean
import com.valrevan.gps.bean.CreatePetResult
import com.valrevan.gps.bean.CreatePostResponse
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.User
import com.valrevan.gps.network.base.BaseNetworkApi
import java.util.HashMap

/**
 * Each method passes its arguments unchanged to the same-named INetworkService call and runs that
 * call through getResult, so callers receive a Result instead of the raw service response.
 */
class NetworkApi : BaseNetworkApi<INetworkService>() {

    suspend fun cancel(request: HashMap<String, Any>): Result<DataBean> = getResult { apiService.cancel(request) }

    suspend fun cancelOrder(request: HashMap<String, Any>): Result<String> = getResult { apiService.cancelOrder(request) }

    suspend fun captchaLogin(request: HashMap<String, Any>): Result<User> = getResult { apiService.captchaLogin(request) }

    suspend fun changePositionMode(carId: String): Result<String> = getResult { apiService.changePositionMode(carId) }

    suspend fun checkPay(request: HashMap<String, Any>): Result<CheckPayBean> = getResult { apiService.checkPay(request) }

    suspend fun collection(request: HashMap<String, Any>): Result<HashMap<String, Any>> = getResult { apiService.collection(request) }

    /**
     * Both ids are plain Strings, so swapping id and inviteUserId still compiles; keep this order.
     */
    suspend fun confirmInvitation(id: String, inviteUserId: String): Result<FriendNotice> = getResult { apiService.confirmInvitation(id, inviteUserId) }

    suspend fun createPet(createPetInfo: CreatePetInfoBean): Result<CreatePetResult> = getResult { apiService.createPet(createPetInfo) }

    suspend fun createPetAlbum(request: HashMap<String, Any>): Result<CreatePostResponse> = getResult { apiService.createPetAlbum(request) }

    /**
     * Takes the same map and returns the same type as createPetAlbum, but calls the separate
     * createPetAlbumV2 service method.
     */
    suspend fun createPetAlbumV2(request: HashMap<String, Any>): Result<CreatePostResponse> = getResult { apiService.createPetAlbumV2(request) }

    suspend fun delAllVoice(request: HashMap<String, Any>): Result<HashMap<String, Any>> = getResult { apiService.delAllVoice(request) }

    suspend fun delVoice(request: HashMap<String, Any>): Result<String> = getResult { apiService.delVoice(request) }

}
