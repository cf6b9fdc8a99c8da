/*
 * Declares the Retrofit contract for the app's backend: each suspend function is one HTTP
 * endpoint, and Retrofit builds the implementation from the annotations, resolving each relative
 * path against the base URL of the Retrofit instance. Every call returns its payload inside
 * BaseResponse<T>. Network failures and non-2xx replies are thrown from the suspend call instead
 * of being returned in the envelope. Defaults read from AppSession are evaluated at each call, so
 * they follow whatever AppSession holds at that moment. The one path here that begins with "/"
 * resolves from the host root, not from the base URL's path.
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
import com.valrevan.gps.network.base.BaseResponse
import com.valrevan.gps.persistence.AppSession
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 网络请求接口定义
 */
interface INetworkService {

    /**
     * A GET carries no body, so Retrofit sends this Content-Type as a plain request header;
     * userName travels as a query parameter. The Salt payload is unwrapped from BaseResponse by
     * the caller, and nothing in this interface feeds it into login, so any ordering between the
     * two calls is up to the caller.
     */
    @GET("toClient/user/v2/get-client-salt.do")
    @Headers("Content-Type: application/json")
    suspend fun getClientSalt(@Query("userName") userName: String): BaseResponse<Salt>

    /**
     * 用户登陆接口
     * @param request HashMap<String, Any>
     */
    @POST("toClient/user/login.do")
    @Headers("Content-Type: application/json")
    suspend fun login(@Body request: HashMap<String, Any>): BaseResponse<User>

    /**
     * 用户注册接口
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/v2/register.do")
    suspend fun register(@Body request: HashMap<String, Any>): BaseResponse<User>

    /**
     * 发送短信验证码
     * @param request HashMap<String, Any>
     */
    @POST("toClient/user/sendSmsMsgV2.do")
    suspend fun sendCaptcha(@Body request: HashMap<String, Any>): BaseResponse<Captcha>

    /**
     * 根据验证码登录
     * @param request HashMap<String, Any>
     */
    @POST("toClient/user/registerAndLogin.do")
    suspend fun captchaLogin(@Body request: HashMap<String, Any>): BaseResponse<User>

    /**
     * 更新用户手机时区
     * @param request HashMap<String, Any>
     */
    @POST("toClient/user/updateTimeZone")
    suspend fun updateTimeZone(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * 一键登录
     * @param request HashMap<String, Any>
     */
    @POST("toClient/user/one-click-login.do")
    suspend fun oneKeyLogin(@Body request: HashMap<String, Any>): BaseResponse<User>

    /**
     * 发送邮箱验证码
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/sendEmailMsgV12")
    suspend fun sendEmailMsgV2(@Body request: HashMap<String, Any>): BaseResponse<EmailData>

    /**
     * Despite the name, this function posts to "toClient/user/sendEmailMsgV2", while the function
     * named sendEmailMsgV2 above posts to "sendEmailMsgV12". Pick between them by path, not by
     * name. Both return EmailData, so a caller cannot tell them apart by result type.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/sendEmailMsgV2")
    suspend fun sendEmailMsgNew(@Body request: HashMap<String, Any>): BaseResponse<EmailData>


    /**
     * 发送邮箱验证码
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/sendEmailMsg.do")
    suspend fun sendEmailMsg(@Body request: HashMap<String, Any>): BaseResponse<EmailData>

    /**
     * 绑定邮箱
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/bind-email.do")
    suspend fun bindEmail(@Body request: HashMap<String, Any>): BaseResponse<DataBean>

    /**
     * 发送短信
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/sendSmsMsg.do")
    suspend fun sendSmsMsg(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * 忘记密码
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/forgetPwd.do")
    suspend fun forgetPwd(@Body request: HashMap<String, Any>): BaseResponse<User>

    /**
     * 获取用户信息
     */
    @GET("toClient/user/getUserInfo.do")
    suspend fun queryUserInfo(): BaseResponse<User>

    /**
     * 更新UserInfo
     */
    @POST("toClient/user/updateUserInfo.do")
    suspend fun updateUserInfo(@Body requestBody: RequestBody): BaseResponse<String>

    /**
     * 退出前清除用户信息
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/exitClearInfo.do")
    suspend fun exitClearInfo(): BaseResponse<String>

    /**
     * The payload is an untyped HashMap<String, Any>, so callers read fields by string key and
     * must cast each value themselves. The request map is likewise free-form, and its keys are
     * checked only by the server.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/logout.do")
    suspend fun logout(@Body request: HashMap<String, Any>): BaseResponse<HashMap<String, Any>>

    /**
     * Both push-binding calls post a free-form map and get back only a String payload. This one
     * targets the unbind path, and the next one targets the bind path of the same message module.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/appPushUnBound.do")
    suspend fun appPushUnBound(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * Posts a free-form map to the bind path. The returned String payload carries no typed
     * confirmation of what was bound.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/appPushBound.do")
    suspend fun appPushBound(@Body request: HashMap<String, Any>): BaseResponse<String>

    @POST("toClient/jointLogin/setPassword.do")
    suspend fun settingPassword(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * Shares the "jointLogin" path group with settingPassword and getWxLoginInfo; this call is the
     * only one of the three that forces a JSON Content-Type and returns a BindPhoneBean payload.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/jointLogin/bindPhoneNumber.do")
    suspend fun bindPhone(@Body request: HashMap<String, Any>): BaseResponse<BindPhoneBean>

    /**
     * Posts a free-form map without a Content-Type override and returns a WxInfoBean payload.
     */
    @POST("toClient/jointLogin/getWxLoginInfo.do")
    suspend fun getWxLoginInfo(@Body request: HashMap<String, Any>): BaseResponse<WxInfoBean>

    /**
     * 免密登录
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/auth-login.do")
    suspend fun authLogin(@Body request: HashMap<String, Any>): BaseResponse<User>

    /**
     * 查询移动设备
     * @param mapType 地图类型
     */
    @GET("device/monitor/getAll.do")
    suspend fun getAll(
        @Query("mapType")
        mapType: Int,
        @Query("share") share: Int? = 1
    ): BaseResponse<List<Device>>


    /**
     * Both query values default to AppSession reads, isOnline() for mapType and
     * getPreferenceDeviceId() for deviceId, taken when the call is made. queryCarStatus below hits
     * this same path but puts deviceId first and adds a required sceneType, so choose by whether
     * sceneType must be sent.
     */
    @GET("device/monitor/getOne.do")
    suspend fun getOne(
        @Query("mapType")
        mapType: Int = AppSession.isOnline(),
        @Query("deviceId") deviceId: String = AppSession.getPreferenceDeviceId()
    ): BaseResponse<Device>

    /**
     * Both parameters are required. The call goes to the device/monitor path and returns Mileages,
     * the same type as queryMileageDetail, which posts a body to a different module instead.
     */
    @GET("device/monitor/getMileage.do")
    suspend fun queryTotalMileage(
        @Query("deviceId")
        deviceId: String,
        @Query("sceneType")
        sceneType: Int
    ): BaseResponse<Mileages>

    /**
     * The week-detail request is a free-form map posted as JSON. The response reuses the Mileages
     * type from queryTotalMileage, so callers must know which fields each endpoint fills.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/position/getMileageDetailByWeek.do")
    suspend fun queryMileageDetail(@Body mileageRequest: HashMap<String, Any>): BaseResponse<Mileages>

    /**
    * 获取所有设备状态
    * @param mapType 地图类型
    */
    @GET("device/monitor/getAllCarStatus.do")
    suspend fun getAllCarStatus(
        @Query("mapType") mapType: Int = AppSession.isOnline(),
        @Query("share") share: Int = 1
    ): BaseResponse<List<DeviceStatus>>


    /**
     * Posts a free-form map and returns a DeviceList wrapper, whereas getAllCarStatus above
     * returns a bare List<DeviceStatus> built from query parameters only.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/car/getCarStatusList.do")
    suspend fun getCarStatusList(@Body request: HashMap<String, Any>): BaseResponse<DeviceList>

    /**
     * Posts device edits as a free-form map, with the keys checked only by the server. The String
     * payload carries no updated record, so callers re-query if they need fresh data.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/car/updateCarInfo.do")
    suspend fun updateCarInfo(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * 获取设备状态标签
     */
    @GET("device/monitor/statusLabel")
    suspend fun getStatusLabel(
        @Query("userId") userId: String
    ): BaseResponse<StatusLabel>

    /**
     * Keyed by carId, not deviceId. The result is a list of ViabilityScore entries, and an empty
     * list arrives as-is without any special handling here.
     */
    @GET("device/monitor/viability-trend")
    suspend fun queryViabilityTrend(@Query("carId") carId: String): BaseResponse<List<ViabilityScore>>

    /**
     * 获取节电设备列表
     */
    @GET("power-saving/list.do")
    suspend fun getDeviceWifiList(
        @Query("carId")
        carId: String, @Query("mapType") mapType: Int = AppSession.isOnline()
    ): BaseResponse<WifiDeviceData>

    /**
     * 查询节电Wi-Fi列表
     * @param carId
     * @param mapType
     */
    @GET("power-saving/wifi-list.do")
    suspend fun getWifiList(
        @Query("carId")
        carId: String, @Query("mapType")
        mapType: Int = AppSession.isOnline()
    ): BaseResponse<List<WifiData>>

    /**
     * 添加Wi-Fi
     * @param wifiData WifiData
     */
    @POST("power-saving/add")
    suspend fun addWifi(@Body wifiData: WifiData): BaseResponse<String>

    /**
     * 删除节电设备
     * @param id String
     */
    @DELETE("power-saving/delete")
    suspend fun deleteWifi(@Query("id") id: String): BaseResponse<String>

    /**
     * 编辑Wi-Fi
     * @param wifiData WifiData
     */
    @POST("power-saving/edit")
    suspend fun editWifi(@Body wifiData: WifiData): BaseResponse<String>

    /**
     * 发送添加节电设备指令
     * @param carId String
     * @param mac String
     */
    @GET("power-saving/sendAddPowerSavingCmd")
    suspend fun sendAddWifi(@Query("carId") carId: String, @Query("mac") mac: String): BaseResponse<CommandSerNO>

    /**
     * 发送删除节电设备指令
     * @param carId String
     * @param id String
     */
    @GET("power-saving/sendRemovePowerSavingCmd")
    suspend fun sendRemoveWifi(@Query("carId") carId: String, @Query("id") id: String): BaseResponse<CommandSerNO>

    /**
     * Like sendAddWifi and sendRemoveWifi, this GET returns a CommandSerNO rather than Wi-Fi data.
     * The Wi-Fi list itself is read through getWifiList.
     */
    @GET("power-saving/sendGetWifiCmd")
    suspend fun sendGetWifiCmd(@Query("carId") carId: String): BaseResponse<CommandSerNO>

    /**
     * 根据编码获取字典
     * @param code String
     * @param lang String
     */
    @GET("dictionary/get-by-code")
    suspend fun getDictionaryByCode(@Query("code") code: String, @Query("lang") lang: String): BaseResponse<DictionaryTree>

    /**
     * Takes no parameters, so the request is the bare path, and the TaobaoLink payload comes back
     * unwrapped only by the caller.
     */
    @GET("common-config/taobao-link")
    suspend fun getTaobaoLink(): BaseResponse<TaobaoLink>

    /**
     * 车发送控车指令
     * @param commandRequest CommandRequest
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/instruction/sendInstruction.do")
    suspend fun sendCommand(@Body commandRequest: CommandRequest): BaseResponse<CommandSerNO>

    /**
     * 车指令结果查询
     * @param serNO String
     * @param controlType Int
     */
    @GET("toClient/instruction/pollInstructionResult.do")
    suspend fun queryCommandResult(@Query("serNO") serNO: String, @Query("controlType") controlType: Int): BaseResponse<InstructionResult>

    /**
     * 车发送语音命令
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/voiceControl.do")
    suspend fun sendVoiceCommand(@Body request: HashMap<String, Any>): BaseResponse<CommandSerNO>

    /**
     * 更新拾音状态
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/updateStateRead.do")
    suspend fun updateStateRead(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * 查询可用业务
     * @param carId String
     */
    @GET("toClient/function/getAvailableFunc.do")
    suspend fun queryAvailableFunc(@Query("carId") carId: String = AppSession.getPreferenceDeviceId()): BaseResponse<Map<String, Func>>

    /**
     * 查询车辆拾音列表
     * @param request RecordRequest
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/getVoiceList.do")
    suspend fun queryVoiceList(@Body request: RecordRequest): BaseResponse<List<Voice>>

    /**
     * 根据时间段查录音
     * @param request RecordRequest
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/getTimeWithVoice.do")
    suspend fun queryTimeWithVoice(@Body request: RecordRequest): BaseResponse<List<Voice>>

    /**
     * 获取车辆实时状态
     * @param carId String
     * @param mapType Int
     * @param sceneType Int
     */
    @GET("device/monitor/getOne.do")
    suspend fun queryCarStatus(
        @Query("deviceId") carId: String = AppSession.getPreferenceDeviceId(),
        @Query("mapType") mapType: Int = AppSession.isOnline(),
        @Query("sceneType")
        sceneType: Int
    ): BaseResponse<Device>

    /**
     * Takes no parameters and returns a list of ProviderInfo. Who the "parent" user is gets
     * decided server-side, from the caller's session rather than from anything sent here.
     */
    @GET("toClient/user/getParentUserInfo.do")
    suspend fun queryParentUserInfo(): BaseResponse<List<ProviderInfo>>

    /**
     * 查询语音状态
     */
     @GET("toClient/voice/getVoiceStatus.do")
     suspend fun queryVoiceStatus(
         @Query("voiceQuality") voiceQuality:Int = 0,
         @Query("carId") carId:String = AppSession.getPreferenceDeviceId()
     ): BaseResponse<VioceState>

    /**
     * 根据条件查询车辆消息详情
     * @param request AlarmMessageRequest
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/getUserReceivingCarAlarmMessage.do")
    suspend fun queryAlarmMessage(@Body request: AlarmMessageRequest): BaseResponse<List<Alarm>>

    /**
     * 查询音频数量
     */
    @GET("toClient/package/getVoiceBalanceV2.do")
    suspend fun queryVoiceBalance(@Query("carId") carId: String = AppSession.getPreferenceDeviceId()): BaseResponse<VoiceBalance>

    /**
     * Typed CommandRecordRequest body sent as JSON, unlike the free-form maps used by most other
     * POSTs. The result is a list of CommandRecord entries.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/instruction/getInstructionList.do")
    suspend fun queryCommandRecord(@Body commandRequest: CommandRecordRequest): BaseResponse<List<CommandRecord>>


    /**
     * 获取最新指令结果（取值）
     * @param orderValue String
     * @param carId String
     */
    @GET("toClient/instruction/getLastInstruction.do")
    suspend fun queryLastCommand(@Query("orderValue") orderValue: String, @Query("carId") carId: String = AppSession.getPreferenceDeviceId()): BaseResponse<CommandResult>

    /**
     * 查询车辆在线状态
     */
    @GET("toClient/instruction/getCarOnlineState.do")
    suspend fun queryCarOnlineState(@Query("imei") imei:String = AppSession.getUserUserName()): BaseResponse<OnlineState>

    /**
     * 查询油电状态
     */
    @GET("toClient/instruction/getPoilStatus.do")
    suspend fun queryOilStatus(@Query("imei") imei:String = AppSession.getUserUserName()): BaseResponse<OnlineState>

    /**
     * Unlike the neighbouring instruction queries, carId has no AppSession default and must always
     * be passed.
     */
    @GET("toClient/instruction/getPointDuration.do")
    suspend fun queryPointDuration(@Query("carId") carId: String): BaseResponse<PointTime>

    /**
     * APP端设置接收消息
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/updateUserReceivingCarAlarmSwitch.do")
    suspend fun updateUserReceivingCarAlarmSwitch(@Body request: HashMap<String, Any>): BaseResponse<HashMap<String, Any>>

    /**
     * 查询设防状态
     */
    @GET("toClient/instruction/getDefenceStatus.do")
    suspend fun queryDefenceStatus(@Query("imei") imei:String = AppSession.getUserUserName()): BaseResponse<DefenceState>

    /**
     * 推送设置获取各个推送状态
     */
    @GET("toClient/message/getAppPushSettingInfo.do")
    suspend fun queryAppPushSettingInfo(): BaseResponse<PushInfo>

    /**
     * 推送设置
     * @param request MsgSettingRequest
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/updateAppPushSetting.do")
    suspend fun updateAppPushSetting(@Body request: MsgSettingRequest): BaseResponse<String>

    /**
     * 查询消息接收设置
     */
    @GET("toClient/message/getUserReceivingCarAlarmSwitchInfo.do")
    suspend fun queryReceivingAlarmSwitchInfo(): BaseResponse<List<PushInfo>>

    /**
     * 获取所有分类列表
     */
    @GET("encyclopedia/category/app/list")
    suspend fun queryCategoryList(@Query("lang") lang: String): BaseResponse<List<CategoryBean>>

    /**
     * Takes no parameters and returns a single DailyTip for the bare path, not a list.
     */
    @GET("daily-tip/today")
    suspend fun getDailyTip(): BaseResponse<DailyTip>

    /**
     * 根据分类查文章列表
     * @param request HashMap<String, Any>
     */
    @GET("encyclopedia/article/app/list")
    suspend fun queryArticleList(@QueryMap request: HashMap<String, Any>): BaseResponse<List<ArticleDetailItem>>

    /**
     * mapType is required here, whereas several device calls default it from
     * AppSession.isOnline(). Callers must pass the map type themselves.
     */
    @GET("friend/friendInfo.do")
    suspend fun getFriendInfo(
        @Query("targetUserId")
        targetUserId: String,
        @Query("mapType")
        mapType: Int
    ): BaseResponse<FriendNotice>

    /**
     * 定位设置权限
     */
    @GET("phone/position/getPhoneAvailableFunc.do")
    suspend fun getPhoneAvailableFunc(@Query("userId") userId: String): BaseResponse<RelateFriendsFunc>

    /**
     * The function name differs from its target: it posts to "phone/position/uploadPosition.do".
     * The map payload of the reply is untyped.
     */
    @Headers("Content-Type: application/json")
    @POST("phone/position/uploadPosition.do")
    suspend fun collection(@Body request: HashMap<String, Any>): BaseResponse<HashMap<String, Any>>

    /**
     * 引导设备绑定
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/userCarBound/relateUser.do")
    suspend fun relateUser(@Body request: HashMap<String, Any>): BaseResponse<RelateUserBean>

    /**
     * IMEI 校验是否已被绑定
     * @param imei String
     */
    @GET("toClient/userCarBound/validImei.do")
    suspend fun validImei(@Query("imei") imei: String): BaseResponse<BindData>

    /**
     * 创建好友
     * @param phone String
     */
    @GET("friend/invite.do")
    suspend fun friendInvite(@Query("phone") phone: String): BaseResponse<String>

    /**
     * 校验设备绑定状态
     * @param imei String
     */
    @GET("toClient/userCarBound/validCarBound.do")
    suspend fun validCarBound(@Query("imei") imei: String): BaseResponse<BindData>

    /**
     * 创建好友微信链接
     */
    @GET("friend/inviteByWeChar.do")
    suspend fun inviteByWeChar(): BaseResponse<Any>

    /**
     * 获取好友消息列表
     */
    @GET("friend/getFriendMsg.do")
    suspend fun getFriendMsg(@Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int, @Query("phoneNumber") phoneNumber: String? = null): BaseResponse<List<FriendNotice>>

    /**
     * 校验邀请码
     * @param invitationCode String
     */
    @GET("friend/verifyInvitationCode.do")
    suspend fun verifyInvitationCode(@Query("invitationCode") invitationCode: String): BaseResponse<String>

    /**
     * 确认邀请
     * @param id String
     * @param inviteUserId String
     */
    @GET("friend/confirmInvitation.do")
    suspend fun confirmInvitation(@Query("id") id: String, @Query("inviteUserId") inviteUserId: String): BaseResponse<FriendNotice>

    /**
     * 修改家人设备备注
     * @param newName String
     * @param targetUserId String
     */
    @GET("friend/updateNickName.do")
    suspend fun updateNickName(@Query("newName") newName: String, @Query("targetUserId") targetUserId: String): BaseResponse<String>

    /**
     * 解绑及去除好友关系
     * @param targetUserId String
     */
    @GET("friend/release.do")
    suspend fun release(@Query("targetUserId") targetUserId: String): BaseResponse<String>

    /**
     * 更新最后登录时间
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/userManage/updateLastLoginTime.do")
    suspend fun updateLastLoginTime(): BaseResponse<String>

    /**
     * 修改登录密码
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/user/updatePsw.do")
    suspend fun updatePsw(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * 获取已购套餐用户图标及数量
     */
    @Headers("Content-Type: application/json")
    @POST("packageList/getPurchasedUserIconAndCount.do")
    suspend fun getIconAndCount(): BaseResponse<FriendService>

    /**
     * 获取最大值
     * @param type Int
     */
    @GET("client/common/max-value.do")
    suspend fun getMaxValue(@Query("type") type: Int): BaseResponse<Long>

    /**
     * 获取功能等级取值
     * @param carId String
     * @param funcId Int
     */
    @GET("client-function-rule/get-level-func-value.do")
    suspend fun getMaxValue(@Query("carId") carId: String, @Query("funcId") funcId: Int): BaseResponse<Int>

    /**
     * 解绑车辆
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/userCarBound/unboundCar.do")
    suspend fun unboundCar(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * 获取电子围栏
     * @param ids String
     * @param mapType Int
     */
    @GET("toClient/carFence/getCarFenceListByIds.do")
    suspend fun getFenceByCarId(@Query("ids") ids: String, @Query("mapType") mapType: Int): BaseResponse<List<FenceManager>>

    /**
     * 获取轨迹回放用户使用天数
     * @param carId String
     */
    @GET("toClient/package/getPosDurationPackageInfo.do")
    suspend fun queryPosDurationPackageInfo(@Query("carId") carId: String = AppSession.getPreferenceDeviceId()): BaseResponse<TrackUsedDay>

    /**
     * 行程统计
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("phone/statistics/routeSta.do")
    suspend fun tripRecorder(@Body request: HashMap<String, Any>): BaseResponse<HashMap<String, Any>>

    /**
     * 更新设备告警开关
     * @param alarmRequest HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/carAlarmSwitch/updateCarAlarmSwitch.do")
    suspend fun updateAlarmSwitch(@Body alarmRequest: HashMap<String, Any>): BaseResponse<HashMap<String, Any>>

    /**
     * 系统消息批量已读
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("systemMessage/abroad/batchRead.do")
    suspend fun readSystemMsg(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * 系统消息全部已读
     */
    @Headers("Content-Type: application/json")
    @POST("systemMessage/abroad/readAll.do")
    suspend fun systemMsgReadAll(): BaseResponse<String>

    /**
     * 更新单个设备消息接收设置（APP）
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/updateAppPush.do")
    suspend fun updateAppPush(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * 查询设备告警开关信息
     */
    @GET("toClient/carAlarmSwitch/getCarAlarmSwitchInfo.do")
    suspend fun queryAlarmSwitchInfo(@Query("carId") carId: String = AppSession.getPreferenceDeviceId()): BaseResponse<List<AlarmSetting>>

    /**
     * 系统消息批量删除
     * @param request HashMap<String, Any>
     */
    @Headers("Content-Type: application/json")
    @POST("systemMessage/abroad/batchDelete.do")
    suspend fun deleteSystemMsg(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * 查询消息未读情况
     */
    @GET("toClient/message/findMsgStatus.do")
    suspend fun findMsgStatus(): BaseResponse<MsgReadData>

    @GET("systemMessage/abroad/getListV2.do")
    suspend fun getSystemMsg(
        @Query("pageSize") pageSize: Int? = null,
        @Query("messageId") messageId: String? = null,
        @Query("startTime") startTime: String? = null,
        @Query("endTime") endTime: String? = null,
        @Query("search") search: String? = null
    ): BaseResponse<List<SystemMsg>>

    /**
     * Deletes through a free-form JSON map, and the reply payload is a String. delAllVoice below
     * posts to a sibling path but returns a map instead.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/delVoice.do")
    suspend fun delVoice(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * Same request shape as delVoice, but the payload is an untyped HashMap, so the caller reads
     * any result fields by key.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/voice/delAll.do")
    suspend fun delAllVoice(@Body request: HashMap<String, Any>): BaseResponse<HashMap<String, Any>>

    /**
     * 更新铃声设置
     * @param request MsgSettingRequest
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/updateRingSetting.do")
    suspend fun updateRingSetting(@Body request: MsgSettingRequest): BaseResponse<String>

    /**
     * 更新消息全部已读
     * @param request ReadMessageRequest
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/updateReadAll.do")
    suspend fun updateReadAll(@Body request: ReadMessageRequest): BaseResponse<ReadMessageBean>

    /**
     * 消息批量置已读
     * @param request ReadMessageRequest
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/batchUpdateRead.do")
    suspend fun batchUpdateRead(@Body request: ReadMessageRequest): BaseResponse<String>

    /**
     * 消息批量删除
     * @param request ReadMessageRequest
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/message/batchDelete.do")
    suspend fun batchDelete(@Body request: ReadMessageRequest): BaseResponse<String>

    /**
     * 生成支付订单
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/charge/generatePayOrders.do")
    suspend fun generatePayOrders(@Body request: HashMap<String, Any>): BaseResponse<BusTradeNo>

    /**
     * 查询套餐列表
     */
    @Headers("Content-Type: application/json")
    @POST("packageList/getPackageList.do")
    suspend fun queryPackageList(@Body request: HashMap<String, Any>): BaseResponse<List<PackageBean>>

    /**
     * 获取优惠券列表
     * @param pageIndex Int
     * @param pageSize Int
     * @param status Int
     * @param sort Int
     */
    @GET("activity/coupon/list")
    suspend fun getCouponList(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int,
        @Query("sort") sort: Int
    ): BaseResponse<Coupons>

    /**
     * 计算优惠后价格
     * @param agentConfigId String
     * @param couponId String
     */
    @GET("toClient/charge/calculate-discount-price.do")
    suspend fun calculatePrice(@Query("agentConfigId") agentConfigId: String, @Query("couponId") couponId: String): BaseResponse<Discount>

    /**
     * 获取支付token
     */
    @POST("toClient/user/get-pay-token")
    suspend fun getToken(@Body request: HashMap<String, Any>): BaseResponse<TokenBean>

    /**
     * A GET with no parameters that returns a ChargeBean. The path has no ".do" suffix, unlike
     * most toClient endpoints, and must be kept exactly as the server expects.
     */
    @GET("toClient/user/getProviderChargeType")
    suspend fun getChargeType(): BaseResponse<ChargeBean>


    /**
     * 查询是否存在相同订单
     */
    @GET("toClient/charge/is-exist-same-order.do")
    suspend fun isExistSameOrder(@Query("carId") carId: String, @Query("packId") packId: String, @Query("payType") payType: Int): BaseResponse<String>


    /**
     * 使用优惠券
     */
    @POST("activity/coupon/use.do")
    suspend fun useCoupon(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * 支付
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/charge/pay.do")
    suspend fun pay(@Body request: HashMap<String, Any>): BaseResponse<PayResponse>

    /**
     * 查询订单信息
     * @param busTradeNo String
     */
    @GET("toClient/order/getOrderInfoV2.do")
    suspend fun queryOrderInfo(@Query("busTradeNo") busTradeNo: String): BaseResponse<Order>

    /**
     * 支付检查
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/charge/checkPay.do")
    suspend fun checkPay(@Body request: HashMap<String, Any>): BaseResponse<CheckPayBean>

    /**
     * 订单列表
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/order/getOrderInfoListV2.do")
    suspend fun queryOrderInfoList(@Body request: HashMap<String, Any>): BaseResponse<List<Order>>

    /**
     * The Kotlin parameter is named deviceId but is sent as the "carId" query key. It is nullable
     * and defaults to AppSession.getPreferenceDeviceId(), and passing null explicitly drops carId
     * from the URL altogether.
     */
    @GET("packageList/abroad/getPurchasedInfo")
    suspend fun getPurchasedInfo(@Query("carId") deviceId: String? = AppSession.getPreferenceDeviceId()): BaseResponse<PackageBean>

    /**
     * 查询基础套餐
     */
    @GET("toClient/package/getBasePackageNew.do")
    suspend fun queryBasePackage(@Query("carId") carId: String = AppSession.getPreferenceDeviceId()): BaseResponse<List<PackageBean>>


    /**
     * 完成支付
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/charge/finishPay")
    suspend fun finishPay(@Body request: HashMap<String, Any>): BaseResponse<DataBean>

    /**
     * Checks a package by imei and returns BindData, the same payload type as validImei and
     * validCarBound, though the path belongs to the package module.
     */
    @GET("packageList/abroad/validPackage")
    suspend fun validPackage(@Query("imei") imei: String): BaseResponse<BindData>

    /**
     * 取消订单
     */
    @POST("toClient/charge/cancel-order.do")
    suspend fun cancelOrder(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * 计算费用
     */
    @Headers("Content-Type: application/json")
    @POST("packageList/abroad/calculateFees")
    suspend fun calculateFees(@Body request: HashMap<String, Any>): BaseResponse<PackageBean>

    /**
     * Both type and userId are required query values. The list returned is of CouponBean, not the
     * paged Coupons wrapper that getCouponList returns.
     */
    @GET("toClient/charge/choose-coupon-list.do")
    suspend fun getCoupons(@Query("type") type: Int, @Query("userId") userId: String): BaseResponse<List<CouponBean>>

    /**
     * Posts to the plain boundCar path. boundCar below, despite its shorter name, targets
     * "v1/boundCarAbroad.do"; both return BindData, so choose by path.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/userCarBound/boundCar.do")
    suspend fun boundCarDomestic(@Body request: HashMap<String, Any>): BaseResponse<BindData>

    /**
     * Targets the "v1/boundCarAbroad.do" path. The free-form map body is sent as JSON, and the key
     * names are set by the caller.
     */
    @Headers("Content-Type: application/json")
    @POST("toClient/userCarBound/v1/boundCarAbroad.do")
    suspend fun boundCar(@Body request: HashMap<String, Any>): BaseResponse<BindData>

    @Headers("Content-Type: application/json")
    @POST("toClient/userCarBound/validBoundCar")
    suspend fun validBoundCar(): BaseResponse<ValidBindData>

    /**
     * The name "cancel" is generic, but the call targets "autoSubscribe/cancel". The body is a
     * free-form JSON map and the reply a DataBean.
     */
    @Headers("Content-Type: application/json")
    @POST("autoSubscribe/cancel")
    suspend fun cancel(@Body request: HashMap<String, Any>): BaseResponse<DataBean>

    /**
     * Lists subscriptions for a userId passed explicitly. There is no AppSession default here, so
     * the caller must supply the user.
     */
    @GET("autoSubscribe/list")
    suspend fun getSubscribeList(@Query("userId") userId: String): BaseResponse<List<SubscribeData>>

    /**
     * Same userId key as getSubscribeList but a different path, returning SubscribePlanData
     * entries.
     */
    @GET("autoSubscribe/tracker-list.do")
    suspend fun getSubscribePlanList(@Query("userId") userId: String): BaseResponse<List<SubscribePlanData>>

    /**
     * Despite the "ByID" name, the lookup is keyed by the "carId" query value and yields a single
     * SubscribePlanData.
     */
    @GET("autoSubscribe/tracker-detail.do")
    suspend fun getSubscribePlanByID(@Query("carId") carId: String): BaseResponse<SubscribePlanData>

    /**
     * Takes no parameters and returns the membership list. The list is scoped by the server, from
     * the caller's session.
     */
    @GET("toClient/charge/member-manage-list.do")
    suspend fun queryMemberShipList(): BaseResponse<List<MemberShipBean>>

    /**
     * Posts a free-form JSON map to trigger a manual renewal and returns a DataBean, the same
     * payload type as cancel.
     */
    @Headers("Content-Type: application/json")
    @POST("autoSubscribe/manual-renew")
    suspend fun manualRenew(@Body request: HashMap<String, Any>): BaseResponse<DataBean>

    /**
     * Paged by pageNum and pageSize, whereas several other lists here use pageIndex. Pass the name
     * each endpoint expects, because Retrofit sends the key exactly as written.
     */
    @GET("photoAlbum/list.do")
    suspend fun getPetAlbumList(@Query("carId") carId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<PetAlbumItem>>

    /**
     * Keyed by carId. getPetAlbumV2 further down asks for the same kind of data by petId instead.
     */
    @GET("pet-info/pet-album.do")
    suspend fun getPetAlbum(@Query("carId") carId: String): BaseResponse<List<ProfileAlumIds>>

    /**
     * Fetches one album post by photoAlbumId and returns a PetPostDetail rather than a
     * PetAlbumItem.
     */
    @GET("photoAlbum/detail.do")
    suspend fun getAlbumDetail(@Query("photoAlbumId") photoAlbumId: String): BaseResponse<PetPostDetail>

    @GET("ossFile/url.do")
    suspend fun getUrl(@Query("fileIds") fileIds: List<String>, @Query("ttl") ttl: Int, @Query("publicUrl") publicUrl: Boolean): BaseResponse<List<ImageBean>>

    /**
     * Sends a typed GetSTSBean as JSON and returns an STSBean. getFileId below posts the same bean
     * type to a different path.
     */
    @Headers("Content-Type: application/json")
    @POST("ossFile/sts.do")
    suspend fun getSTS(@Body request: GetSTSBean): BaseResponse<STSBean>

    /**
     * Reuses the GetSTSBean body type from getSTS but targets "ossFile/save.do". It returns a list
     * of FileID, which callers can then pass as fileIds to getUrl.
     */
    @Headers("Content-Type: application/json")
    @POST("ossFile/save.do")
    suspend fun getFileId(@Body request: GetSTSBean): BaseResponse<List<FileID>>

    /**
     * No Content-Type override, so the map body uses the converter's media type. The reply is a
     * CreatePostResponse.
     */
    @POST("photoAlbum/create.do")
    suspend fun createPetAlbum(@Body request: HashMap<String, Any>): BaseResponse<CreatePostResponse>

    /**
     * Sends a typed EditAlbumBean instead of a map. The String payload carries no updated album.
     */
    @POST("photoAlbum/update.do")
    suspend fun editAlbum(@Body editAlbum: EditAlbumBean): BaseResponse<String>

    /**
     * Batch deletion through a free-form map. The keys listing which albums to delete are the
     * caller's responsibility.
     */
    @POST("photoAlbum/batchDelete.do")
    suspend fun deletePetAlbum(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * Pins an album via a free-form map posted to "photoAlbum/setTop.do". The reply carries only a
     * String payload.
     */
    @POST("photoAlbum/setTop.do")
    suspend fun pinPetAlbum(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * Keyed by carId. getPetInfoV2 reads the same PetInfo type by petId.
     */
    @GET("pet-info/pet-info.do")
    suspend fun getPetInfo(@Query("carId") carId: String): BaseResponse<PetInfo>

    /**
     * Saves the whole PetInfo bean as JSON, so every field it holds is sent, not only the changed
     * ones.
     */
    @Headers("Content-Type: application/json")
    @POST("pet-info/save-pet-info.do")
    suspend fun updatePetInfo(@Body petInfo: PetInfo): BaseResponse<String>

    /**
     * role is a required Int that selects which account list the server returns.
     */
    @GET("pet-tutelage/user-list.do")
    suspend fun getAccountList(@Query("role") role: Int): BaseResponse<List<AccountData>>

    /**
     * Posts a free-form map and returns InviteInfo, the same payload type as shareDevice.
     */
    @POST("pet-tutelage/invite-info.do")
    suspend fun getInviteInfo(@Body request: HashMap<String, Any>): BaseResponse<InviteInfo>

    /**
     * Sends a phone invitation through a free-form map. The reply is a String payload only.
     */
    @POST("pet-tutelage/invite-by-phone.do")
    suspend fun inviteByPhone(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * The name says share, but the path is "pet-tutelage/invite-guardian.do". It returns
     * InviteInfo, like getInviteInfo.
     */
    @POST("pet-tutelage/invite-guardian.do")
    suspend fun shareDevice(@Body request: HashMap<String, Any>): BaseResponse<InviteInfo>

    /**
     * Sends the "masterUserId" query key and targets the tutelage-tracker-list path.
     */
    @GET("pet-tutelage/tutelage-tracker-list.do")
    suspend fun shareDeviceTutelage(@Query("masterUserId") masterUserId: String): BaseResponse<List<ShareDevice>>

    /**
     * Sends the "tutelageUserId" query key and targets the under-tutelage-tracker-list path.
     * Callers pick between this and the previous call by which user id they hold.
     */
    @GET("pet-tutelage/under-tutelage-tracker-list.do")
    suspend fun shareDeviceMaster(@Query("tutelageUserId") tutelageUserId: String): BaseResponse<List<ShareDevice>>

    /**
     * A free-form map posted without a Content-Type override. The server interprets the keys.
     */
    @POST("pet-tutelage/master-manage-guardian-tracker.do")
    suspend fun manageShareDevice(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * Posts to "relieve-relevance.do". The keys identifying the relation go in the free-form map.
     */
    @POST("pet-tutelage/relieve-relevance.do")
    suspend fun manageShareRelation(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * Accepts an invitation through a free-form map and returns a String payload.
     */
    @POST("pet-tutelage/agree-invite.do")
    suspend fun agreeInvite(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * dictCode here is an Int, whereas getDictionaryByCode takes a String code plus a lang. The
     * result is a flat list of DewormNVaccineDictionary.
     */
    @GET("pet-reminder/dicts.do")
    suspend fun getDictionary(@Query("dictCode") dictCode: Int): BaseResponse<List<DewormNVaccineDictionary>>

    /**
     * Paged by pageIndex. The V2 variant further down uses pageNum and petId instead.
     */
    @GET("deworming-reminder/query.do")
    suspend fun queryDewormingReminder(@Query("carId") carId: String, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<DewormingBean>>

    /**
     * Add and edit both send the whole DewormingBean. Which path is called decides whether the
     * server creates or updates the record.
     */
    @POST("deworming-reminder/add.do")
    suspend fun addDewormingReminder(@Body dewormingBean: DewormingBean): BaseResponse<String>

    /**
     * Same body type as add. The bean must identify the existing record for the server to update
     * it.
     */
    @POST("deworming-reminder/edit.do")
    suspend fun editDewormingReminder(@Body dewormingBean: DewormingBean): BaseResponse<String>

    /**
     * Deletion uses a free-form map rather than the DewormingBean itself.
     */
    @POST("deworming-reminder/delete.do")
    suspend fun deleteDewormingReminder(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * The path prefix is "cvaccine-reminder", and the request must use it exactly as written.
     */
    @GET("cvaccine-reminder/query.do")
    suspend fun queryVaccineReminder(@Query("carId") carId: String, @Query("pageIndex") pageIndex: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<VaccineBean>>

    /**
     * Sends a typed VaccineBean and returns a String payload only.
     */
    @POST("cvaccine-reminder/add.do")
    suspend fun addVaccineReminder(@Body vaccine: VaccineBean): BaseResponse<String>

    /**
     * Same body as add. The path alone makes this call an edit.
     */
    @POST("cvaccine-reminder/edit.do")
    suspend fun editVaccineReminder(@Body vaccine: VaccineBean): BaseResponse<String>

    /**
     * Deletion takes a free-form map, mirroring deleteDewormingReminder.
     */
    @POST("cvaccine-reminder/delete.do")
    suspend fun deleteVaccineReminder(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * Both carId and sortType are required. sortType is passed through as an Int.
     */
    @GET("client-reminder/day-query.do")
    suspend fun getReminderList(@Query("carId") carId: String, @Query("sortType") sortType: Int): BaseResponse<List<ReminderBean>>

    /**
     * Add, edit and detail all share ReminderDetailBean. The list call above returns the lighter
     * ReminderBean.
     */
    @POST("client-reminder/add.do")
    suspend fun addReminder(@Body request: ReminderDetailBean): BaseResponse<String>

    /**
     * Sends the whole ReminderDetailBean to the edit path.
     */
    @POST("client-reminder/edit.do")
    suspend fun editReminder(@Body request: ReminderDetailBean): BaseResponse<String>

    /**
     * Fetches one reminder by reminderId as a ReminderDetailBean, the same shape that add and edit
     * send.
     */
    @GET("client-reminder/detail.do")
    suspend fun getReminderDetail(@Query("reminderId") reminderId: String): BaseResponse<ReminderDetailBean>

    /**
     * Deletion by free-form map, like the other reminder deletes.
     */
    @POST("client-reminder/delete.do")
    suspend fun deleteReminder(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * Keyed by carId. getPatrolPlanV2 reads the same PetReminderBean by petId.
     */
    @GET("pet-info/patrol-plan.do")
    suspend fun getPatrolPlan(@Query("carId") carId: String): BaseResponse<PetReminderBean>

    /**
     * Takes no parameters and returns a list of ActivityConfig.
     */
    @GET("activity/config")
    suspend fun getActiveConfig(): BaseResponse<List<ActivityConfig>>

    /**
     * time is sent as a raw String, so its format is whatever the caller builds.
     */
    @GET("pet-health/active-data.do")
    suspend fun getActivityData(@Query("carId") carId: String, @Query("time") time: String): BaseResponse<ActiveData>

    /**
     * Same carId and time query pair as getActivityData, returning SleepData.
     */
    @GET("pet-health/sleep-data.do")
    suspend fun getSleepData(@Query("carId") carId: String, @Query("time") time: String): BaseResponse<SleepData>

    /**
     * startTime and endTime are raw Strings bounding the records. Any format check happens only on
     * the server.
     */
    @GET("pet-health/emotion-record.do")
    suspend fun queryEmotionData(@Query("carId") carId: String, @Query("startTime") startTime: String, @Query("endTime") endTime: String): BaseResponse<List<EmotionData>>

    /**
     * Sets a health target through a free-form map. Only a String comes back.
     */
    @POST("pet-health/set-target.do")
    suspend fun setHealthTarget(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * Needs both petId and taskId. No task id is produced by submitAnalysis here, which returns
     * only a String.
     */
    @GET("behavior-analysis/result")
    suspend fun getAnalysisResult(@Query("petId") petId: String, @Query("taskId") taskId: String): BaseResponse<AnalysisBean>

    /**
     * Paged by pageNum and pageSize per petId, returning AnalysisBean entries.
     */
    @GET("behavior-analysis/list")
    suspend fun queryAnalysisList(@Query("petId") petId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<AnalysisBean>>

    /**
     * Returns RemainCount for a petId.
     */
    @GET("behavior-analysis/remaining-count")
    suspend fun getRemainingCount(@Query("petId") petId: String): BaseResponse<RemainCount>

    /**
     * Sends a typed AnalysisSubmitBean. The String payload is the only result.
     */
    @POST("behavior-analysis/submit")
    suspend fun submitAnalysis(@Body analysis: AnalysisSubmitBean): BaseResponse<String>

    /**
     * Posts a free-form map to "behavior-analysis/agree-result".
     */
    @POST("behavior-analysis/agree-result")
    suspend fun agreeResult(@Body request: HashMap<String, Any>): BaseResponse<String>

    // 宠物绑定设备
    @Headers("Content-Type: application/json")
    @POST("pet-info/v2/bind-device")
    suspend fun bindPetDevice(@Body request: HashMap<String, Any>): BaseResponse<BindData>

    // 获取宠物列表
    @GET("pet-info/v2/pet-list")
    suspend fun getPetList(@Query("mapType") mapType:Int?=null,@Query("share")share:Int?=null): BaseResponse<List<PetListItem>>

    // 根据宠物id获取宠物信息
    @GET("pet-info/v2/pet-info")
    suspend fun getPetInfoV2(@Query("petId") petId:String): BaseResponse<PetInfo>

    // 新增宠物
    @Headers("Content-Type: application/json")
    @POST("pet-info/v2/create-pet")
    suspend fun createPet(@Body createPetInfo: CreatePetInfoBean): BaseResponse<CreatePetResult>

    // 删除宠物
    @Headers("Content-Type: application/json")
    @POST("pet-info/v2/delete-pet")
    suspend fun deletePet(@Body request:HashMap<String,Any>): BaseResponse<String>

    // 保存:编辑宠物信息
    @Headers("Content-Type: application/json")
    @POST("pet-info/v2/save-pet-info")
    suspend fun updatePetInfoV2(@Body petInfo:PetInfo): BaseResponse<String>

    /**
     * The petId-keyed counterpart of getPatrolPlan, returning the same PetReminderBean.
     */
    @GET("pet-info/v2/patrol-plan")
    suspend fun getPatrolPlanV2(@Query("petId")petId:String): BaseResponse<PetReminderBean>

    /**
     * The petId-keyed counterpart of getPetAlbum.
     */
    @GET("pet-info/v2/pet-album")
    suspend fun getPetAlbumV2(@Query("petId")petId:String): BaseResponse<List<ProfileAlumIds>>

    /**
     * Uses petId with pageNum and pageSize, matching getPetAlbumList except for the key.
     */
    @GET("photoAlbum/v2/list")
    suspend fun getPetAlbumListV2(@Query("petId") petId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<PetAlbumItem>>

    /**
     * The V2 album create. It has no Content-Type override and returns CreatePostResponse, like
     * createPetAlbum.
     */
    @POST("photoAlbum/v2/create")
    suspend fun createPetAlbumV2(@Body request: HashMap<String, Any>): BaseResponse<CreatePostResponse>

    /**
     * The V2 query switches to petId and pageNum, whereas the V1 call uses carId and pageIndex.
     */
    @GET("deworming-reminder/v2/query")
    suspend fun queryDewormingReminderV2(@Query("petId") petId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<DewormingBean>>

    /**
     * Same DewormingBean body as the V1 add, sent to the v2 path.
     */
    @POST("deworming-reminder/v2/add")
    suspend fun addDewormingReminderV2(@Body dewormingBean: DewormingBean): BaseResponse<String>

    /**
     * V2 edit with the whole DewormingBean body.
     */
    @POST("deworming-reminder/v2/edit")
    suspend fun editDewormingReminderV2(@Body dewormingBean: DewormingBean): BaseResponse<String>

    /**
     * V2 vaccine query by petId and pageNum, keeping the "cvaccine-reminder" prefix.
     */
    @GET("cvaccine-reminder/v2/query")
    suspend fun queryVaccineReminderV2(@Query("petId") petId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResponse<List<VaccineBean>>

    /**
     * V2 add with a typed VaccineBean.
     */
    @POST("cvaccine-reminder/v2/add")
    suspend fun addVaccineReminderV2(@Body vaccine: VaccineBean): BaseResponse<String>

    /**
     * V2 edit with a typed VaccineBean.
     */
    @POST("cvaccine-reminder/v2/edit")
    suspend fun editVaccineReminderV2(@Body vaccine: VaccineBean): BaseResponse<String>

    /**
     * V2 day list keyed by petId, with sortType still required.
     */
    @GET("client-reminder/v2/day-query")
    suspend fun getReminderListV2(@Query("petId") petId: String, @Query("sortType") sortType: Int): BaseResponse<List<ReminderBean>>

    /**
     * V2 add that reuses ReminderDetailBean.
     */
    @POST("client-reminder/v2/add")
    suspend fun addReminderV2(@Body request: ReminderDetailBean): BaseResponse<String>

    /**
     * V2 edit that reuses ReminderDetailBean.
     */
    @POST("client-reminder/v2/edit")
    suspend fun editReminderV2(@Body request: ReminderDetailBean): BaseResponse<String>

    /**
     * 首页弹窗列表
     */
    @GET("homepagePopUp/listV2")
    suspend fun getHomePopList(): BaseResponse<List<HomePopData>>

    /**
     * Takes no parameters and returns a single BirthdayGif. The path uses an underscore,
     * "birthday_present", and must be kept as written.
     */
    @GET("birthday_present/home-gift-icon.do")
    suspend fun birthdayGiftIcon(): BaseResponse<BirthdayGif>

    /**
     * Same "birthday_present" prefix, returning a list of BirthdayBean.
     */
    @GET("birthday_present/birthday-effect.do")
    suspend fun birthdayEffect(): BaseResponse<List<BirthdayBean>>

    /**
     * Posts a free-form JSON map to "homepagePopUp/disable". It pairs with getHomePopList, which
     * reads the pop-up list.
     */
    @Headers("Content-Type: application/json")
    @POST("homepagePopUp/disable")
    suspend fun homePopDisable(@Body request: HashMap<String, Any>): BaseResponse<String>

    /**
     * The payload type is nullable, AiHealthReport?, so a successful envelope may still carry no
     * report, and callers must handle null data.
     */
    @GET("pet/health/report")
    suspend fun getPetHealthReport(@Query("carId") carId: String): BaseResponse<AiHealthReport?>

    /**
     * Keyed by carId and returning ActivityStatistic.
     */
    @GET("pet-health/activity-statistics.do")
    suspend fun getActivityStatistics(@Query("carId") carId: String): BaseResponse<ActivityStatistic>

    /**
     * Returns HealthData from "pet-health-home". queryPetHealthyData below uses the "-v2.do" path
     * with a time range.
     */
    @GET("pet-health/pet-health-home")
    suspend fun getHealthData(@Query("carId") carId: String): BaseResponse<HealthData>

    /**
     * Returns HomeHealthy from "pet-health-index.do", a separate payload from getHealthData.
     */
    @GET("pet-health/pet-health-index.do")
    suspend fun getHomeHealthyData(@Query("carId") carId: String): BaseResponse<HomeHealthy>

    /**
     * All three values are required Strings, and the time bounds are sent in whatever format the
     * caller builds.
     */
    @GET("pet-health/pet-health-home-v2.do")
    suspend fun queryPetHealthyData(
        @Query("carId") carId: String,
        @Query("startTime") startTime: String,
        @Query("endTime") endTime: String
    ): BaseResponse<PetHealthyData>

    @GET("pet-health/sleep-date-show.do")
    suspend fun getSleepDate(@QueryMap request: HashMap<String, Any>): BaseResponse<List<SleepTimeDate>>

    @GET("pet-health/active-date-show.do")
    suspend fun getActiveDate(@QueryMap request: HashMap<String, Any>): BaseResponse<List<ActiveTime>>

    /**
     * A typed PetJourneyQuery body with no Content-Type override, returning one PetJourneyPage
     * rather than a list.
     */
    @POST("pet/journey/list")
    suspend fun queryPetJourney(@Body request: PetJourneyQuery): BaseResponse<PetJourneyPage>

    // 获取已删除语音列表
    @Headers("Content-Type: application/json")
    @POST("/client/toClient/voice/getDeletedVoiceList.do")
    suspend fun getDeletedVoiceList(@Body request: HashMap<String, Any>): BaseResponse<List<Voice>>

    // 查询轨迹回放
    @Headers("Content-Type: application/json")
    @POST("phone/statistics/replayTrack")
    suspend fun queryHistory(@Body historyRequest: HistoryRequest): BaseResponse<List<History>>


    // 查询里程详情
    @GET("toClient/position/getDistanceDetail.do")
    suspend fun queryDistanceDetail(@Query("timeSpans") timeSpans: String, @Query("carId") carId: String = AppSession.getPreferenceDeviceId()): BaseResponse<List<DataOverview>>

    /**
     * Takes no parameters and returns an untyped map payload.
     */
    @GET("toClient/car/testErrorCode.do")
    suspend fun testErrorCode(): BaseResponse<HashMap<String, Any>>

    /**
     * The free-form map is posted as JSON to change the position mode. Only a String payload comes
     * back, so callers re-query device state to see the effect.
     */
    @Headers("Content-Type: application/json")
    @POST("device/monitor/change-position-mode")
    suspend fun changePositionMode(
        @Body request: HashMap<String, Any>
    ): BaseResponse<String>

}
