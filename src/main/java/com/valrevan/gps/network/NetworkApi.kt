/*
 * Exposes the app's server endpoints as suspend functions on one object, most of which run a
 * request on the shared service through getResult, so callers get a Result instead of a raw
 * BaseResponse. Public members forward to INetworkService directly, through small private helpers
 * near the end, or through same-package top-level request functions. Private INetworkService
 * extensions at the bottom give the service the names and argument shapes those members call. The
 * process functions fill image URLs from fileIds, either with one batched getUrl request or from
 * ImageUrlCache, and change the response data in place. A few command calls unwrap with
 * getOrThrow, so for them a failure reaches the caller as an exception.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.AccountData
import com.valrevan.gps.bean.ActivityConfig
import com.valrevan.gps.bean.AiHealthReport
import com.valrevan.gps.bean.Alarm
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.AnalysisBean
import com.valrevan.gps.bean.AnalysisSubmitBean
import com.valrevan.gps.bean.ArticleDetailItem
import com.valrevan.gps.bean.BindData
import com.valrevan.gps.bean.BindPhoneBean
import com.valrevan.gps.bean.BirthdayBean
import com.valrevan.gps.bean.BirthdayGif
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.Captcha
import com.valrevan.gps.bean.CategoryBean
import com.valrevan.gps.bean.ChargeBean
import com.valrevan.gps.bean.CheckPayBean
import com.valrevan.gps.bean.CommandRecord
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.CouponBean
import com.valrevan.gps.bean.Coupons
import com.valrevan.gps.bean.CreatePetInfoBean
import com.valrevan.gps.bean.CreatePetResult
import com.valrevan.gps.bean.CreatePostResponse
import com.valrevan.gps.bean.DailyTip
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.DataOverview
import com.valrevan.gps.bean.DefenceState
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceList
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.DewormNVaccineDictionary
import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.bean.DictionaryTree
import com.valrevan.gps.bean.Discount
import com.valrevan.gps.bean.EditAlbumBean
import com.valrevan.gps.bean.EmailData
import com.valrevan.gps.bean.EmotionData
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.bean.FileID
import com.valrevan.gps.bean.FriendNotice
import com.valrevan.gps.bean.FriendService
import com.valrevan.gps.bean.Func
import com.valrevan.gps.bean.GetSTSBean
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.HomeHealthy
import com.valrevan.gps.bean.HomePopData
import com.valrevan.gps.bean.ImageBean
import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.bean.InviteInfo
import com.valrevan.gps.bean.MemberShipBean
import com.valrevan.gps.bean.Mileages
import com.valrevan.gps.bean.MsgReadData
import com.valrevan.gps.bean.OnlineState
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.bean.PetAlbumItem
import com.valrevan.gps.bean.PetHealthyData
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.PetJourneyPage
import com.valrevan.gps.bean.PetJourneyQuery
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.bean.PetPostDetail
import com.valrevan.gps.bean.PetReminderBean
import com.valrevan.gps.bean.PointTime
import com.valrevan.gps.bean.ProfileAlumIds
import com.valrevan.gps.bean.ProviderInfo
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.ReadMessageBean
import com.valrevan.gps.bean.RelateFriendsFunc
import com.valrevan.gps.bean.RelateUserBean
import com.valrevan.gps.bean.RemainCount
import com.valrevan.gps.bean.ReminderBean
import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.bean.STSBean
import com.valrevan.gps.bean.Salt
import com.valrevan.gps.bean.ShareDevice
import com.valrevan.gps.bean.StatusLabel
import com.valrevan.gps.bean.SubscribeData
import com.valrevan.gps.bean.SystemMsg
import com.valrevan.gps.bean.TaobaoLink
import com.valrevan.gps.bean.TokenBean
import com.valrevan.gps.bean.TrackUsedDay
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.bean.ValidBindData
import com.valrevan.gps.bean.ViabilityScore
import com.valrevan.gps.bean.VioceState
import com.valrevan.gps.bean.VoiceBalance
import com.valrevan.gps.bean.WifiData
import com.valrevan.gps.bean.WifiDeviceData
import com.valrevan.gps.bean.WxInfoBean
import com.valrevan.gps.bean.data.ActiveData
import com.valrevan.gps.bean.data.ActiveTime
import com.valrevan.gps.bean.data.ActivityStatistic
import com.valrevan.gps.bean.data.HealthData
import com.valrevan.gps.bean.data.SleepData
import com.valrevan.gps.bean.data.SleepTimeDate
import com.valrevan.gps.bean.request.AlarmMessageRequest
import com.valrevan.gps.bean.request.CommandRecordRequest
import com.valrevan.gps.bean.request.CommandRequest
import com.valrevan.gps.bean.request.HistoryRequest
import com.valrevan.gps.bean.request.MsgSettingRequest
import com.valrevan.gps.bean.request.ReadMessageRequest
import com.valrevan.gps.bean.request.RecordRequest
import com.valrevan.gps.bean.statistics.SubscribePlanData
import com.valrevan.gps.module.record.player.Voice
import com.valrevan.gps.network.base.BaseNetworkApi
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.network.pinPetAlbum as pinPetAlbumRequest
import com.valrevan.gps.network.queryArticleList as articleListRequest
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.util.ImageUrlCache
import java.util.HashMap
import okhttp3.RequestBody

/**
 * 网络请求器，通过 [Result] 将请求结果分发到上层，减轻上层的使用成本
 */
object NetworkApi : BaseNetworkApi<INetworkService>() {

    // Earlier names of the service object, kept for the requests below that still use them.
    private val apiService get() = service
    /**
     * Like apiService, this is a get() alias with no backing field, so each access reads the base
     * class's service again. A call made through service, apiService or mService therefore reaches
     * the same object.
     */
    private val mService get() = service

    /**
     * Fills each Device.imageURL from its fileId with a single batched getUrl request and returns
     * the same response instance, whose list it changes in place. Example: fileIds "a", "a", blank
     * and null reduce to the single id "a". If getUrl maps "a" to a URL, both devices holding "a"
     * get it, and the other two keep whatever imageURL they had.
     */
    suspend fun processDeviceListResponse(response: BaseResponse<List<Device>>): BaseResponse<List<Device>> {
        val devices = response.data
        // A null or empty list has nothing to resolve, so the response goes back untouched and no
        // request is sent.
        if (devices.isNullOrEmpty()) {
            return response
        }

        // 提取所有有效的 fileId
        val fileIds = devices.mapNotNull { device ->
            device.fileId?.takeIf { it.isNotBlank() }
        }.distinct()

        // No device carried a usable fileId, so the getUrl request is skipped rather than sent
        // with an empty list.
        if (fileIds.isEmpty()) {
            return response
        }

        // Any Exception thrown by the lookup, the caching or the assignment is swallowed below, so
        // the caller still gets its device list. Devices updated before the throw keep their new
        // URL.
        try {
            // 批量获取图片 URL
            val urlResult = getUrl(fileIds, 3600, false)
            // getUrl is called above with ttl 3600 and publicUrl false. A failed Result gives null
            // here, and the let block below is then skipped, so no device changes.
            val imageBeans = urlResult.getOrNull()

            // 缓存图片 URL
            ImageUrlCache.cacheImages(imageBeans)

            // 将获取到的图片 URL 分配给对应的 Device
            imageBeans?.let { beans ->
                val fileIdToUrlMap = beans.associate { it.fileId.toString() to it.url }

                // The map is keyed by the ImageBean fileId as a String, and associate keeps the
                // last bean when two share a fileId. A device whose fileId is missing from the
                // map, or maps to a null or blank URL, keeps its existing imageURL.
                devices.forEach { device ->
                    val imageUrl = device.fileId?.let { fileId -> fileIdToUrlMap[fileId] }
                    if (!imageUrl.isNullOrBlank()) {
                        device.imageURL = imageUrl
                    }
                }
            }
        } catch (e: Exception) {
            // 如果获取图片URL失败，不影响主流程
        }

        // Every path returns the same response object, so the caller also sees the in-place
        // changes to response.data.
        return response
    }

    /**
     * Resolves one device's image through ImageUrlCache.getAvatarUrl instead of a getUrl request.
     * It sets imageURL only when a non-blank URL comes back and returns the same response. Both
     * private queryCarStatus service extensions at the bottom pass their response through here.
     */
    suspend fun processDeviceResponse(response: BaseResponse<Device>): BaseResponse<Device> {
        val device = response.data ?: return response

        val fileId = device.fileId
        // Without a fileId there is nothing to look up, so imageURL keeps the value the server
        // sent.
        if (fileId.isNullOrBlank()) {
            return response
        }

        val avatarUrl = ImageUrlCache.getAvatarUrl(fileId)
        if (!avatarUrl.isNullOrBlank()) {
            device.imageURL = avatarUrl
        }

        return response
    }

    /**
     * Follows the same single-item path as processDeviceResponse but writes the cached URL to
     * PetInfo.imageUrl. Null data, a blank fileId or a blank cached URL leave the pet as it came.
     */
    suspend fun processPetInfoResponse(response: BaseResponse<PetInfo>): BaseResponse<PetInfo> {
        val petInfo = response.data ?: return response

        val fileId = petInfo.fileId
        if (fileId.isNullOrBlank()) {
            return response
        }

        val avatarUrl = ImageUrlCache.getAvatarUrl(fileId)
        if (!avatarUrl.isNullOrBlank()) {
            petInfo.imageUrl = avatarUrl
        }

        return response
    }

    /**
     * Batched counterpart for pet lists. It sends one getUrl request for the distinct non-blank
     * fileIds, caches the result through ImageUrlCache, then sets PetListItem.imageUrl for each
     * pet whose fileId got a non-blank URL.
     */
    suspend fun processPetListResponse(response: BaseResponse<List<PetListItem>>): BaseResponse<List<PetListItem>> {
        val petList = response.data
        if (petList.isNullOrEmpty()) {
            return response
        }

        // 提取所有有效的 fileId
        val fileIds = petList.mapNotNull { pet ->
            pet.fileId?.takeIf { it.isNotBlank() }
        }.distinct()

        // No pet has a usable fileId, so no request is sent.
        if (fileIds.isEmpty()) {
            return response
        }

        // Failures here are swallowed, so the pet list still reaches the caller, possibly with
        // only some imageUrl values filled.
        try {
            // 批量获取图片 URL
            val urlResult = getUrl(fileIds, 3600, false)
            val imageBeans = urlResult.getOrNull()

            // 缓存图片 URL
            ImageUrlCache.cacheImages(imageBeans)

            // 将获取到的图片 URL 分配给对应的 PetListItem
            imageBeans?.let { beans ->
                val fileIdToUrlMap = beans.associate { it.fileId.toString() to it.url }

                // Example: pets with fileIds "p1" and "p2", where getUrl returned a URL only for
                // "p1". The first pet gets that URL and the second keeps its old imageUrl.
                petList.forEach { pet ->
                    val imageUrl = pet.fileId?.let { fileId -> fileIdToUrlMap[fileId] }
                    if (!imageUrl.isNullOrBlank()) {
                        pet.imageUrl = imageUrl
                    }
                }
            }
        } catch (e: Exception) {
            // 如果获取图片URL失败，不影响主流程
        }

        return response
    }

    /**
     * Performs the same batched lookup for shared devices. The resolved URL is written to petImg,
     * and empty input, missing fileIds and failures are handled as in processDeviceListResponse.
     */
    suspend fun processShareDeviceListResponse(response: BaseResponse<List<ShareDevice>>): BaseResponse<List<ShareDevice>> {
        val devices = response.data
        if (devices.isNullOrEmpty()) {
            return response
        }

        // 提取所有有效的 fileId
        val fileIds = devices.mapNotNull { device ->
            device.fileId?.takeIf { it.isNotBlank() }
        }.distinct()

        // Skips the request when no shared device has a usable fileId.
        if (fileIds.isEmpty()) {
            return response
        }

        // Errors are swallowed here as in the other list processors, so the list is returned
        // either way.
        try {
            // 批量获取图片 URL
            val urlResult = getUrl(fileIds, 3600, false)
            val imageBeans = urlResult.getOrNull()

            // 缓存图片 URL
            ImageUrlCache.cacheImages(imageBeans)

            // 将获取到的图片 URL 分配给对应的 ShareDevice
            imageBeans?.let { beans ->
                val fileIdToUrlMap = beans.associate { it.fileId.toString() to it.url }

                devices.forEach { device ->
                    val imageUrl = device.fileId?.let { fileId -> fileIdToUrlMap[fileId] }
                    if (!imageUrl.isNullOrBlank()) {
                        // 使用 petImg 字段存储设备图片URL
                        device.petImg = imageUrl
                    }
                }
            }
        } catch (e: Exception) {
            // 如果获取图片URL失败，不影响主流程
        }

        return response
    }

    /**
     * Resolves the user's avatar from ImageUrlCache.getAvatarUrl and sets User.imageURL only on a
     * non-blank hit. Null data or a blank fileId return the response unchanged, and nothing is
     * fetched with getUrl.
     */
    private suspend fun processUserInfoResponse(response: BaseResponse<User>): BaseResponse<User> {
        val user = response.data ?: return response

        val fileId = user.fileId
        if (fileId.isNullOrBlank()) {
            return response
        }

        val avatarUrl = ImageUrlCache.getAvatarUrl(fileId)
        if (!avatarUrl.isNullOrBlank()) {
            user.imageURL = avatarUrl
        }

        return response
    }

    // Suspend request functions for reminders, vaccines, deworming, Wi-Fi, invitations and
    // app push binding. Each one wraps its request in getResult.
    /**
     * 添加驱虫提醒
     */
    suspend fun addDewormingReminder(dewormingBean: DewormingBean) = getResult {
        // These reminder calls declare no return type, so each one's Result type is inferred from
        // the service method in its block. Changing that service method changes this public
        // signature.
        service.addDewormingReminder(dewormingBean)
    }

    /**
     * 添加驱虫提醒
     */
    suspend fun addDewormingReminderV2(dewormingBean: DewormingBean) = getResult {
        // Takes the same DewormingBean as addDewormingReminder and differs only in the service
        // method it calls.
        service.addDewormingReminderV2(dewormingBean)
    }

    /**
     *
     * Add a new reminder detail to the server.
     *
     * @param reminderDetail The reminder detail to be added.
     * @return The result of the operation, wrapped in a [Result] object.
     */
    suspend fun addReminder(reminderDetail: ReminderDetailBean) = getResult {
        service.addReminder(reminderDetail)
    }

    suspend fun addReminderV2(reminderDetail: ReminderDetailBean) = getResult {
        // Sends the same ReminderDetailBean as addReminder, to the V2 service method instead.
        service.addReminderV2(reminderDetail)
    }

    /**
     * 添加疫苗提醒
     */
    suspend fun addVaccineReminder(vaccine: VaccineBean) = getResult {
        service.addVaccineReminder(vaccine)
    }

    /**
     * 添加疫苗提醒
     */
    suspend fun addVaccineReminderV2(vaccine: VaccineBean) = getResult {
        // Sends the same VaccineBean as addVaccineReminder, to the V2 service method instead.
        service.addVaccineReminderV2(vaccine)
    }

    suspend fun addWifi(wifiData: WifiData) = getResult {
        // The WifiData bean is sent as given, and the Result type follows service.addWifi.
        service.addWifi(wifiData)
    }

    /**
     * 同意邀请
     */
    suspend fun agreeInvite(request: HashMap<String, Any>) = getResult {
        // The map is forwarded unchanged. Its keys must match what the endpoint reads, because
        // nothing here checks them.
        service.agreeInvite(request)
    }

    /**
     * Call the agreeResult interface
     *
     * @param reportId The id of the report.
     * @param agree The agree value sent with the report id.
     * @return The result of the call.
     */
    suspend fun agreeResult(reportId: String, agree: Int) = getResult {
        // reportId and agree keep their order on the way to the service. The private
        // INetworkService.agreeResult extension at the bottom forwards the same pair to the
        // top-level agreeResult of this package.
        service.agreeResult(reportId, agree)
    }

    /**
     * app 推送绑定
     */
    suspend fun appPushBound(request: HashMap<String, Any>) = getResult {
        service.appPushBound(request)
    }

    /**
     * app 推送解绑定
     */
    suspend fun appPushUnBound(request: HashMap<String, Any>) = getResult {
        // Unbinding takes the same kind of untyped map as appPushBound, sent to its own service
        // method.
        service.appPushUnBound(request)
    }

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

    /**
     * cancel carries a DataBean on success while cancelOrder carries only a String. Both send
     * their map unchanged.
     */
    suspend fun cancel(request: HashMap<String, Any>): Result<DataBean> = getResult { apiService.cancel(request) }

    suspend fun cancelOrder(request: HashMap<String, Any>): Result<String> = getResult { apiService.cancelOrder(request) }

    /**
     * Captcha login returns the same User type as login, register and forgetPwd.
     */
    suspend fun captchaLogin(request: HashMap<String, Any>): Result<User> = getResult { apiService.captchaLogin(request) }

    /**
     * carId goes to the private INetworkService.changePositionMode extension near the end, which
     * calls the top-level changePositionMode of this package.
     */
    suspend fun changePositionMode(carId: String): Result<String> = getResult { apiService.changePositionMode(carId) }

    /**
     * The CheckPayBean in the Result is whatever the server reports for the payment described by
     * the map.
     */
    suspend fun checkPay(request: HashMap<String, Any>): Result<CheckPayBean> = getResult { apiService.checkPay(request) }

    /**
     * The Result carries a raw map, so callers must read its keys themselves.
     */
    suspend fun collection(request: HashMap<String, Any>): Result<HashMap<String, Any>> = getResult { apiService.collection(request) }

    /**
     * Both ids are forwarded in the order given, and the Result carries the FriendNotice the
     * server returns.
     */
    suspend fun confirmInvitation(id: String, inviteUserId: String): Result<FriendNotice> = getResult { apiService.confirmInvitation(id, inviteUserId) }

    /**
     * The whole CreatePetInfoBean is sent, and the server's CreatePetResult comes back.
     */
    suspend fun createPet(createPetInfo: CreatePetInfoBean): Result<CreatePetResult> = getResult { apiService.createPet(createPetInfo) }

    suspend fun createPetAlbum(request: HashMap<String, Any>): Result<CreatePostResponse> = getResult { apiService.createPetAlbum(request) }

    /**
     * Takes the same map and returns the same CreatePostResponse as createPetAlbum, but sends it
     * to the V2 service method.
     */
    suspend fun createPetAlbumV2(request: HashMap<String, Any>): Result<CreatePostResponse> = getResult { apiService.createPetAlbumV2(request) }

    /**
     * delAllVoice returns an untyped map, while delVoice below returns a String.
     */
    suspend fun delAllVoice(request: HashMap<String, Any>): Result<HashMap<String, Any>> = getResult { apiService.delAllVoice(request) }

    suspend fun delVoice(request: HashMap<String, Any>): Result<String> = getResult { apiService.delVoice(request) }

    // Suspend calls that delete or edit pets, albums, reminders, wifi and system messages.
    // Each call runs its service request through getResult and returns the wrapped result.
    suspend fun deleteDewormingReminder(request: HashMap<String, Any>): Result<String> {
        // The map is sent as given. Its content is not checked here.
        return getResult { service.deleteDewormingReminder(request) }
    }

    suspend fun deletePet(petId: String): Result<String> {
        // petId goes to the private INetworkService.deletePet extension at the bottom, which calls
        // the top-level deletePet of this package.
        return getResult { service.deletePet(petId) }
    }

    suspend fun deletePetAlbum(ids: List<String>): Result<String> {
        // All ids travel in one request through the deletePetAlbum service extension, so several
        // album entries are removed with a single call.
        return getResult { service.deletePetAlbum(ids) }
    }

    suspend fun deleteReminder(reminderIds: List<String>): Result<String> {
        // The reminder ids are sent together as one list through the deleteReminder service
        // extension.
        return getResult { service.deleteReminder(reminderIds) }
    }

    suspend fun deleteSystemMsg(request: HashMap<String, Any>): Result<String> {
        return getResult { service.deleteSystemMsg(request) }
    }

    suspend fun deleteVaccineReminder(request: HashMap<String, Any>): Result<String> {
        return getResult { service.deleteVaccineReminder(request) }
    }

    suspend fun deleteWifi(id: String): Result<String> {
        // Only the Wi-Fi entry's id is sent, not the full WifiData.
        return getResult { service.deleteWifi(id) }
    }

    suspend fun editAlbum(bean: EditAlbumBean): Result<String> {
        // The EditAlbumBean is forwarded whole, and the Result carries only a String.
        return getResult { service.editAlbum(bean) }
    }

    suspend fun editDewormingReminder(dewormingBean: DewormingBean): Result<String> {
        return getResult { service.editDewormingReminder(dewormingBean) }
    }

    suspend fun editDewormingReminderV2(dewormingBean: DewormingBean): Result<String> {
        // Takes the same DewormingBean as editDewormingReminder, sent to the V2 service method.
        return getResult { service.editDewormingReminderV2(dewormingBean) }
    }

    suspend fun editReminder(reminderDetail: ReminderDetailBean): Result<String> {
        return getResult { service.editReminder(reminderDetail) }
    }

    suspend fun editReminderV2(reminderDetail: ReminderDetailBean): Result<String> {
        // Takes the same ReminderDetailBean as editReminder, sent to the V2 service method.
        return getResult { service.editReminderV2(reminderDetail) }
    }

    /**
     * From here the block calls a private helper near the end of the object. Each helper is a
     * one-line call to the matching service method.
     */
    suspend fun editVaccineReminder(vaccine: VaccineBean): Result<String> =
        getResult { editVaccineReminderCall(vaccine) }

    suspend fun editVaccineReminderV2(vaccine: VaccineBean): Result<String> =
        getResult { editVaccineReminderV2Call(vaccine) }

    /**
     * The WifiData is sent whole through editWifiCall.
     */
    suspend fun editWifi(
        wifiData: WifiData
    ): Result<String> =
        getResult { editWifiCall(wifiData) }

    /**
     * Takes no arguments, and the Result carries only a String.
     */
    suspend fun exitClearInfo(): Result<String> =
        getResult { exitClearInfoCall() }

    suspend fun findMsgStatus(): Result<MsgReadData> = getResult { findMsgStatusCall() }

    suspend fun finishPay(request: HashMap<String, Any>): Result<DataBean> = getResult { finishPayCall(request) }

    /**
     * forgetPwd returns a User on success, like the login calls, rather than a plain String.
     */
    suspend fun forgetPwd(request: HashMap<String, Any>): Result<User> = getResult { forgetPwdCall(request) }

    /**
     * Only the phone number is sent.
     */
    suspend fun friendInvite(phone: String): Result<String> = getResult { friendInviteCall(phone) }

    /**
     * The BusTradeNo in the Result comes from the server for the order described by the map.
     */
    suspend fun generatePayOrders(request: HashMap<String, Any>): Result<BusTradeNo> =
        getResult { generatePayOrdersCall(request) }

    /**
     * role is an Int passed through unchanged.
     */
    suspend fun getAccountList(role: Int): Result<List<AccountData>> =
        getResult { getAccountListCall(role) }

    suspend fun getActiveConfig(): Result<List<ActivityConfig>> =
        getResult { getActiveConfigCall() }

    suspend fun getActiveDate(request: HashMap<String, Any>): Result<List<ActiveTime>> =
        getResult { getActiveDateCall(request) }

    // Path: com.valrevan.gps.network.NetworkApi
    // 网络请求协程简易封装
    suspend fun getActivityData(
        carId: String,
        time: String
    ): Result<ActiveData> = getResult {
        // carId and time are forwarded in the same order through getActivityDataRequest. Nothing
        // here parses or checks the time string.
        getActivityDataRequest(
            carId,
            time
        )
    }

    suspend fun getActivityStatistics(
        carId: String,
    ): Result<ActivityStatistic> = getResult {
        // Only carId is sent.
        getActivityStatisticsRequest(
            carId,
        )
    }

    suspend fun getAlbumDetail(
        photoAlbumId: String,
    ): Result<PetPostDetail> = getResult {
        // The PetPostDetail for one album entry is fetched by its photoAlbumId.
        getAlbumDetailRequest(
            photoAlbumId,
        )
    }

    suspend fun getAll(
        share: Int?,
    ): Result<List<Device>> = getResult {
        // share may be null. getAllRequest hands it to the top-level getAll of this package rather
        // than to service.
        getAllRequest(
            share,
        )
    }

    suspend fun getAllCarStatus(): Result<List<DeviceStatus>> = getResult {
        // Takes no arguments, and the Result holds one DeviceStatus per entry the server returns.
        getAllCarStatusRequest()
    }

    suspend fun getAnalysisResult(
        petId: String,
        taskId: String
    ): Result<AnalysisBean> = getResult {
        // petId and taskId are forwarded in the order given.
        getAnalysisResultRequest(
            petId,
            taskId
        )
    }

    /**
     * Supplies the base class with ConstantUrl.serviceUrl as the base URL for service.
     */
    override fun getBaseUrl(): String = ConstantUrl.serviceUrl

    suspend fun getCarStatusList(
        request: HashMap<String, Any>
    ): Result<DeviceList> = getResult {
        // The filter map is sent unchanged, and the server answers with a DeviceList.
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
        // Looks up a Salt for userName. The Result carries whatever the server returns for that
        // name.
        getClientSaltRequest(
            userName
        )
    }

    /**
     * Only pageIndex, status and sort are chosen by the caller. getCouponListRequest adds the page
     * size.
     */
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
        // type and userId are forwarded in the order given.
        getCouponsRequest(
            type,
            userId
        )
    }

    // Suspend calls that fetch daily tips, voices, Wi-Fi lists, dictionaries, fences, files,
    // friend data and health data from the server. Each call passes its request to the shared
    // result helper.
    suspend fun getDailyTip(): Result<DailyTip> = getResult {
        service.getDailyTip()
    }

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

    suspend fun getDictionary(dictCode: Int): Result<List<DewormNVaccineDictionary>> = getResult {
        // dictCode is an Int here, while getDictionaryByCode below takes a String code plus a
        // language.
        service.getDictionary(dictCode)
    }

    suspend fun getDictionaryByCode(
        code: String, lang: String
    ): Result<DictionaryTree> = getResult {
        // code and lang are forwarded in that order.
        service.getDictionaryByCode(code, lang)
    }

    suspend fun getFenceByCarId(
        ids: String, mapType: Int
    ): Result<List<FenceManager>> = getResult {
        // ids is one String, not a list. mapType is forwarded as given.
        service.getFenceByCarId(ids, mapType)
    }

    suspend fun getFileId(
        request: GetSTSBean
    ): Result<List<FileID>> = getResult {
        // Takes the same GetSTSBean type as getSTS but returns a list of FileID.
        service.getFileId(request)
    }

    suspend fun getFriendInfo(
        targetUserId: String, mapType: Int
    ): Result<FriendNotice> = getResult {
        // targetUserId and mapType are forwarded in that order.
        service.getFriendInfo(targetUserId, mapType)
    }

    suspend fun getFriendMsg(
        pageIndex: Int, pageSize: Int, phoneNumber: String?
    ): Result<List<FriendNotice>> = getResult {
        // phoneNumber may be null, and it is forwarded as is together with the paging values.
        service.getFriendMsg(pageIndex, pageSize, phoneNumber)
    }

    suspend fun getHealthData(carId: String): Result<HealthData> = getResult {
        // getHealthData and getHomeHealthyData below both take only a carId but return different
        // types.
        service.getHealthData(carId)
    }

    suspend fun getHomeHealthyData(carId: String): Result<HomeHealthy> = getResult {
        service.getHomeHealthyData(carId)
    }

    // Each method wraps its call in getResult, so every endpoint here returns its response in the same
    // result form.
    //获取限时活动列表
    suspend fun getHomePopList() = getResult { homePopListRequest() }

    //获取皮肤和宠物设备总数
    suspend fun getIconAndCount() = getResult { iconAndCountRequest() }

    // 获取二维码
    suspend fun getInviteInfo(request: HashMap<String, Any>) =
        getResult { inviteInfoRequest(request) }

    /**
     * This overload is chosen by its arguments: a carId plus funcId goes straight to
     * service.getMaxValue.
     */
    suspend fun getMaxValue(carId: String, funcId: Int) = getResult { service.getMaxValue(carId, funcId) }

    /**
     * A single Int picks this overload, which goes through maxValueByTypeRequest. Its return type
     * is inferred from that call.
     */
    suspend fun getMaxValue(type: Int) = getResult { maxValueByTypeRequest(type) }

    //根据卫星id获取单个设备信息
    suspend fun getOne(deviceId: String) = getResult { service.getOne(deviceId) }

    /**
     * This overload takes no argument. The getOne above sends a deviceId instead.
     */
    suspend fun getOne() = getResult { service.getOne() }

    //获取宠物轨迹相册
    suspend fun getPetAlbum(carId: String) = getResult { petAlbumRequest(carId) }

    //获取宠物轨迹相册 最新
    suspend fun getPetAlbumList(carId: String, pageNum: Int, pageSize: Int) =
        getResult { petAlbumListRequest(carId, pageNum, pageSize) }

    /**
     * The plan is fetched by carId, while the V2 form below uses petId.
     */
    suspend fun getPatrolPlan(carId: String) = getResult { patrolPlanRequest(carId) }

    suspend fun getPatrolPlanV2(petId: String) = getResult { patrolPlanV2Request(petId) }

    /**
 * Pet album list, paged
 */
suspend fun getPetAlbumListV2(petId:String, pageNum:Int, pageSize:Int): Result<List<PetAlbumItem>?> =
    getResult {
        // The call lands on the petAlbumListV2Request extension at the bottom, which forwards the
        // same three arguments under the name getPetAlbumListV2.
        service.petAlbumListV2Request(petId, pageNum, pageSize)
    }

/**
 * Pet photo album
 */
suspend fun getPetAlbumV2(petId:String): Result<List<ProfileAlumIds>?> =
    getResult {
        // The Result type is nullable, so a success may still carry null data.
        service.petAlbumV2Request(petId)
    }

/**
 * Reminder details
 */
suspend fun getReminderDetail(reminderId:String): Result<ReminderDetailBean?> =
    getResult {
        // reminderId is forwarded through the reminderDetailRequest extension, and a success may
        // carry null.
        service.reminderDetailRequest(reminderId)
    }

/**
 * Health report
 */
suspend fun getPetHealthReport(carId:String): Result<AiHealthReport?> =
    getResult {
        // Keyed by carId, not petId. The Result data is nullable.
        service.petHealthReportRequest(carId)
    }

/**
 * Remaining count for a pet
 */
suspend fun getRemainingCount(petId:String): Result<RemainCount?> =
    getResult {
        // A success may still carry null instead of a RemainCount.
        service.remainingCountRequest(petId)
    }

    suspend fun getPetList(mapType: Int?, share:Int?): Result<List<PetListItem>?> =
        getResult {
            // mapType and share may both be null, and they are passed in that order through
            // petListRequest to fetchPetList.
            service.petListRequest(mapType, share)
        }

    /**
     * pet information
     */
    suspend fun getPetInfo(carId: String): Result<PetInfo?> =
        getResult {
            // The V1 form looks the pet up by carId, and the V2 form below uses petId. Both return
            // nullable PetInfo.
            service.petInfoRequest(carId)
        }

    suspend fun getPetInfoV2(petId: String): Result<PetInfo?> =
        getResult {
            service.petInfoV2Request(petId)
        }

    /**
     * Determine if the mobile phone features are available
     */
    suspend fun getPhoneAvailableFunc(request: String): Result<RelateFriendsFunc?> =
        getResult {
            // The whole request is a single String, forwarded as is.
            service.phoneAvailableFuncRequest(request)
        }

    /**
     * Get purchased package information of the device
     */
    suspend fun getPurchasedInfo(carId: String?): Result<PackageBean?> =
        getResult {
            // carId may be null, and it is forwarded unchanged.
            service.purchasedInfoRequest(carId)
        }

    // Suspend request functions that fetch reminders, status labels, sleep data,
    // subscriptions, system messages and Taobao links through the shared result helper.
    suspend fun getSystemMsg(
        messageId: String?,
        startTime: String?,
        endTime: String?,
        search: String?
    ): Result<List<SystemMsg>> {
        // All four filters may be null. getSystemMsgRequest adds the page size in front of them.
        return getResult { getSystemMsgRequest(messageId, startTime, endTime, search) }
    }


    suspend fun getReminderList(carId: String, sortType: Int): Result<List<ReminderBean>> {
        // The list is requested by carId, while the V2 form below uses petId. Both go through
        // fetch functions rather than service.
        return getResult { getReminderListRequest(carId, sortType) }
    }

    suspend fun getReminderListV2(petId: String, sortType: Int): Result<List<ReminderBean>> {
        return getResult { getReminderListV2Request(petId, sortType) }
    }

    suspend fun getSleepDate(request: HashMap<String, Any>): Result<List<SleepTimeDate>> {
        // getSleepDate returns the dates that have sleep records, while getSleepData below returns
        // one day's SleepData, which may be null.
        return getResult { getSleepDateRequest(request) }
    }

    suspend fun getSleepData(carId: String, time: String): Result<SleepData?> {
        return getResult { getSleepDataRequest(carId, time) }
    }

    /**
     * No user id is passed in. The helper reads AppSession.getUserId() when the request runs, so
     * the session's current user is queried.
     */
    suspend fun getSubscribePlanList(): Result<List<SubscribePlanData>?> = getResult { getSubscribePlanListRequest() }

    /**
     * Reads the user id from AppSession in the same way, at the time of the call.
     */
    suspend fun getSubscribeList(): Result<List<SubscribeData>?> = getResult { getSubscribeListRequest() }

    /**
     * The plan is looked up by carId, not by the session user.
     */
    suspend fun getSubscribePlanByID(carId: String): Result<SubscribePlanData> = getResult { getSubscribePlanByIDRequest(carId) }


    suspend fun getTaobaoLink(): Result<TaobaoLink> {
        return getResult { getTaobaoLinkRequest() }
    }

    /**
     * The GetSTSBean is forwarded whole.
     */
    suspend fun getSTS(request: GetSTSBean): Result<STSBean> = getResult { getSTSRequest(request) }

    suspend fun getStatusLabel(userId: String): Result<StatusLabel> =
        getResult { getStatusLabelRequest(userId) }

    // Suspending request functions; each one runs its service call through the shared getResult helper.
    suspend fun getToken(request: HashMap<String, Any>): Result<TokenBean> =
        getResult { mService.getToken(request) }

    /**
     * The list processors above call this with their distinct fileIds, ttl 3600 and publicUrl
     * false, and all the ids travel in one request.
     */
    suspend fun getUrl(fileIds: List<String>, ttl: Int, publicUrl: Boolean): Result<List<ImageBean>> =
        getResult { mService.getUrl(fileIds, ttl, publicUrl) }

    suspend fun getWifiList(carId: String): Result<List<WifiData>> =
        getResult { mService.getWifiList(carId) }

    suspend fun getWxLoginInfo(request: HashMap<String, Any>): Result<WxInfoBean> =
        getResult { mService.getWxLoginInfo(request) }

    suspend fun homePopDisable(request: HashMap<String, Any>): Result<String> =
        getResult { mService.homePopDisable(request) }

    suspend fun inviteByPhone(request: HashMap<String, Any>): Result<String> =
        getResult { mService.inviteByPhone(request) }

    /**
     * The Result payload is typed Any, so callers must cast it themselves.
     */
    suspend fun inviteByWeChar(): Result<Any> =
        getResult { mService.inviteByWeChar() }

    /**
     * carId, packId and payType are forwarded in that order.
     */
    suspend fun isExistSameOrder(carId: String, packId: String, payType: Int): Result<String> =
        getResult { mService.isExistSameOrder(carId, packId, payType) }

    suspend fun login(request: HashMap<String, Any>): Result<User> =
        getResult { mService.login(request) }

    /**
     * logout returns an untyped map, unlike the other session calls.
     */
    suspend fun logout(request: HashMap<String, Any>): Result<HashMap<String, Any>> =
        getResult { mService.logout(request) }

    suspend fun manageShareDevice(request: HashMap<String, Any>): Result<String> =
        getResult { mService.manageShareDevice(request) }

    /** 管理分享关系 */
    suspend fun manageShareRelation(request: HashMap<String, Any>): Result<String> {
        return getResult { service.manageShareRelation(request) }
    }

    /** 手动续费 */
    suspend fun manualRenew(request: HashMap<String, Any>): Result<DataBean> {
        return getResult { service.manualRenew(request) }
    }

    /** 一键登录 **/
    suspend fun oneKeyLogin(request: HashMap<String, Any>): Result<User> {
        return getResult { service.oneKeyLogin(request) }
    }

    /** 支付 **/
    suspend fun pay(request: HashMap<String, Any>): Result<PayResponse> {
        return getResult { service.pay(request) }
    }

    /** 宠物相册置顶 */
    suspend fun pinPetAlbum(photoAlbumId: String, isSetTop: Int): Result<String> {
        // service.pinPetAlbum matches the private extension at the bottom, which forwards
        // photoAlbumId and isSetTop to the imported pinPetAlbumRequest.
        return getResult { service.pinPetAlbum(photoAlbumId, isSetTop) }
    }

    /** 告警 **/
    suspend fun queryAlarmMessage(request: AlarmMessageRequest): Result<List<Alarm>> {
        return getResult { service.queryAlarmMessage(request) }
    }

    /** 获取告警设置 **/
    suspend fun queryAlarmSwitchInfo(): Result<List<AlarmSetting>> {
        return getResult { service.queryAlarmSwitchInfo() }
    }

    /** 运动明细列表（petId, pageNum, pageSize） */
    suspend fun queryAnalysisList(
        petId: String,
        pageNum: Int,
        pageSize: Int
    ): Result<List<AnalysisBean>> {
        // The three paging arguments are forwarded in the order given.
        return getResult { service.queryAnalysisList(petId, pageNum, pageSize) }
    }

    /** 查询 APP 推送设置 */
    suspend fun queryAppPushSettingInfo(): Result<PushInfo> {
        return getResult { service.queryAppPushSettingInfo() }
    }

    suspend fun queryArticleList(
        pageIndex: Int,
        pageSize: Int,
        carId: String?,
        lang: String,
        categoryId: String? = null,
        title: String? = null
    ): Result<List<ArticleDetailItem>> {
        // categoryId and title default to null, so callers that page by language alone can leave
        // them out. All six values are still passed on.
        return getResult { service.queryArticleList(pageIndex, pageSize, carId, lang, categoryId, title) }
    }

    /** 获取可用功能 */
    suspend fun queryAvailableFunc(): Result<Map<String, Func>> {
        // The Result maps a String key to each Func the server reports.
        return getResult { service.queryAvailableFunc() }
    }

    // Each query hands its request block to getResult, which is declared in the base class.
    suspend fun queryBasePackage(): Result<List<PackageBean>> =
        getResult { service.queryBasePackage() }

    suspend fun queryCarOnlineState(): Result<OnlineState> =
        getResult { service.queryCarOnlineState() }

    /**
     * The arguments are swapped on the way: callers pass sceneType first, and the service call
     * takes carId first. Example: queryCarStatus(2, "c9") calls service.queryCarStatus("c9", 2).
     */
    suspend fun queryCarStatus(sceneType: Int, carId: String): Result<Device> =
        getResult { service.queryCarStatus(carId, sceneType) }

    /**
     * This overload sends only sceneType and returns a single Device.
     */
    suspend fun queryCarStatus(sceneType: Int): Result<Device> =
        getResult { service.queryCarStatus(sceneType) }

    suspend fun queryCategoryList(lang: String): Result<List<CategoryBean>> =
        getResult { service.queryCategoryList(lang) }

    suspend fun queryCommandRecord(request: CommandRecordRequest): Result<List<CommandRecord>> =
        getResult { service.queryCommandRecord(request) }

    /**
     * controlType and serNO are swapped for the service. Example: queryCommandResult(1, "s") sends
     * ("s", 1).
     */
    suspend fun queryCommandResult(controlType: Int, serNO: String): Result<InstructionResult> =
        getResult { service.queryCommandResult(serNO, controlType) }

    suspend fun queryDefenceStatus(): Result<DefenceState> =
        getResult { service.queryDefenceStatus() }

    /**
     * pageIndex defaults to 1 and is passed before pageSize. Example: queryDewormingReminder("c",
     * 10) calls service.queryDewormingReminder("c", 1, 10).
     */
    suspend fun queryDewormingReminder(carId: String, pageSize: Int, pageIndex: Int = 1): Result<List<DewormingBean>> =
        getResult { service.queryDewormingReminder(carId, pageIndex, pageSize) }

    /**
     * Applies the same default and the same swap as the V1 form, but is keyed by petId.
     */
    suspend fun queryDewormingReminderV2(petId: String, pageSize: Int, pageIndex: Int = 1): Result<List<DewormingBean>> =
        getResult { service.queryDewormingReminderV2(petId, pageIndex, pageSize) }

    /**
     * timeSpans is one String, forwarded without parsing.
     */
    suspend fun queryDistanceDetail(timeSpans: String): Result<List<DataOverview>> =
        getResult { service.queryDistanceDetail(timeSpans) }

    suspend fun queryLastCommand(orderValue: String, carId: String): Result<CommandResult> {
        // This form sends orderValue together with carId, while the throwing
        // queryCommandResult(orderValue) further down sends orderValue alone.
        return getResult { apiService.queryLastCommand(orderValue, carId) }
    }

    suspend fun queryPetHealthyData(
        carId: String,
        startTime: String,
        endTime: String
    ): Result<PetHealthyData> {
        // findPetHealthyData is a private extension name for this query. The start and end times
        // are forwarded unparsed.
        return getResult { apiService.findPetHealthyData(carId, startTime, endTime) }
    }

    suspend fun queryHistory(request: HistoryRequest): Result<List<History>> {
        return getResult { apiService.queryHistory(request) }
    }

    suspend fun queryOrderInfoList(
        orderStatus: List<Int>?,
        pageIndex: Int?
    ): Result<List<Order>> {
        // Both orderStatus and pageIndex may be null. They go to the top-level queryOrderInfoList
        // through a service extension.
        return getResult { apiService.queryOrderInfoList(orderStatus, pageIndex) }
    }

    suspend fun queryOrderInfo(busTradeNo: String): Result<Order> {
        // The single order is looked up by its busTradeNo.
        return getResult { apiService.queryOrderInfo(busTradeNo) }
    }

    suspend fun queryPackageList(request: HashMap<String, Any>): Result<List<PackageBean>> {
        return getResult { apiService.queryPackageList(request) }
    }

    suspend fun queryOilStatus(): Result<OnlineState> {
        // queryOilStatus returns the same OnlineState type as queryCarOnlineState.
        return getResult { apiService.queryOilStatus() }
    }

    suspend fun queryParentUserInfo(): Result<List<ProviderInfo>> {
        // Reaches the service through the private findParentUserInfo extension.
        return getResult { apiService.findParentUserInfo() }
    }

    suspend fun queryMemberShipList(): Result<List<MemberShipBean>> {
        return getResult { apiService.queryMemberShipList() }
    }

    suspend fun queryMileageDetail(request: HashMap<String, Any>): Result<Mileages> {
        // Goes through the private findMileageDetail extension with the map unchanged.
        return getResult { apiService.findMileageDetail(request) }
    }

    suspend fun queryEmotionData(
        carId: String,
        startTime: String,
        endTime: String
    ): Result<List<EmotionData>> {
        // Goes through the private findEmotionData extension, forwarding carId and both times in
        // order.
        return getResult { apiService.findEmotionData(carId, startTime, endTime) }
    }

    // Each query wraps its service call in getResult.
    suspend fun queryPointDuration(carId: String): Result<PointTime> {
        // Only carId is sent, through queryPointDurationCall.
        return getResult { queryPointDurationCall(carId) }
    }

    /**
     * get vaccination reminder information
     *
     * @param carId car id
     */
    suspend fun queryVaccineReminder(
        carId: String,
        pageSize: Int,
        pageIndex: Int = 1
    ): Result<List<VaccineBean>> {
        // The caller passes pageSize before pageIndex. Example: queryVaccineReminder("c", 10)
        // requests page 1 with 10 items.
        return getResult { queryVaccineReminderCall(carId, pageSize, pageIndex) }
    }

    suspend fun queryVoiceBalance(): Result<VoiceBalance?> {
        // A success may still carry a null VoiceBalance.
        return getResult { queryVoiceBalanceCall() }
    }

    suspend fun queryViabilityTrend(carId: String): Result<List<ViabilityScore>> {
        // The score list is requested by carId alone.
        return getResult { queryViabilityTrendCall(carId) }
    }

    /** get push of query alarm switch setting info  */
    suspend fun queryReceivingAlarmSwitchInfo(): Result<List<PushInfo>> {
        return getResult { queryReceivingAlarmSwitchInfoCall() }
    }

    suspend fun queryVaccineReminderV2(
        petId: String,
        pageSize: Int,
        pageIndex: Int = 1
    ): Result<List<VaccineBean>> {
        // The V2 form with the same defaults, keyed by petId. Example: queryVaccineReminderV2("p",
        // 5, 2) requests page 2 with 5 items.
        return getResult { queryVaccineReminderV2Call(petId, pageSize, pageIndex) }
    }

    suspend fun queryTotalMileage(
        deviceId: String,
        sceneType: Int
    ): Result<Mileages> {
        // deviceId and sceneType keep their order, unlike queryCarStatus.
        return getResult { queryTotalMileageCall(deviceId, sceneType) }
    }

    suspend fun queryTimeWithVoice(request: RecordRequest): Result<List<Voice>> {
        return getResult { queryTimeWithVoiceCall(request) }
    }

    suspend fun queryPosDurationPackageInfo(): Result<TrackUsedDay?> {
        // A success may carry a null TrackUsedDay.
        return getResult { queryPosDurationPackageInfoCall() }
    }

    suspend fun queryUserInfo(): Result<User> {
        // Unlike its neighbours, the User that reaches callers may already carry an imageURL from
        // the avatar cache.
        return getResult { queryUserInfoCall() }
    }

    suspend fun queryPetJourney(request: PetJourneyQuery): Result<PetJourneyPage> {
        // The PetJourneyQuery is sent whole, and the answer comes back as a PetJourneyPage.
        return getResult { queryPetJourneyCall(request) }
    }

    // Suspend request methods, each wrapping a service call in getResult.
    suspend fun queryVoiceList(request: RecordRequest): Result<List<Voice>> = getResult { apiService.queryVoiceList(request) }

    /**
     * voiceQuality is an Int forwarded as is.
     */
    suspend fun queryVoiceStatus(voiceQuality: Int): Result<VioceState> = getResult { apiService.queryVoiceStatus(voiceQuality) }

    suspend fun readSystemMsg(request: HashMap<String, Any>): Result<String> = getResult { apiService.readSystemMsg(request) }

    suspend fun register(request: HashMap<String, Any>): Result<User> = getResult { apiService.register(request) }

    suspend fun relateUser(request: HashMap<String, Any>): Result<RelateUserBean> = getResult { apiService.relateUser(request) }

    /**
     * Only the target user's id is sent.
     */
    suspend fun release(targetUserId: String): Result<String> = getResult { apiService.release(targetUserId) }

    /**
     * Returns a CommandSerNO, the same type that sendCommand and the other send calls below
     * return.
     */
    suspend fun sendAddWifi(carId: String, mac: String): Result<CommandSerNO> = getResult { apiService.sendAddWifi(carId, mac) }

    suspend fun sendCaptcha(request: HashMap<String, Any>): Result<Captcha> = getResult { apiService.sendCaptcha(request) }

    /**
     * The CommandRequest is built by the caller. The throwing overloads further down build it from
     * loose values instead.
     */
    suspend fun sendCommand(request: CommandRequest): Result<CommandSerNO> = getResult { apiService.sendCommand(request) }

    suspend fun sendEmailMsg(request: HashMap<String, Any>): Result<EmailData> = getResult { apiService.sendEmailMsg(request) }

    suspend fun sendEmailMsgNew(request: HashMap<String, Any>): Result<EmailData> = getResult { apiService.sendEmailMsgNew(request) }

    /**
     * sendEmailMsg, sendEmailMsgNew and sendEmailMsgV2 take the same map and return EmailData, and
     * differ only in the service method they call.
     */
    suspend fun sendEmailMsgV2(request: HashMap<String, Any>): Result<EmailData> = getResult { apiService.sendEmailMsgV2(request) }

    // Suspend request wrappers: each one runs its service call through getResult and returns the outcome.
    suspend fun sendGetWifiCmd(carId: String): Result<CommandSerNO> =
        getResult { service.sendGetWifiCmd(carId) }

    /**
     * carId and the Wi-Fi entry id are forwarded in that order.
     */
    suspend fun sendRemoveWifi(carId: String, id: String): Result<CommandSerNO> =
        getResult { service.sendRemoveWifi(carId, id) }

    suspend fun sendSmsMsg(request: HashMap<String, Any>): Result<String> =
        getResult { service.sendSmsMsg(request) }

    /**
     * Voice commands take an untyped map but still return a CommandSerNO.
     */
    suspend fun sendVoiceCommand(request: HashMap<String, Any>): Result<CommandSerNO> =
        getResult { service.sendVoiceCommand(request) }

    suspend fun setHealthTarget(request: HashMap<String, Any>): Result<String> =
        getResult { service.setHealthTarget(request) }

    suspend fun settingPassword(request: HashMap<String, Any>): Result<String> =
        getResult { service.settingPassword(request) }

    /**
     * Sharing returns InviteInfo rather than a plain String.
     */
    suspend fun shareDevice(request: HashMap<String, Any>): Result<InviteInfo> =
        getResult { service.shareDevice(request) }

    /**
     * Takes the tutelage user's id, while shareDeviceTutelage below takes the master user's id.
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
     * Returns an untyped map of whatever the server sends back.
     */
    suspend fun testErrorCode(): Result<HashMap<String, Any>> =
        getResult { service.testErrorCode() }

    // Suspend wrappers for trip, car, alarm, push, pet, password, nickname and read-status
    // requests. Each wrapper hands its request to getResult and returns the Result it gets back.
    suspend fun tripRecorder(request: HashMap<String, Any>): Result<HashMap<String, Any>> =
        getResult { tripRecorderRequest(request) }

    /**
     * The map is forwarded unchanged through unboundCarRequest.
     */
    suspend fun unboundCar(request: HashMap<String, Any>): Result<String> = getResult { unboundCarRequest(request) }

    suspend fun updateAlarmSwitch(request: HashMap<String, Any>): Result<HashMap<String, Any>> =
        getResult { updateAlarmSwitchRequest(request) }

    suspend fun updateAppPush(request: HashMap<String, Any>): Result<String> = getResult { updateAppPushRequest(request) }

    suspend fun updateAppPushSetting(request: MsgSettingRequest): Result<String> =
        getResult { updateAppPushSettingRequest(request) }

    suspend fun updateCarInfo(request: HashMap<String, Any>): Result<String> = getResult { updateCarInfoRequest(request) }

    suspend fun updateLastLoginTime(): Result<String> = getResult { updateLastLoginTimeRequest() }

    /**
     * newName and targetUserId are forwarded in that order.
     */
    suspend fun updateNickName(
        newName: String,
        targetUserId: String
    ): Result<String> = getResult { updateNickNameRequest(newName, targetUserId) }

    suspend fun updatePetInfo(petInfo: PetInfo): Result<String> = getResult { updatePetInfoRequest(petInfo) }

    /**
     * Takes the same PetInfo as updatePetInfo, sent to the V2 service method.
     */
    suspend fun updatePetInfoV2(petInfo: PetInfo): Result<String> = getResult { updatePetInfoV2Request(petInfo) }

    suspend fun updatePsw(request: HashMap<String, Any>): Result<String> = getResult { updatePswRequest(request) }

    /**
     * Returns a ReadMessageBean through the top-level updateReadAll rather than through service.
     */
    suspend fun updateReadAll(): Result<ReadMessageBean> = getResult { updateReadAllRequest() }

    // Suspend calls that update ring, state, time zone, user info and car alarm settings, use coupons,
    // and validate bound cars, IMEIs, packages and invitation codes, each returning its result through getResult.
    suspend fun validCarBound(imei: String): Result<BindData> = getResult { service.validCarBound(imei) }

    /**
     * Takes no IMEI, unlike validCarBound, validImei and validPackage around it.
     */
    suspend fun validBoundCar(): Result<ValidBindData> = getResult { service.validBoundCar() }

    suspend fun validImei(imei: String): Result<BindData> = getResult { service.validImei(imei) }

    suspend fun validPackage(imei: String): Result<BindData> = getResult { service.validPackage(imei) }

    suspend fun verifyInvitationCode(invitationCode: String): Result<String> =
        getResult { service.verifyInvitationCode(invitationCode) }

    /**
     * service.setMessageSetting matches a private extension at the bottom, which forwards the same
     * MsgSettingRequest under the name updateRingSetting.
     */
    suspend fun updateRingSetting(request: MsgSettingRequest): Result<String> =
        getResult { service.setMessageSetting(request) }

    suspend fun updateStateRead(request: HashMap<String, Any>): Result<String> =
        getResult { service.updateStateRead(request) }

    /**
     * The time-zone map is forwarded unchanged.
     */
    suspend fun updateTimeZone(request: HashMap<String, Any>): Result<String> =
        getResult { service.updateTimeZone(request) }

    /**
     * Callers supply only the request body.
     */
    suspend fun updateUserInfo(request: RequestBody): Result<String> =
        getResult { service.updateUserInfo(request) }

    /**
     * Returns an untyped map, like updateAlarmSwitch.
     */
    suspend fun updateUserReceivingCarAlarmSwitch(request: HashMap<String, Any>): Result<HashMap<String, Any>> =
        getResult { service.updateUserReceivingCarAlarmSwitch(request) }

    suspend fun useCoupon(request: HashMap<String, Any>): Result<String> =
        getResult { service.useCoupon(request) }

    // Direct forms for BaseApiViewModel's command calls: the bean itself, a failure is thrown.

    /** Sends the command paramName without key-values, e.g. an icon command or a query. */
    suspend fun sendCommandParam(paramName: String): CommandSerNO =
        getResult { service.sendCommand(CommandRequest(paramName = paramName)) }.getOrThrow()

    /**
     * An alias of sendCommandParam: both send a CommandRequest carrying only paramName, and both
     * throw on failure.
     */
    suspend fun sendCommandWithoutKv(paramName: String): CommandSerNO = sendCommandParam(paramName)

    /**
     * optionType becomes the request's controlType, and paramKv and optionType may be null.
     * Example: sendCommand("x", null, 2) sends controlType 2 with no key-values.
     */
    suspend fun sendCommand(paramName: String, paramKv: String?, optionType: Int?): CommandSerNO =
        getResult { service.sendCommand(CommandRequest(controlType = optionType, paramName = paramName, paramKv = paramKv)) }.getOrThrow()

    /**
     * Unwraps queryCommandResult(controlType, serNo), so the same argument swap applies and a
     * failure surfaces as the thrown exception.
     */
    suspend fun queryInstructionResult(controlType: Int, serNo: String): InstructionResult =
        queryCommandResult(controlType, serNo).getOrThrow()

    /** The values the device last reported for the command orderValue. */
    suspend fun queryCommandResult(orderValue: String): CommandResult =
        getResult { service.queryLastCommand(orderValue) }.getOrThrow()

    // Requests the members above hand to getResult. Each returns the service's BaseResponse as is,
    // or through the network/ function that already builds that request.

    private suspend fun editVaccineReminderCall(vaccine: VaccineBean) = service.editVaccineReminder(vaccine)
    private suspend fun editVaccineReminderV2Call(vaccine: VaccineBean) = service.editVaccineReminderV2(vaccine)
    private suspend fun editWifiCall(wifiData: WifiData) = service.editWifi(wifiData)
    private suspend fun exitClearInfoCall() = service.exitClearInfo()
    private suspend fun findMsgStatusCall() = service.findMsgStatus()
    private suspend fun finishPayCall(request: HashMap<String, Any>) = service.finishPay(request)
    private suspend fun forgetPwdCall(request: HashMap<String, Any>) = service.forgetPwd(request)
    private suspend fun friendInviteCall(phone: String) = service.friendInvite(phone)
    private suspend fun generatePayOrdersCall(request: HashMap<String, Any>) = service.generatePayOrders(request)
    /**
     * role is forwarded as an Int with nothing added.
     */
    private suspend fun getAccountListCall(role: Int) = service.getAccountList(role)
    private suspend fun getActiveConfigCall() = service.getActiveConfig()
    private suspend fun getActiveDateCall(request: HashMap<String, Any>) = service.getActiveDate(request)

    private suspend fun getActivityDataRequest(carId: String, time: String) = service.getActivityData(carId, time)
    private suspend fun getActivityStatisticsRequest(carId: String) = service.getActivityStatistics(carId)
    private suspend fun getAlbumDetailRequest(photoAlbumId: String) = service.getAlbumDetail(photoAlbumId)
    /**
     * The package name is written out because inside this object a bare getAll resolves to the
     * member getAll, which would call back into this helper.
     */
    private suspend fun getAllRequest(share: Int?) = com.valrevan.gps.network.getAll(share)
    private suspend fun getAllCarStatusRequest() = service.getAllCarStatus()
    private suspend fun getAnalysisResultRequest(petId: String, taskId: String) = service.getAnalysisResult(petId, taskId)
    private suspend fun getCarStatusListRequest(request: HashMap<String, Any>) = service.getCarStatusList(request)
    private suspend fun getChargeTypeRequest() = service.getChargeType()
    private suspend fun getClientSaltRequest(userName: String) = service.getClientSalt(userName)
    // Page size is fixed at 20, as in NetworkApi.getCouponList (NetworkApiGetCouponList.kt).
    private suspend fun getCouponListRequest(pageIndex: Int, status: Int, sort: Int) = service.getCouponList(pageIndex, 20, status, sort)
    /**
     * type and userId keep their order.
     */
    private suspend fun getCouponsRequest(type: Int, userId: String) = service.getCoupons(type, userId)

    // Page size is fixed at 20, as in NetworkApi.getSystemMsg (NetworkApiGetSystemMsg.kt).
    private suspend fun getSystemMsgRequest(messageId: String?, startTime: String?, endTime: String?, search: String?) =
        service.getSystemMsg(20, messageId, startTime, endTime, search)
    /**
     * fetchReminderList receives carId and sortType unchanged. The V2 helper below does the same
     * with petId.
     */
    private suspend fun getReminderListRequest(carId: String, sortType: Int) = fetchReminderList(carId, sortType)
    private suspend fun getReminderListV2Request(petId: String, sortType: Int) = fetchReminderListV2(petId, sortType)
    private suspend fun getSleepDateRequest(request: HashMap<String, Any>) = service.getSleepDate(request)
    private suspend fun getSleepDataRequest(carId: String, time: String) = service.getSleepData(carId, time)
    /**
     * AppSession.getUserId() is read on every call, so a change of session user takes effect on
     * the next request.
     */
    private suspend fun getSubscribePlanListRequest() = service.getSubscribePlanList(AppSession.getUserId())
    private suspend fun getSubscribeListRequest() = service.getSubscribeList(AppSession.getUserId())
    private suspend fun getSubscribePlanByIDRequest(carId: String) = service.getSubscribePlanByID(carId)
    private suspend fun getTaobaoLinkRequest() = service.getTaobaoLink()
    private suspend fun getSTSRequest(request: GetSTSBean) = service.getSTS(request)
    private suspend fun getStatusLabelRequest(userId: String) = service.getStatusLabel(userId)

    private suspend fun queryPointDurationCall(carId: String) = service.queryPointDuration(carId)
    // The service takes pageIndex before pageSize.
    private suspend fun queryVaccineReminderCall(carId: String, pageSize: Int, pageIndex: Int) =
        service.queryVaccineReminder(carId, pageIndex, pageSize)
    /**
     * The package name is needed because the bare queryVoiceBalance would resolve to the member of
     * the same name.
     */
    private suspend fun queryVoiceBalanceCall() = com.valrevan.gps.network.queryVoiceBalance()
    private suspend fun queryViabilityTrendCall(carId: String) = service.queryViabilityTrend(carId)
    private suspend fun queryReceivingAlarmSwitchInfoCall() = service.queryReceivingAlarmSwitchInfo()
    private suspend fun queryVaccineReminderV2Call(petId: String, pageSize: Int, pageIndex: Int) =
        service.queryVaccineReminderV2(petId, pageIndex, pageSize)
    /**
     * deviceId and sceneType are passed in the same order that the public caller takes them.
     */
    private suspend fun queryTotalMileageCall(deviceId: String, sceneType: Int) = service.queryTotalMileage(deviceId, sceneType)
    private suspend fun queryTimeWithVoiceCall(request: RecordRequest) = service.queryTimeWithVoice(request)
    // Uses the service's default value for its first parameter
    private suspend fun queryPosDurationPackageInfoCall() = service.queryPosDurationPackageInfo()
    // Only this call passes the response through processUserInfoResponse before returning it.
    private suspend fun queryUserInfoCall() = processUserInfoResponse(service.queryUserInfo())
    /**
     * The PetJourneyQuery is forwarded untouched.
     */
    private suspend fun queryPetJourneyCall(request: PetJourneyQuery) = service.queryPetJourney(request)

    private suspend fun tripRecorderRequest(request: HashMap<String, Any>) = service.tripRecorder(request)
    private suspend fun unboundCarRequest(request: HashMap<String, Any>) = service.unboundCar(request)
    private suspend fun updateAlarmSwitchRequest(request: HashMap<String, Any>) = service.updateAlarmSwitch(request)
    private suspend fun updateAppPushRequest(request: HashMap<String, Any>) = service.updateAppPush(request)
    private suspend fun updateAppPushSettingRequest(request: MsgSettingRequest) = service.updateAppPushSetting(request)
    private suspend fun updateCarInfoRequest(request: HashMap<String, Any>) = service.updateCarInfo(request)
    private suspend fun updateLastLoginTimeRequest() = service.updateLastLoginTime()
    private suspend fun updateNickNameRequest(newName: String, targetUserId: String) = service.updateNickName(newName, targetUserId)
    private suspend fun updatePetInfoRequest(petInfo: PetInfo) = service.updatePetInfo(petInfo)
    private suspend fun updatePetInfoV2Request(petInfo: PetInfo) = service.updatePetInfoV2(petInfo)
    private suspend fun updatePswRequest(request: HashMap<String, Any>) = service.updatePsw(request)
    /**
     * Written with the package name so that the top-level updateReadAll is called, not the member
     * updateReadAll.
     */
    private suspend fun updateReadAllRequest() = com.valrevan.gps.network.updateReadAll()

    // Service-side forms the members above call where INetworkService takes another shape (a map,
    // a processed response) or another name.

    private suspend fun INetworkService.agreeResult(reportId: String, agree: Int) = com.valrevan.gps.network.agreeResult(reportId, agree)
    /**
     * Forwards salt and idToken in that order to the top-level authLogin. The full name skips
     * NetworkApi's authLogin, which takes the same parameters.
     */
    private suspend fun INetworkService.authLoginRequest(salt: String, idToken: String) = com.valrevan.gps.network.authLogin(salt, idToken)
    /**
     * An unqualified name inside these extensions is looked up on the INetworkService receiver
     * first and only then on NetworkApi. Renaming a service method can therefore bind such a call
     * to NetworkApi's Result-returning member of the same name.
     */
    private suspend fun INetworkService.batchDeleteRequest(request: ReadMessageRequest) = batchDelete(request)
    private suspend fun INetworkService.batchUpdateReadRequest(request: ReadMessageRequest) = batchUpdateRead(request)
    private suspend fun INetworkService.bindEmailRequest(request: HashMap<String, Any>) = bindEmail(request)
    /**
     * petId and imei reach the top-level bindPetDevice in the order given.
     */
    private suspend fun INetworkService.bindPetDeviceRequest(petId: String, imei: String) = com.valrevan.gps.network.bindPetDevice(petId, imei)
    private suspend fun INetworkService.bindPhoneRequest(request: HashMap<String, Any>) = bindPhone(request)
    private suspend fun INetworkService.birthdayEffectRequest() = birthdayEffect()
    private suspend fun INetworkService.birthdayGiftIconRequest() = birthdayGiftIcon()
    private suspend fun INetworkService.boundCarRequest(request: HashMap<String, Any>) = boundCar(request)
    private suspend fun INetworkService.boundCarDomesticRequest(request: HashMap<String, Any>) = boundCarDomestic(request)
    private suspend fun INetworkService.calculateFeesRequest(request: HashMap<String, Any>) = calculateFees(request)
    /**
     * agentConfigId and couponId keep their order on the way to calculatePrice.
     */
    private suspend fun INetworkService.calculatePriceRequest(agentConfigId: String, couponId: String) = calculatePrice(agentConfigId, couponId)
    private suspend fun INetworkService.changePositionMode(carId: String) = com.valrevan.gps.network.changePositionMode(carId)
    private suspend fun INetworkService.deletePet(petId: String) = com.valrevan.gps.network.deletePet(petId)
    private suspend fun INetworkService.deletePetAlbum(ids: List<String>) = com.valrevan.gps.network.deletePetAlbum(ids)
    private suspend fun INetworkService.deleteReminder(reminderIds: List<String>) = com.valrevan.gps.network.deleteReminder(reminderIds)
    /**
     * Maps getOne with an id onto oneDeviceByIdRequest.
     */
    private suspend fun INetworkService.getOne(deviceId: String) = oneDeviceByIdRequest(deviceId)
    // pinPetAlbumRequest and articleListRequest are NetworkApi.pinPetAlbum (PinPetAlbum.kt) and
    // NetworkApi.queryArticleList (QueryArticleList.kt), imported under these names because the
    // members of the same name hide them.
    private suspend fun INetworkService.pinPetAlbum(photoAlbumId: String, isSetTop: Int) = pinPetAlbumRequest(photoAlbumId, isSetTop)
    /**
     * Has no defaults, because the public queryArticleList always passes all six values, including
     * nulls.
     */
    private suspend fun INetworkService.queryArticleList(
        pageIndex: Int, pageSize: Int, carId: String?, lang: String, categoryId: String?, title: String?
    ) = articleListRequest(pageIndex, pageSize, carId, lang, categoryId, title)
    /**
     * Named arguments bind carId and sceneType by name, so the order of the service's parameters
     * does not matter. The response then goes through processDeviceResponse before getResult sees
     * it.
     */
    private suspend fun INetworkService.queryCarStatus(carId: String, sceneType: Int) =
        processDeviceResponse(queryCarStatus(carId = carId, sceneType = sceneType))
    /**
     * The sceneType-only form goes through processDeviceResponse in the same way.
     */
    private suspend fun INetworkService.queryCarStatus(sceneType: Int) = processDeviceResponse(queryCarStatus(sceneType = sceneType))
    /**
     * updateRingSetting here is looked up on the service receiver first, by the same rule as the
     * other bare names in these extensions.
     */
    private suspend fun INetworkService.setMessageSetting(request: MsgSettingRequest) = updateRingSetting(request)
    private suspend fun INetworkService.petAlbumListV2Request(petId: String, pageNum: Int, pageSize: Int) = getPetAlbumListV2(petId, pageNum, pageSize)
    private suspend fun INetworkService.petAlbumV2Request(petId: String) = getPetAlbumV2(petId)
    private suspend fun INetworkService.reminderDetailRequest(reminderId: String) = getReminderDetail(reminderId)
    private suspend fun INetworkService.petHealthReportRequest(carId: String) = getPetHealthReport(carId)
    private suspend fun INetworkService.remainingCountRequest(petId: String) = getRemainingCount(petId)
    /**
     * fetchPetList is called by its bare name with mapType and share in order.
     */
    private suspend fun INetworkService.petListRequest(mapType: Int?, share: Int?) = fetchPetList(mapType, share)
    private suspend fun INetworkService.petInfoRequest(carId: String) = fetchPetInfo(carId)
    private suspend fun INetworkService.petInfoV2Request(petId: String) = fetchPetInfoV2(petId)
    private suspend fun INetworkService.phoneAvailableFuncRequest(request: String) = getPhoneAvailableFunc(request)
    private suspend fun INetworkService.purchasedInfoRequest(carId: String?) = getPurchasedInfo(carId)
    /**
     * Renames the service's queryPetHealthyData to findPetHealthyData, with the same three
     * arguments.
     */
    private suspend fun INetworkService.findPetHealthyData(carId: String, startTime: String, endTime: String) =
        queryPetHealthyData(carId, startTime, endTime)
    /**
     * Supplies findParentUserInfo by calling queryParentUserInfo with no arguments.
     */
    private suspend fun INetworkService.findParentUserInfo() = queryParentUserInfo()
    private suspend fun INetworkService.findMileageDetail(request: HashMap<String, Any>) = queryMileageDetail(request)
    /**
     * Forwards carId, startTime and endTime unchanged under the name queryEmotionData.
     */
    private suspend fun INetworkService.findEmotionData(carId: String, startTime: String, endTime: String) =
        queryEmotionData(carId, startTime, endTime)
    /**
     * The full package name ensures the top-level queryOrderInfoList is called, not NetworkApi's
     * member of the same name.
     */
    private suspend fun INetworkService.queryOrderInfoList(orderStatus: List<Int>?, pageIndex: Int?) =
        com.valrevan.gps.network.queryOrderInfoList(orderStatus, pageIndex)
}
