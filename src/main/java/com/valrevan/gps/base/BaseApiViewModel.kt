package com.valrevan.gps.base

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.valrevan.gps.bean.ShareDevice
import com.valrevan.gps.bean.statistics.SubscribePlanData
import com.valrevan.gps.base.list.base.BaseRecyclerViewModel
import com.valrevan.gps.bean.AccountData
import com.valrevan.gps.bean.AiHealthReport
import com.valrevan.gps.bean.MsgReadData
import com.valrevan.gps.bean.EmotionData
import com.valrevan.gps.bean.CouponBean
import com.valrevan.gps.bean.BindData
import com.valrevan.gps.bean.BindPhoneBean
import com.valrevan.gps.bean.BusTradeNo
import com.valrevan.gps.bean.Captcha
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.bean.CommandSerNO
import com.valrevan.gps.bean.DataBean
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DewormNVaccineDictionary
import com.valrevan.gps.bean.DewormingBean
import com.valrevan.gps.bean.Discount
import com.valrevan.gps.bean.EmailData
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.bean.History
import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.bean.InviteInfo
import com.valrevan.gps.bean.MemberShipBean
import com.valrevan.gps.bean.Order
import com.valrevan.gps.bean.PackageBean
import com.valrevan.gps.bean.PayResponse
import com.valrevan.gps.bean.PetInfo
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.bean.PetReminderBean
import com.valrevan.gps.bean.PointTime
import com.valrevan.gps.bean.ReminderBean
import com.valrevan.gps.bean.ReminderDetailBean
import com.valrevan.gps.bean.SubscribeData
import com.valrevan.gps.bean.TokenBean
import com.valrevan.gps.bean.SystemMsg
import com.valrevan.gps.bean.User
import com.valrevan.gps.bean.VaccineBean
import com.valrevan.gps.bean.ValidBindData
import com.valrevan.gps.bean.WxInfoBean
import com.valrevan.gps.bean.data.ActiveTime
import com.valrevan.gps.bean.data.HealthData
import com.valrevan.gps.bean.data.SleepTimeDate
import com.valrevan.gps.bean.AlarmSetting
import com.valrevan.gps.bean.ImageBean
import com.valrevan.gps.bean.PetHealthyData
import com.valrevan.gps.bean.PetPostDetail
import com.valrevan.gps.bean.ProfileAlumIds
import com.valrevan.gps.bean.data.ActiveData
import com.valrevan.gps.bean.data.ActivityStatistic
import com.valrevan.gps.bean.data.SleepData
import com.valrevan.gps.util.DateUtils
import com.valrevan.gps.eventbus.EventBus
import com.valrevan.gps.bean.request.CommandRequest
import com.valrevan.gps.module.command.DeviceCommandMapper
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession
import com.valrevan.gps.persistence.PreferenceStore
import com.valrevan.gps.push.PushManager
import com.valrevan.gps.util.AppUtils
import com.valrevan.gps.util.LocaleUtils
import com.valrevan.gps.util.TextFormatter
import com.valrevan.gps.base.cancelOrder as cancelOrderTask
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import kotlinx.coroutines.launch


/**
 * Every request runs in viewModelScope, so it is cancelled when the ViewModel is cleared. setValue
 * is legal here because that scope dispatches on the main thread.
 */
open class BaseApiViewModel : BaseRecyclerViewModel() {

    open fun getFenceByCarId(carId: String) {
        viewModelScope.launch {
            val result = NetworkApi.getFenceByCarId(carId, AppSession.getAppVersion())
            fenceResult().setValue(result)
        }
    }


    open fun getSystemMsg(msgType: String, startTimestamp: String, endTimestamp: String, carName: String) {
        viewModelScope.launch {

            val result = NetworkApi.getSystemMsg(msgType, startTimestamp, endTimestamp, carName)
            systemMsgResult().setValue(result)

        }
    }

    open fun updateAppPush() {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            params["lang"] = LocaleUtils.getLanguageCode()
            params["clientId"] = AppUtils.getPushToken()
            params["pushType"] = PushManager.pushType
            // The response is discarded, so observers get no result from this call.
            NetworkApi.updateAppPush(params)
        }
    }

    open fun agreeInvite(code: String) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            params["code"] = code
            commonResult().setValue(NetworkApi.agreeInvite(params))
        }
    }

    open fun editDewormingReminder(record: DewormingBean) {
        viewModelScope.launch {
            // With a selected pet, the V2 API is used with that pet and its device attached
            val result = if (AppSession.getSelectedPetId().isNotEmpty()) {
                val selectedPet = AppSession.getSelectedPet()
                // The caller's petId is always replaced. carId becomes null if the selected pet
                // cannot be loaded, but the V2 call is still made.
                val data = record.copy(petId = AppSession.getSelectedPetId(), carId = selectedPet?.carId)
                NetworkApi.editDewormingReminderV2(data)
            } else {
                NetworkApi.editDewormingReminder(record)
            }
            commonResult().setValue(result)
        }
    }

    open fun addVaccineReminder(record: VaccineBean) {
        viewModelScope.launch {
            val result = if (AppSession.getSelectedPetId().isNotEmpty()) {
                val selectedPet = AppSession.getSelectedPet()
                val data = record.copy(petId = AppSession.getSelectedPetId(), carId = selectedPet?.carId)
                NetworkApi.addVaccineReminderV2(data)
            } else {
                NetworkApi.addVaccineReminder(record)
            }
            commonResult().setValue(result)
        }
    }

    open fun queryPackageList(carId: String, paymentPlan: Int, packType: String?) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            params["carId"] = carId
            params["payType"] = paymentPlan
            // With a null packType the key is left out entirely rather than sent as null.
            packType?.let { params["packType"] = packType }
            packageListResult().setValue(NetworkApi.queryPackageList(params))
        }
    }

    open fun queryOrderInfo(orderId: String) {
        viewModelScope.launch {
            orderInfoResult().setValue(NetworkApi.queryOrderInfo(orderId))
        }
    }

    open fun updateAlarmSwitch(type: Int, isOpen: Boolean, value: String?) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            // The device comes from the stored preference, not from a parameter, so it must be set
            // before this call.
            params["carId"] = AppSession.getPreferenceDeviceId()
            params["type"] = type
            params["isOpen"] = isOpen
            // A null value leaves the key out, so only the switch state is sent.
            value?.let { params["value"] = value }
            alarmSwitchResult().setValue(NetworkApi.updateAlarmSwitch(params))
        }
    }

    open fun editReminder(record: ReminderDetailBean) {
        viewModelScope.launch {
            // Same pet rule as editDewormingReminder: a non-empty selected pet id routes to V2.
            val result = if (AppSession.getSelectedPetId().isNotEmpty()) {
                val selectedPet = AppSession.getSelectedPet()
                val data = record.copy(
                        carId = selectedPet?.carId,
                        petId = AppSession.getSelectedPetId(),
                )
                NetworkApi.editReminderV2(data)
            } else {
                NetworkApi.editReminder(record)
            }
            commonResult().setValue(result)
        }
    }


    val shareDeviceLiveData = MutableLiveData<Result<Any?>>()
    val dewormingReminderLiveData = MutableLiveData<Result<Any>>()

    fun shareDevice(ids: List<String>) = launch(
        tryBlock = {
            val map = HashMap<String, Any>()
            map["carIds"] = ids
            shareDeviceLiveData.value = NetworkApi.shareDevice(map)
        },
        finallyBlock = { changeLoadingState(false) }
    )

    fun dewormingReminder(carId: String, size: Int) = launch(
        tryBlock = {
            val petId = AppSession.getSelectedPetId()
            val result = if (petId.isNotEmpty()) {
                NetworkApi.queryDewormingReminderV2(petId, pageSize = size)
            } else {
                NetworkApi.queryDewormingReminder(carId, pageSize = size)
            }
            dewormingReminderLiveData.value = result
        },
        finallyBlock = { changeLoadingState(false) }
    )

    /**
     * Both sendCommand and sendCommandParam publish here, so an observer cannot tell which call
     * produced a serial number.
     */
    private val _serialNoLiveData = MutableLiveData<Result<CommandSerNO>>()
    val serNoLiveData: LiveData<Result<CommandSerNO>> = _serialNoLiveData

    private suspend fun sendCommandParamTask(carId: String) {
        // runCatching turns a thrown error into Result.failure, so observers receive failures as
        // values.
        _serialNoLiveData.value = runCatching {
            NetworkApi.sendCommandParam(carId)
        }
    }

    fun sendCommandParam(carId: String) = launch(
        tryBlock = { sendCommandParamTask(carId) },
        catchBlock = { },
        finallyBlock = { changeLoadingState(false) }
    )

    private val _instructionResultLiveData = MutableLiveData<Result<InstructionResult>>()
    val instructionResultLiveData: LiveData<Result<InstructionResult>> = _instructionResultLiveData

    private val _commandResultLiveData = MutableLiveData<Result<CommandResult>>()
    val commandResultLiveData: LiveData<Result<CommandResult>> = _commandResultLiveData

    /**
     * Only a successful reply is posted; nothing is published when the query throws.
     */
    fun queryInstructionResult(controlType: Int, serNo: String) = launch(
        tryBlock = {
            val res = NetworkApi.queryInstructionResult(controlType, serNo)
            _instructionResultLiveData.value = Result.success(res)
        },
        catchBlock = { },
        finallyBlock = { changeLoadingState(false) }
    )

    private suspend fun sendCommandTask(
        carId: String,
        paramKv: String? = null,
        optionType: Int? = 1
    ) {
        _serialNoLiveData.value = runCatching {
            // A null paramKv selects the call without key-value parameters, and optionType is then
            // not sent.
            if (paramKv == null) {
                NetworkApi.sendCommandWithoutKv(carId)
            } else {
                // optionType is always 1 here because sendCommand never passes one.
                NetworkApi.sendCommand(carId, paramKv, optionType)
            }
        }
    }

    fun sendCommand(paramName: String, paramKv: String?) = launch(
        tryBlock = { sendCommandTask(paramName, paramKv) },
        catchBlock = { },
        finallyBlock = { changeLoadingState(false) }
    )

    private suspend fun queryCommandResultTask(serNo: String) {
        val res = runCatching {
            NetworkApi.queryCommandResult(serNo)
        }
        _commandResultLiveData.value = res
    }

    /**
     * Unlike the other calls, this leaves the loading state untouched.
     */
    fun queryCommandResult(serNo: String) = launch(
        tryBlock = { queryCommandResultTask(serNo) },
        catchBlock = { },
        finallyBlock = { }
    )

    /**
     * The request helpers of this package post their results to the LiveData below;
     * screens observe them.
     */
    override fun fetchPage(isLoadMore: Boolean, isReLoad: Boolean, page: Int) {
    }

    /** True while a request is running; changeLoadingState sets it. */
    val loadingState = MutableLiveData<Boolean>()

    fun changeLoadingState(loading: Boolean) {
        loadingState.value = loading
    }

    /**
     * Runs tryBlock in viewModelScope (main thread). A throw goes to catchBlock; finallyBlock runs
     * either way.
     */
    fun launch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(Throwable) -> Unit = {},
        finallyBlock: suspend CoroutineScope.() -> Unit = {}
    ) = viewModelScope.launch {
        try {
            tryBlock()
        } catch (e: Throwable) {
            catchBlock(e)
        } finally {
            finallyBlock()
        }
    }

    // Results shared by several requests: invites, reminder and pet edits, account removal.
    private val commonResult = MutableLiveData<Result<Any?>>()
    fun commonResult() = commonResult
    fun manageShareRelationLiveData() = commonResult

    private val fenceResult = MutableLiveData<Result<List<FenceManager>>>()
    fun fenceResult() = fenceResult
    val systemMsgResult = MutableLiveData<Result<Any?>>()
    fun systemMsgResult() = systemMsgResult
    private val packageListResult = MutableLiveData<Result<List<PackageBean>>>()
    fun packageListResult() = packageListResult
    private val orderInfoResult = MutableLiveData<Result<Order>>()
    fun orderInfoResult() = orderInfoResult
    private val alarmSwitchResult = MutableLiveData<Result<HashMap<String, Any>>>()
    fun alarmSwitchResult() = alarmSwitchResult
    private val activeDateLiveData = MutableLiveData<Result<List<ActiveTime>>>()
    fun activeDateLiveData() = activeDateLiveData
    private val calculateFeesLiveData = MutableLiveData<Result<PackageBean>>()
    fun calculateFeesLiveData() = calculateFeesLiveData
    private val calculatePriceLiveData = MutableLiveData<Result<Discount>>()
    fun calculatePriceLiveData() = calculatePriceLiveData
    private val cancelSubscriptionLiveData = MutableLiveData<Result<DataBean>>()
    fun cancelSubscriptionLiveData() = cancelSubscriptionLiveData
    private val manualRenewLiveData = MutableLiveData<Result<DataBean>>()
    fun manualRenewLiveData() = manualRenewLiveData
    private val petHealthReportLiveData = MutableLiveData<Result<AiHealthReport?>>()
    fun petHealthReportLiveData() = petHealthReportLiveData
    private val sendCommandLiveData = MutableLiveData<Result<CommandSerNO>>()
    fun sendCommandLiveData() = sendCommandLiveData
    private val sendEmailLiveData = MutableLiveData<Result<EmailData>>()
    fun sendEmailLiveData() = sendEmailLiveData
    private val settingResult = MutableLiveData<Result<String>>()
    fun settingResult() = settingResult
    private val delAllVoiceResult = MutableLiveData<Result<HashMap<String, Any>>>()
    fun delAllVoiceResult() = delAllVoiceResult
    private val deleteDewormingReminderResult = MutableLiveData<Result<String>>()
    fun deleteDewormingReminderResult() = deleteDewormingReminderResult
    private val delVoiceResult = MutableLiveData<Result<String>>()
    fun delVoiceResult() = delVoiceResult
    private val dewormingReminderResult = MutableLiveData<Result<List<DewormingBean>>>()
    fun dewormingReminderResult() = dewormingReminderResult
    private val reminderDetailResult = MutableLiveData<Result<ReminderDetailBean?>>()
    fun reminderDetailResult() = reminderDetailResult
    private val reminderListResult = MutableLiveData<Result<List<ReminderBean>>>()
    fun reminderListResult() = reminderListResult
    private val sendVoiceCommandResult = MutableLiveData<Result<CommandSerNO>>()
    fun sendVoiceCommandResult() = sendVoiceCommandResult
    private val commandResult = MutableLiveData<Result<InstructionResult>>()
    fun commandResult() = commandResult

    val userLiveData = MutableLiveData<Result<User>>()
    val actionResultLiveData = MutableLiveData<Result<String>>()
    val deviceListLiveData = MutableLiveData<Result<List<Device>>>()
    val payResultLiveData = MutableLiveData<Result<PayResponse>>()
    val purchasedInfoLiveData = MutableLiveData<Result<PackageBean?>>()
    val sendEmailResultLiveData = MutableLiveData<Result<EmailData>>()
    val reminderResult = MutableLiveData<Result<String>>()
    val homeHealthyLiveData = MutableLiveData<Result<String>>()
    val bindEmailResult = MutableLiveData<Result<DataBean>>()
    val dictionaryResult = MutableLiveData<Result<List<DewormNVaccineDictionary>>>()
    val historyResult = MutableLiveData<Result<List<History>>>()
    fun getHistoryListLiveData(): LiveData<Result<List<History>>> = historyResult

    /** The track points between two UTC times, with the point interval and the trip's scene type. */
    fun queryHistoryList(startTime: String, endTime: String, interval: Int, sceneType: Int) =
        launch(tryBlock = { QueryHistoryTask(startTime, endTime, interval, sceneType, this@BaseApiViewModel)() })
    val inviteInfoResult = MutableLiveData<Result<InviteInfo>>()
    val inviteResult = MutableLiveData<Result<String>>()
    val lastCommandResult = MutableLiveData<Result<CommandResult>>()

    /** The device's last reply to a command (label: the command or its prefix) into lastCommandResult. */
    fun queryLastCommand(label: String) = launch(tryBlock = { QueryLastCommandTask(label, this@BaseApiViewModel)() })

    /** Uploads the phone's last known position (AppSession.location) while a screen tracks the pet. */
    fun uploadMyLocation(activity: android.app.Activity) = launch(tryBlock = {
        AppSession.location?.let { UploadLocationPoint(it.latitude, it.longitude) }
    })

    private val stopTrackingLiveData = MutableLiveData<Result<CommandSerNO>>()
    fun getStopTrackingLiveData(): LiveData<Result<CommandSerNO>> = stopTrackingLiveData

    /**
     * Ends a "track pet" session: a machine type with a tracking command (key 44) gets its default
     * report-interval command back (the one findCommandKey assumes when nothing is known).
     */
    fun stopTracking(carId: String) = launch(tryBlock = {
        val type = AppSession.getMachineType()
        val mapper = DeviceCommandMapper
        if (mapper.buildStateCommands(type)?.get(44) != null) {
            mapper.getReportIntervalCommands(type)?.get(mapper.findCommandKey(type, null))?.let {
                stopTrackingLiveData.value = NetworkApi.sendCommand(CommandRequest(paramName = it, carId = carId))
            }
        }
    })
    val maxValueResult = MutableLiveData<Result<Int>>()
    val sleepDataLiveData = MutableLiveData<Result<List<SleepTimeDate>>>()
    val unboundCarResult = MutableLiveData<Result<String>>()
    val vaccineReminderResult = MutableLiveData<Result<List<VaccineBean>>>()
    val wxLoginResult = MutableLiveData<Result<WxInfoBean>>()
    val changePasswordLiveData = MutableLiveData<Result<String>>()
    val editResultLiveData = MutableLiveData<Result<String>>()
    val pointDurationLiveData = MutableLiveData<Result<PointTime>>()
    val pushSettingLiveData = MutableLiveData<Result<String>>()
    val boundCarResult = MutableLiveData<Result<BindData>>()
    val updateUserInfoResult = MutableLiveData<Result<String>>()
    val shareDeviceResult = MutableLiveData<Result<String>>()
    val registerResult = MutableLiveData<Result<User>>()
    val readSystemMessagesResult = MutableLiveData<Result<String>>()
    val patrolPlanResult = MutableLiveData<Result<PetReminderBean>>()
    val loadPatrolPlanResult = MutableLiveData<Result<PetReminderBean>>()
    val logoutResult = MutableLiveData<Result<HashMap<String, Any>>>()
    val loadOneResult = MutableLiveData<Result<Device>>()
    val generatePayOrderResult = MutableLiveData<Result<BusTradeNo>>()
    val forgetPasswordResult = MutableLiveData<Result<User>>()
    val checkSameOrderResult = MutableLiveData<Result<String>>()
    val carAlarmSwitchResult = MutableLiveData<Result<HashMap<String, Any>>>()
    val captchaResult = MutableLiveData<Result<Captcha>>()
    val bindPhoneResult = MutableLiveData<Result<BindPhoneBean>>()
    val bindPetDeviceResult = MutableLiveData<Result<BindData>>()
    val validBindResult = MutableLiveData<Result<ValidBindData>>()
    val petListResult = MutableLiveData<Result<List<PetListItem>?>>()

    /** The uuid sent with an e-mail code and then with the request that uses the code. */
    var selectedPetId: String = ""

    /**
     * Keeps the signed-in account: its token and ids for the session, and, with saveToList, the
     * account in the login screen's list of saved accounts (its password as the user set it).
     */
    fun saveUserInfo(user: User, saveToList: Boolean) {
        PreferenceStore.putString("account_token", user.token)
        PreferenceStore.putString("account_user_id", user.userId)
        PreferenceStore.putInt("account_user_type", user.userType)
        PreferenceStore.putString("account_name", user.name)
        PreferenceStore.putString("user_name", user.userName)
        PreferenceStore.putString("account_email", user.email)
        PreferenceStore.putString("account_phone", user.linkPhone)
        if (saveToList) {
            val key = if (AppUtils.isDomestic()) "domestic_user_list" else "user_list"
            val users = Gson().fromJson<ArrayList<User>>(PreferenceStore.getString(key), UserListTypeToken().type)
                ?: ArrayList()
            users.removeAll { it.userId == user.userId }
            users.add(0, user)
            PreferenceStore.putString(key, Gson().toJson(users))
        }
    }

    /** The saved accounts that saveUserInfo keeps for the current region, newest first. */
    fun getUserList(): ArrayList<User> {
        val key = if (AppUtils.isDomestic()) "domestic_user_list" else "user_list"
        return Gson().fromJson<ArrayList<User>>(PreferenceStore.getString(key), UserListTypeToken().type) ?: ArrayList()
    }

    /** The saved accounts of the domestic (mainland) login. */
    fun getDomesticUserList(): ArrayList<User> =
        Gson().fromJson<ArrayList<User>>(PreferenceStore.getString("domestic_user_list"), UserListTypeToken2().type)
            ?: ArrayList()

    /** Takes an account off the saved list of the current region. */
    fun removeUserFromCache(user: User) {
        val key = if (AppUtils.isDomestic()) "domestic_user_list" else "user_list"
        val users = getUserList()
        users.removeAll { it.userId == user.userId }
        PreferenceStore.putString(key, Gson().toJson(users))
    }

    /** Pays an order a web page hands over; the answer goes to payResultLiveData. */
    fun checkOrder(busTradeNo: String, payType: Int) = launch(tryBlock = { pay(busTradeNo, payType) })

    /** The pay token a web page asks for (get-pay-token). */
    val tokenLiveData = MutableLiveData<Result<TokenBean?>>()
    fun requestToken() = launch(tryBlock = { tokenLiveData.value = NetworkApi.getToken(HashMap()) })

    // Account screens: register, reset password, bind phone.

    /** Registration failures; a registration that succeeds goes on to login (userLiveData). */
    val registerErrorLiveData: LiveData<Result<User>> get() = registerResult

    /** The password goes as md5(password + clientSalt); savedPassword is what the saved account keeps. */
    fun register(context: Context, clientSalt: String, email: String, password: String, savedPassword: String) =
        launch(tryBlock = { registerAccount(clientSalt, email, password, context, savedPassword) })

    /** md5(password + the account's salt), handed on as the password a reset sends; a failure goes to errorLiveData. */
    fun encryptPassword(password: String, onEncrypted: (String) -> Unit, account: String) = launch(tryBlock = {
        NetworkApi.getClientSalt(account)
            .onSuccess { onEncrypted(AppUtils.md5(password + (it.salt ?: ""))) }
            .onFailure { errorLiveData.value = Result.failure(it) }
    })

    /** Resets the password with the code sent; on success the account logs in (userLiveData). */
    fun resetPassword(email: String, mobile: String, password: String, code: String, savedPassword: String, uuid: String) =
        launch(tryBlock = {
            forgetPassword(email, mobile, password, code, uuid, savedPassword)
            forgetPasswordResult.value?.exceptionOrNull()?.let { errorLiveData.value = Result.failure(it) }
        })

    /** The answer to a code sent by e-mail. */
    val sendCodeLiveData: LiveData<Result<EmailData>> get() = sendEmailLiveData

    /** The answer to an SMS code request; its uuid goes with the code. */
    val captchaLiveData: LiveData<Result<Captcha>> get() = captchaResult
    fun verificationCodeResult(): LiveData<Result<Captcha>> = captchaResult

    fun sendSmsCode(function: Int, phone: String, requestIp: String) = launch(tryBlock = { sendCaptcha(function, phone, requestIp) })
    fun sendVerificationCode(type: Int, mobile: String, ipAddress: String) = sendSmsCode(type, mobile, ipAddress)

    fun sendEmailCode(email: String) = launch(tryBlock = { SendEmailTask(email, this@BaseApiViewModel) })

    /** A code by e-mail for binding or verifying it; sendEmail keeps the uuid the code goes with. */
    fun sendEmailCode(email: String, type: Int) = launch(tryBlock = { sendEmail(email, type) })
    val sendCodeResult: LiveData<Result<EmailData>> get() = sendEmailResultLiveData

    /** Binds the e-mail with the code sent (and a password when one is set); the answer goes to bindEmailResult. */
    fun bindEmail(email: String, password: String?, code: String, type: Int) =
        launch(tryBlock = { BindEmailCall(email, this@BaseApiViewModel, password, code, type)() })
    val bindLiveData: LiveData<Result<DataBean>> get() = bindEmailResult
    fun verifyByEmail(email: String, code: String, type: Int) = bindEmail(email, null, code, type)
    fun registerByEmail(email: String, password: String, code: String, type: Int) = bindEmail(email, password, code, type)

    /** Binds the phone to the WeChat account (corpId: its union id); the answer goes to bindPhoneResult. */
    fun bindPhoneNumber(mobile: String, corpId: String, captchaValidCodeReqNo: String, verificationCode: String) =
        launch(tryBlock = { bindPhone(mobile, corpId, captchaValidCodeReqNo, verificationCode) })

    /** After a login: checks whether the account has a bound tracker; LoginRouter goes on from there. */
    fun onLoginSuccess() = launch(tryBlock = { validBindResult.value = NetworkApi.validBoundCar() })

    fun queryPetList() = launch(tryBlock = { petListResult.value = NetworkApi.getPetList(AppSession.getMapType(), null) })

    /** Logs in with name and the encrypted password; savedPassword is what the saved account keeps. */
    fun login(name: String, password: String, savePassword: Boolean, savedPassword: String) = launch(
        tryBlock = { login(if (AppUtils.isDomestic()) 0 else 1, name, password, savePassword, savedPassword) }
    )

    fun saveWxLogin() {
        wxLoginResult.value?.getOrNull()?.let { PreferenceStore.putString("account_token", TextFormatter.nullToEmpty(it.token)) }
    }

    fun handleDevices(devices: List<Device>) {
        AppSession.deviceList = devices.toMutableList()
    }

    /** Follows a sent command: asks for its result once, posted to instructionResultLiveData. */
    fun trackCommand(controlType: Int, serNO: String) = queryInstructionResult(controlType, serNO)

    /** A command the device acknowledged (1) or carried out (10) is announced as BaseCommandDialog does. */
    fun handleCommandResult(result: Result<InstructionResult>) {
        val code = result.getOrNull()?.resCode
        if (code == 1 || code == 10) EventBus.postEmpty("command_notify_event")
    }


    /** Invite details for an invite code (AcceptInviteActivity). */
    fun queryInviteInfo(code: String) = launch(tryBlock = { InviteInfoLoader(code, this@BaseApiViewModel)() })
    fun inviteInfoLiveData(): LiveData<Result<InviteInfo>> = inviteInfoResult

    /** The user's devices (share 0: own ones) and the accounts they are shared with (MasterFragment). */
    fun queryDevices(share: Int) = launch(tryBlock = { loadDevices(share) })
    private val accountList = MutableLiveData<Result<MutableList<AccountData>>>()
    fun loadAccountList(role: Int) = launch(tryBlock = { accountList.value = NetworkApi.getAccountList(role).map { it.toMutableList() } })
    fun accountListResult(): LiveData<Result<MutableList<AccountData>>> = accountList
    fun manageShareRelation(role: Int, userId: String?) = launch(tryBlock = { ManageShareRelation(role, userId, this@BaseApiViewModel) })

    /** Membership subscriptions: list, cancel, manual renewal (MemberManagementActivity). */
    private val memberShipList = MutableLiveData<Result<MutableList<MemberShipBean>>>()
    fun queryMemberShipList() = launch(tryBlock = { memberShipList.value = NetworkApi.queryMemberShipList().map { it.toMutableList() } })
    fun memberShipListResult(): LiveData<Result<MutableList<MemberShipBean>>> = memberShipList
    fun cancelSubscription(payType: Int, subscribeId: String) =
        launch(tryBlock = { CancelSubscriptionTask(payType, subscribeId, this@BaseApiViewModel) })
    fun cancelSubscriptionResult(): LiveData<Result<DataBean>> = cancelSubscriptionLiveData
    fun manualRenew(subscribeId: String) = launch(tryBlock = { ManualRenewTask(subscribeId, this@BaseApiViewModel) })
    fun manualRenewResult(): LiveData<Result<DataBean>> = manualRenewLiveData

    /** Subscriptions of the account (SubscriptionListActivity). */
    private val subscribeList = MutableLiveData<Result<List<SubscribeData>>>()
    fun querySubscribeList() = launch(tryBlock = { subscribeList.value = NetworkApi.getSubscribeList().map { it.orEmpty() } })
    fun subscribeListResult(): LiveData<Result<List<SubscribeData>>> = subscribeList

    /** The paid order (PaySuccessActivity): finishPay reports the payment finished, queryOrderInfo loads the order. */
    fun finishPay(busTradeNo: String) = launch(tryBlock = { FinishPayCall(busTradeNo)() })

    /** Health data of the current device and its pet's target and weight (DataFragment). */
    private val healthData = MutableLiveData<Result<HealthData>>()
    fun loadHealthData() = launch(tryBlock = { healthData.value = NetworkApi.getHealthData(AppSession.preferenceDeviceId) })
    private val petInfo = MutableLiveData<Result<PetInfo?>>()
    fun loadPetInfo(carId: String) = launch(tryBlock = { petInfo.value = NetworkApi.getPetInfo(carId) })
    fun savePetInfo(petInfo: PetInfo) = launch(tryBlock = { commonResult.value = NetworkApi.updatePetInfo(petInfo) })

    /** A schedule reminder (AddScheduleActivity): load, add and edit, by device (V1) or by pet (V2). */
    fun queryReminderDetail(reminderId: String) = launch(tryBlock = { reminderDetailLoader(reminderId) })
    fun addDeviceReminder(reminder: ReminderDetailBean) = launch(tryBlock = { commonResult.value = NetworkApi.addReminder(reminder) })
    fun addPetReminder(reminder: ReminderDetailBean) = launch(tryBlock = { commonResult.value = NetworkApi.addReminderV2(reminder) })
    fun editDeviceReminder(reminder: ReminderDetailBean) = launch(tryBlock = { commonResult.value = NetworkApi.editReminder(reminder) })
    fun editPetReminder(reminder: ReminderDetailBean) = launch(tryBlock = { commonResult.value = NetworkApi.editReminderV2(reminder) })

    // Requests of the pet, health-data and sleep screens (module/pet, module/data, module/healthy).

    /** The pet of a device (V1, by car id); several screens observe it under their own names. */
    fun queryPetInfo(carId: String) = loadPetInfo(carId)
    fun getPetInfoLiveData(): LiveData<Result<PetInfo?>> = petInfo
    fun getPetInfoResult(): LiveData<Result<PetInfo?>> = petInfo
    fun queryPetInfoResult(): LiveData<Result<PetInfo?>> = petInfo
    fun petInfoResult(): LiveData<Result<PetInfo?>> = petInfo

    /**
     * Saves a pet's details: with a selected pet by the V2 call (the pet id filled in when missing),
     * otherwise by device (V1). The result goes to actionResultLiveData.
     */
    fun updatePetInfo(info: PetInfo) = launch(tryBlock = {
        actionResultLiveData.value = if (AppSession.selectedPetId.isNotEmpty()) {
            if (info.petId.isNullOrEmpty()) info.petId = AppSession.selectedPetId
            NetworkApi.updatePetInfoV2(info)
        } else {
            NetworkApi.updatePetInfo(info)
        }
    })
    fun updatePet(info: PetInfo) = updatePetInfo(info)
    fun getUpdatePetInfoLiveData(): LiveData<Result<String>> = actionResultLiveData
    fun getUpdatePetResult(): LiveData<Result<String>> = actionResultLiveData
    fun updatePetInfoResult(): LiveData<Result<String>> = actionResultLiveData
    val petUpdateLiveData: LiveData<Result<String>> get() = actionResultLiveData

    /** A pet's details by pet id (V2) or by device; an empty answer counts as a failure. */
    val petDetailLiveData = MutableLiveData<Result<PetInfo>>()
    @get:JvmName("petInfoLiveDataValue")
    val petInfoLiveData: LiveData<Result<PetInfo>> get() = petDetailLiveData
    fun fetchPetDetail(petId: String) = launch(tryBlock = {
        petDetailLiveData.value = NetworkApi.getPetInfoV2(petId).mapCatching { requireNotNull(it) }
    })
    fun fetchPetDetailByCarId(carId: String) = launch(tryBlock = {
        petDetailLiveData.value = NetworkApi.getPetInfo(carId).mapCatching { requireNotNull(it) }
    })
    fun fetchPetById(petId: String) = fetchPetDetail(petId)
    fun fetchPetByCarId(carId: String) = fetchPetDetailByCarId(carId)

    /** The pet's care plan shown on its profile, by pet id (V2) or by device. */
    val reminderLiveData: LiveData<Result<PetReminderBean>> get() = patrolPlanResult
    fun fetchReminders(petId: String) = launch(tryBlock = { getPatrolPlan(petId) })
    fun fetchRemindersByCarId(carId: String) =
        launch(tryBlock = { patrolPlanResult.value = NetworkApi.getPatrolPlan(carId) })

    /** The pet's album ids and the image urls of their covers. */
    val albumIdsLiveData = MutableLiveData<Result<List<ProfileAlumIds>>>()
    val albumPhotosLiveData = MutableLiveData<Result<List<ImageBean>>>()
    val imageListLiveData: LiveData<Result<List<ImageBean>>> get() = albumPhotosLiveData
    fun fetchAlbumIds(petId: String) = launch(tryBlock = {
        albumIdsLiveData.value = NetworkApi.getPetAlbumV2(petId).map { it.orEmpty() }
    })
    fun fetchAlbumIdsByCarId(carId: String) =
        launch(tryBlock = { albumIdsLiveData.value = NetworkApi.getPetAlbum(carId) })
    fun fetchAlbumPhotos(fileIds: List<String>) =
        launch(tryBlock = { albumPhotosLiveData.value = NetworkApi.getUrl(fileIds, 3600, false) })
    fun fetchImageUrls(fileIds: List<String>) = fetchAlbumPhotos(fileIds)

    /** One album post (PetPostActivity) and its pin state; the pin result goes to actionResultLiveData. */
    val postDetailLiveData = MutableLiveData<Result<PetPostDetail>>()
    fun requestDetail(photoAlbumId: String) =
        launch(tryBlock = { postDetailLiveData.value = NetworkApi.getAlbumDetail(photoAlbumId) })
    fun updatePin(photoAlbumId: String, isSetTop: Int) = launch(tryBlock = { pinPetAlbum(isSetTop, photoAlbumId) })
    val deleteLiveData: LiveData<Result<String>> get() = actionResultLiveData

    /** Deworming and vaccine dictionaries (brands, types), cached by LoadDictionaryTask. */
    fun loadDictionary(code: Int) = launch(tryBlock = { LoadDictionaryTask(code, this@BaseApiViewModel)() })

    /** Deworming reminders, 20 a page, by pet (V2) or by device. */
    val dewormingListLiveData: LiveData<Result<List<DewormingBean>>> get() = dewormingReminderResult
    fun getPetDewormingList(petId: String, pageIndex: Int) = launch(tryBlock = {
        dewormingReminderResult.value = NetworkApi.queryDewormingReminderV2(petId, 20, pageIndex)
    })
    fun getDeviceDewormingList(carId: String, pageIndex: Int) = launch(tryBlock = {
        dewormingReminderResult.value = NetworkApi.queryDewormingReminder(carId, 20, pageIndex)
    })
    val deleteDewormingLiveData: LiveData<Result<String>> get() = deleteDewormingReminderResult
    fun dewormDeleteResult(): LiveData<Result<String>> = deleteDewormingReminderResult
    fun deleteDewormingRecords(ids: List<String>) = launch(tryBlock = { deleteDewormingReminders(ids) })
    fun deleteDeworm(ids: List<String>) = deleteDewormingRecords(ids)

    /** Adding and editing a deworming reminder both answer in reminderResult. */
    fun dewormSaveResult(): LiveData<Result<String>> = reminderResult
    fun addDeworm(bean: DewormingBean) = launch(tryBlock = { AddDewormingReminderTask(bean, this@BaseApiViewModel)() })
    fun updateDeworm(bean: DewormingBean) = launch(tryBlock = {
        reminderResult.value = if (AppSession.selectedPetId.isNotEmpty()) {
            NetworkApi.editDewormingReminderV2(
                bean.copy(petId = AppSession.selectedPetId, carId = AppSession.selectedPet?.carId)
            )
        } else {
            NetworkApi.editDewormingReminder(bean)
        }
    })

    /** Vaccine reminders, 20 a page; adding, editing and deleting answer in reminderResult. */
    fun vaccineListResult(): LiveData<Result<List<VaccineBean>>> = vaccineReminderResult
    fun getVaccineListByPet(petId: String, pageIndex: Int) = launch(tryBlock = {
        vaccineReminderResult.value = NetworkApi.queryVaccineReminderV2(petId, 20, pageIndex)
    })
    fun getVaccineListByCar(carId: String, pageIndex: Int) = launch(tryBlock = {
        vaccineReminderResult.value = NetworkApi.queryVaccineReminder(carId, 20, pageIndex)
    })
    fun getVaccineResult(): LiveData<Result<String>> = reminderResult
    fun deleteVaccineResult(): LiveData<Result<String>> = reminderResult
    fun deleteVaccines(ids: List<String>) = launch(tryBlock = { DeleteVaccineReminderTask(ids, this@BaseApiViewModel)() })
    fun addVaccine(bean: VaccineBean) = launch(tryBlock = {
        reminderResult.value = if (AppSession.selectedPetId.isNotEmpty()) {
            NetworkApi.addVaccineReminderV2(bean.copy(petId = AppSession.selectedPetId, carId = AppSession.selectedPet?.carId))
        } else {
            NetworkApi.addVaccineReminder(bean)
        }
    })
    fun updateVaccine(bean: VaccineBean) = launch(tryBlock = {
        reminderResult.value = if (AppSession.selectedPetId.isNotEmpty()) {
            NetworkApi.editVaccineReminderV2(bean.copy(petId = AppSession.selectedPetId, carId = AppSession.selectedPet?.carId))
        } else {
            NetworkApi.editVaccineReminder(bean)
        }
    })

    /** Schedule reminders (to-do list) by pet (V2) or by device, and their deletion. */
    val remindersResult: LiveData<Result<List<ReminderBean>>> get() = reminderListResult
    val reminderList: LiveData<Result<List<ReminderBean>>> get() = reminderListResult
    fun todoListData(): LiveData<Result<List<ReminderBean>>> = reminderListResult
    fun fetchRemindersForPet(petId: String, sortType: Int) =
        launch(tryBlock = { reminderListResult.value = NetworkApi.getReminderListV2(petId, sortType) })
    fun fetchReminders(carId: String, sortType: Int) =
        launch(tryBlock = { reminderListResult.value = NetworkApi.getReminderList(carId, sortType) })
    fun queryPetTodoList(petId: String, sortType: Int) = fetchRemindersForPet(petId, sortType)
    fun queryDeviceTodoList(carId: String, sortType: Int) = fetchReminders(carId, sortType)
    val updateResult = MutableLiveData<Result<String>>()
    fun updateResult(): LiveData<Result<String>> = updateResult
    fun todoChangedData(): LiveData<Result<String>> = updateResult
    fun deleteReminders(ids: List<String>) =
        launch(tryBlock = { updateResult.value = NetworkApi.deleteReminder(ids) })

    /** The device's alarm push switches (AlarmActivity). */
    private val alarmSettingList = MutableLiveData<Result<List<AlarmSetting>>>()
    fun alarmSettingList(): LiveData<Result<List<AlarmSetting>>> = alarmSettingList
    fun getDeviceStatus() = launch(tryBlock = { alarmSettingList.value = NetworkApi.queryAlarmSwitchInfo() })
    fun setAlarmSwitch(type: Int, isOpen: Boolean) = updateAlarmSwitch(type, isOpen, null)

    /** Health data of a day (HealthyDataActivity); times are the local start and end of the day. */
    private val petHealthyDataResult = MutableLiveData<Result<PetHealthyData?>>()
    fun petHealthyDataResult(): LiveData<Result<PetHealthyData?>> = petHealthyDataResult
    fun queryPetHealthyData(carId: String, startTime: String, endTime: String) = launch(tryBlock = {
        petHealthyDataResult.value = NetworkApi.queryPetHealthyData(carId, startTime, endTime)
    })

    /** The device's health data and its activity target (MotionTargetActivity*). */
    fun queryHealthData() = loadHealthData()
    fun healthDataResult(): LiveData<Result<HealthData>> = healthData
    fun modifyActiveTarget(target: String) =
        launch(tryBlock = { setHealthTargetRequest(AppSession.preferenceDeviceId, target) })
    fun modifyTargetResult(): LiveData<Result<String>> = settingResult
    fun modifyActiveTargetResult(): LiveData<Result<String>> = settingResult

    /** Activity of one day and the days with activity records (HealthyMotionActivity). */
    private val activeDataResult = MutableLiveData<Result<ActiveData?>>()
    fun activeDataResult(): LiveData<Result<ActiveData?>> = activeDataResult
    fun queryActiveData(carId: String, date: String) = launch(tryBlock = {
        activeDataResult.value = NetworkApi.getActivityData(carId, DateUtils.toUtcString("$date 00:00:00"))
    })
    fun activeTimeListResult(): LiveData<Result<List<ActiveTime>>> = activeDateLiveData
    val activeTimes: LiveData<Result<List<ActiveTime>>> get() = activeDateLiveData
    fun queryActiveTimeList(carId: String, startDate: String, endDate: String) =
        launch(tryBlock = { ActiveDateQuery(carId, startDate, endDate, this@BaseApiViewModel) })
    fun loadActiveTimes(startDate: String, endDate: String) =
        queryActiveTimeList(AppSession.preferenceDeviceId, startDate, endDate)
    /** Reloads the device's details (its status and pet) into loadOneResult. */
    fun refreshCarInfo(carId: String) = launch(tryBlock = { loadOne(carId) })
    /** The current device's details (loadOneResult); queryDevice reloads them. */
    val deviceLiveData: LiveData<Result<Device>> get() = loadOneResult
    fun queryDevice() = refreshCarInfo(AppSession.preferenceDeviceId)

    fun deviceLiveData(): LiveData<Result<Device>> = loadOneResult
    fun queryDevice(carId: String) = refreshCarInfo(carId)
    /** One device's details in its scene (DetailActivity). */
    private val deviceDetailResult = MutableLiveData<Result<Device>>()
    fun deviceDetailResult(): LiveData<Result<Device>> = deviceDetailResult
    fun queryDeviceDetail(sceneType: Int, carId: String) = launch(tryBlock = {
        deviceDetailResult.value = NetworkApi.queryCarStatus(sceneType, carId)
    })
    /** Renames a device and sets its icon (DetailEditActivity). */
    private val modifyDeviceResult = MutableLiveData<Result<String>>()
    fun modifyDeviceResult(): LiveData<Result<String>> = modifyDeviceResult
    fun modifyDevice(iconType: Int, machineName: String, deviceId: String) = launch(tryBlock = {
        val params = hashMapOf<String, Any>("deviceId" to deviceId, "machineName" to machineName, "iconType" to iconType)
        modifyDeviceResult.value = NetworkApi.updateCarInfo(params)
    })
    /** After a language change: drops the last looked-up address, a text in the old language. */
    fun clearCache() = AppUtils.setCachedAddress("")
    /** The account's name or e-mail (ModifyUserInfoActivity): type 1 the name, others the e-mail. */
    val modifyUserInfoLiveData: LiveData<Result<String>> get() = updateUserInfoResult
    fun modifyUserInfo(type: Int, value: String) = launch(tryBlock = { updateUserInfo(type, value) })
    /** Sets the uploaded image fileId as the account's avatar. */
    suspend fun updateAvatar(fileId: String): Result<String> = NetworkApi.updateUserInfo(
        MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("fileId", fileId).build()
    )
    /**
     * Changes the password (answer in changePasswordLiveData); on success onChanged gets the
     * account and the new password.
     */
    fun changePassword(oldPassword: String, newPassword: String, onChanged: (String, String) -> Unit, account: String) =
        launch(tryBlock = {
            ChangePasswordCoroutine(oldPassword, newPassword, this@BaseApiViewModel).run()
            if (changePasswordLiveData.value?.isSuccess == true) onChanged(account, newPassword)
        })
    /** Keeps a new password for the saved logins (getUserList) of the account named loginName. */
    fun saveLoginInfo(loginName: String, loginPsw: String) {
        val key = if (AppUtils.isDomestic()) "domestic_user_list" else "user_list"
        val users = getUserList()
        users.filter { loginName == it.userName || loginName == it.email || loginName == it.linkPhone }
            .forEach { it.password = loginPsw }
        PreferenceStore.putString(key, Gson().toJson(users))
    }
    /** Invites the account with this phone to follow the devices carIds (AccountInviteDialog). */
    val inviteResultLiveData: LiveData<Result<String>> get() = inviteResult
    fun inviteAccount(carIds: List<String>, phone: String) = launch(tryBlock = { InviteByPhoneCall(carIds, phone, this@BaseApiViewModel)() })
    /** The accounts of a role (2: guardians) and taking one off (TutelageFragment). */
    fun queryAccountList(role: Int) = loadAccountList(role)
    fun getAccountListLiveData(): LiveData<Result<MutableList<AccountData>>> = accountListResult()
    fun deleteAccount(role: Int, userId: String?) = manageShareRelation(role, userId)
    fun getDeleteAccountLiveData(): LiveData<Result<Any?>> = manageShareRelationLiveData()
    /** The tracker plans of the account (TrackerPlanActivity) and one device's plan (TrackerPlanDetailActivity). */
    val subscribePlanList = MutableLiveData<Result<MutableList<SubscribePlanData>?>>()
    fun querySubscribePlans() = launch(tryBlock = {
        subscribePlanList.value = NetworkApi.getSubscribePlanList().map { it?.toMutableList() }
    })
    private val subscribePlanDetail = MutableLiveData<Result<SubscribePlanData>>()
    fun getSubscribePlanDetailLiveData(): LiveData<Result<SubscribePlanData>> = subscribePlanDetail
    fun querySubscribePlanDetail(carId: String) = launch(tryBlock = {
        subscribePlanDetail.value = NetworkApi.getSubscribePlanByID(carId)
    })
    /** Turns off the plan's renewal; the answer goes to getCancelSubscribeLiveData. */
    fun cancelSubscribe(payType: Int, subscribeId: String) = cancelSubscription(payType, subscribeId)
    fun getCancelSubscribeLiveData(): LiveData<Result<DataBean>> = cancelSubscriptionResult()
    /** After a plan change: reloads the current device, whose service status follows its plan. */
    fun refreshSubscribeStatus() = queryDevice()
    /** The devices shared with a guardian (role 1) or received from a master (DeviceShareManageDialog). */
    private val shareDeviceList = MutableLiveData<Result<List<ShareDevice>>>()
    fun getShareDeviceListData(): LiveData<Result<List<ShareDevice>>> = shareDeviceList
    fun loadShareDeviceList(tutelageUserId: String) = launch(tryBlock = {
        shareDeviceList.value = NetworkApi.shareDeviceMaster(tutelageUserId)
    })
    fun loadReceivedShareDeviceList(masterUserId: String) = launch(tryBlock = {
        shareDeviceList.value = NetworkApi.shareDeviceTutelage(masterUserId)
    })
    /** Turns sharing one device with the account userId on or off. */
    fun getShareDeviceUpdateData(): LiveData<Result<String>> = shareDeviceResult
    fun updateShareDevice(device: ShareDevice, userId: String?) = launch(tryBlock = { manageShareDevice(userId, device) })
    /** The device list screen (DeviceListActivity): the account's devices, unbinding one. */
    fun deviceListResult(): LiveData<Result<List<Device>>> = deviceListLiveData
    fun deviceOperationResult(): LiveData<Result<Any?>> = commonResult
    fun unbindDeviceResult(): LiveData<Result<String>> = unboundCarResult
    /** Invite link for guardians to follow the devices carIds (DeviceShareDialog). */
    fun queryDeviceList(share: Int) = queryDevices(share)
    fun getDeviceListResult(): LiveData<Result<List<Device>>> = deviceListLiveData
    private val inviteLinkResult = MutableLiveData<Result<InviteInfo>>()
    fun getInviteResult(): LiveData<Result<InviteInfo>> = inviteLinkResult
    fun createInvite(carIds: List<String>) = launch(tryBlock = {
        inviteLinkResult.value = NetworkApi.shareDevice(hashMapOf<String, Any>("carIds" to carIds))
    })
    /**
     * One order (OrderDetailActivity): loading it, cancelling it, and paying it, natively
     * (payOrder, answer in payResponseLiveData) or on the web pay page (requestPayInfo gives the
     * user token). Whether an order is paid is only ever what the server answers.
     */
    fun orderResultLiveData(): LiveData<Result<Order>> = orderInfoResult
    fun loadOrder(busTradeNo: String) = queryOrderInfo(busTradeNo)
    fun cancelLiveData(): LiveData<Result<String>> = actionResultLiveData
    fun cancelOrder(busTradeNo: String) = launch(tryBlock = { cancelOrderTask(busTradeNo) })
    fun payResponseLiveData(): LiveData<Result<PayResponse>> = payResultLiveData
    fun payOrder(busTradeNo: String, payType: Int) = checkOrder(busTradeNo, payType)
    private val payTokenResult = MutableLiveData<Result<TokenBean>>()
    fun payUrlLiveData(): LiveData<Result<TokenBean>> = payTokenResult
    fun requestPayInfo() = launch(tryBlock = { payTokenResult.value = NetworkApi.getToken(HashMap()) })
    /** The pet device page (PetDeviceFragment): the device, its alarm switches and their changes. */
    fun refreshDevice(carId: String) = refreshCarInfo(carId)

    /** The screen that polls through this model (ElectronicWalkPetActivity's handlers), held weakly. */
    var attachedActivity: java.lang.ref.WeakReference<android.app.Activity>? = null
        private set

    fun attachActivity(activity: android.app.Activity) {
        attachedActivity = java.lang.ref.WeakReference(activity)
    }
    fun initOrderData() = getDeviceStatus()
    val alarmSettingsResult: LiveData<Result<List<AlarmSetting>>> get() = alarmSettingList
    val alarmSettingUpdateResult = MutableLiveData<Result<Unit>>()
    fun setAlarmSetting(type: Int, isOpen: Boolean) = launch(tryBlock = {
        val params = hashMapOf<String, Any>("carId" to AppSession.getPreferenceDeviceId(), "type" to type, "isOpen" to isOpen)
        alarmSettingUpdateResult.value = NetworkApi.updateAlarmSwitch(params).map { }
    })

    /** Activity statistics of the device (MotionStatisticsActivity). */
    private val activityStatisticResult = MutableLiveData<Result<ActivityStatistic?>>()
    fun activityStatisticResult(): LiveData<Result<ActivityStatistic?>> = activityStatisticResult
    fun queryActivityStatistic(carId: String) = launch(tryBlock = {
        activityStatisticResult.value = NetworkApi.getActivityStatistics(carId)
    })
    /** Reloads the list from its first page (WeightSettingActivity, once the pet's data is complete). */
    fun refreshData() = loadData(false, false)

    /**
     * Sleep of one day and the days with sleep records (HealthySleepActivity). A request without a
     * car id uses the one of the last request. Failures are also posted to errorLiveData.
     */
    private var sleepCarId: String = ""
    private val sleepLiveData = MutableLiveData<Result<SleepData?>>()
    fun sleepLiveData(): LiveData<Result<SleepData?>> = sleepLiveData
    fun schemeLiveData(): LiveData<Result<List<SleepTimeDate>>> = sleepDataLiveData
    fun sleepDatesResult(): LiveData<Result<List<SleepTimeDate>>> = sleepDataLiveData
    val errorLiveData = MutableLiveData<Result<Any?>>()
    fun errorLiveData(): LiveData<Result<Any?>> = errorLiveData
    fun requestSleepByDate(carId: String?, date: String?) = launch(tryBlock = {
        if (!carId.isNullOrEmpty()) sleepCarId = carId
        val id = sleepCarId.ifEmpty { AppSession.preferenceDeviceId }
        val result = NetworkApi.getSleepData(id, DateUtils.toUtcString("${date ?: DateUtils.getTodayDate()} 00:00:00"))
        sleepLiveData.value = result
        result.exceptionOrNull()?.let { errorLiveData.value = Result.failure(it) }
    })
    fun requestTodaySleep(carId: String, date: String?) = requestSleepByDate(carId, date)
    fun requestSleepRange(carId: String, startDate: String, endDate: String) = launch(tryBlock = {
        LoadSleepDataTask(carId, startDate, endDate, this@BaseApiViewModel)()
        sleepDataLiveData.value?.exceptionOrNull()?.let { errorLiveData.value = Result.failure(it) }
    })
    fun querySleepDates(start: String, end: String) = requestSleepRange(AppSession.preferenceDeviceId, start, end)
    /**
     * System messages (MsgSystemFragment): a page after messageId (null for the first page) with
     * the filters, reading some or all of them, deleting, and the user info its email messages need.
     */
    private val systemMsgListLiveData = MutableLiveData<Result<MutableList<SystemMsg>>>()
    fun getSystemMsgListLiveData(): LiveData<Result<MutableList<SystemMsg>>> = systemMsgListLiveData
    fun getSystemMsgList(messageId: String? = null, startTime: String? = null, endTime: String? = null, search: String? = null) =
        launch(tryBlock = {
            systemMsgListLiveData.value = NetworkApi.getSystemMsg(messageId, startTime, endTime, search).map { it.toMutableList() }
        })
    private val deleteMsgLiveData = MutableLiveData<Result<String>>()
    fun getDeleteMsgLiveData(): LiveData<Result<String>> = deleteMsgLiveData
    fun deleteMsg(ids: List<String>) =
        launch(tryBlock = { deleteMsgLiveData.value = NetworkApi.deleteSystemMsg(hashMapOf<String, Any>("ids" to ids)) })
    fun getReadMsgLiveData(): LiveData<Result<String>> = readSystemMessagesResult
    fun readMsg(ids: List<String?>) = launch(tryBlock = { readSystemMessages(ids) })
    private val readAllMsgLiveData = MutableLiveData<Result<String>>()
    fun getReadAllMsgLiveData(): LiveData<Result<String>> = readAllMsgLiveData
    fun markAllMsgRead() = launch(tryBlock = { readAllMsgLiveData.value = NetworkApi.systemMsgReadAll() })
    private val userInfoLiveData = MutableLiveData<Result<User?>>()
    fun getUserInfoLiveData(): LiveData<Result<User?>> = userInfoLiveData
    fun getUserInfo() = launch(tryBlock = { userInfoLiveData.value = NetworkApi.queryUserInfo() })

    /** Pet switcher (PetSelectDialog): deleting a pet. */
    val petSwitchLiveData = MutableLiveData<Result<String>>()
    fun switchPet(petId: String) = launch(tryBlock = { petSwitchLiveData.value = NetworkApi.deletePet(petId) })
    /** Tracker switcher (TrackerSelectDialog): the account's trackers, posted to deviceListLiveData. */
    fun loadDeviceList() = launch(tryBlock = { deviceListLiveData.value = NetworkApi.getAll(null) })
    /** Setting a password (SettingPswActivity): md5(password + salt) as login sends it, then set-password. */
    fun passwordResult(): LiveData<Result<String>> = settingResult
    fun encryptPassword(password: String, onEncrypted: (String) -> Unit) = launch(tryBlock = {
        NetworkApi.getClientSalt(PreferenceStore.getString("user_name"))
            .onSuccess { onEncrypted(AppUtils.md5(password + (it.salt ?: ""))) }
            .onFailure { settingResult.value = Result.failure(it) }
    })
    fun setPassword(password: String) = launch(tryBlock = { setPasswordRequest(password) })
    /** Coupons the signed-in account can choose at checkout (CouponSelectDialog). */
    val couponListLiveData = MutableLiveData<Result<List<CouponBean>>>()
    fun fetchCouponList() = launch(tryBlock = {
        couponListLiveData.value = NetworkApi.getCoupons(1, PreferenceStore.getString("account_user_id"))
    })
    /**
     * Buying a membership (MembershipBenefitsActivity): the account's own trackers (share 0, to
     * deviceListLiveData), the packages of the chosen tracker, the coupon price, the check for an
     * unpaid order of the same package (orderLiveData), the new order (tradeNoLiveData) and its
     * payment info (payResponseLiveData). Whether an order is paid is only what the server answers.
     */
    fun loadPackageList(share: Int) = queryDevices(share)
    val packageListLiveData = MutableLiveData<Result<MutableList<PackageBean>>>()
    fun fetchDeviceDetail(packType: String, carId: String, payType: Int) = launch(tryBlock = {
        val params = hashMapOf<String, Any>("carId" to carId, "payType" to payType, "packType" to packType)
        packageListLiveData.value = NetworkApi.queryPackageList(params).map { it.toMutableList() }
    })
    val discountLiveData: LiveData<Result<Discount>> get() = calculatePriceLiveData
    fun queryDiscount(agentConfigId: String, couponId: String) =
        launch(tryBlock = { CalculatePriceTask(agentConfigId, couponId, this@BaseApiViewModel) })
    val orderLiveData: LiveData<Result<String>> get() = checkSameOrderResult
    fun createSubscribeOrder(carId: String, packId: String, payType: Int) =
        launch(tryBlock = { checkSameOrderExists(carId, packId, payType) })
    val tradeNoLiveData: LiveData<Result<BusTradeNo>> get() = generatePayOrderResult
    fun submitOrder(
        amount: String, packId: String, agentConfigId: String, imei: String, couponId: String, payType: Int,
        busTradeNo: String? = null
    ) = launch(tryBlock = { generatePayOrder(agentConfigId, amount, imei, packId, couponId, payType, busTradeNo) })
    fun requestPayment(busTradeNo: String, payType: Int) = checkOrder(busTradeNo, payType)
    /** Emotion records of a tracker in a time range (EmotionRecordingActivity). */
    val emotionRecordsResult = MutableLiveData<Result<List<EmotionData>>>()
    fun queryEmotionRecords(carId: String, startTime: String, endTime: String) = launch(tryBlock = {
        emotionRecordsResult.value = NetworkApi.queryEmotionData(carId, startTime, endTime)
    })
    /** The AI health report of a tracker (AiHealthReportActivity). */
    fun aiHealthReportResult(): LiveData<Result<AiHealthReport?>> = petHealthReportLiveData
    fun requestAiHealthReport(carId: String) = launch(tryBlock = { PetHealthReportQuery(carId, this@BaseApiViewModel) })
    /** Which message kinds have unread messages (MessageActivity). */
    private val msgRemindLiveData = MutableLiveData<Result<MsgReadData>>()
    fun getMsgRemindLiveData(): LiveData<Result<MsgReadData>> = msgRemindLiveData
    fun queryMsgReadData() = launch(tryBlock = { msgRemindLiveData.value = NetworkApi.findMsgStatus() })

    // Device list, unbind, home pop-ups, WiFi zones and device status (home, monitor, wifi screens).
    fun fetchDevices() = launch(tryBlock = { loadDevices(null) })
    fun fetchDeviceList() = fetchDevices()
    val unbindResultLiveData: LiveData<Result<String>> get() = unboundCarResult
    fun unbindDevice(imei: String) = launch(tryBlock = { UnboundCarTask(imei, this@BaseApiViewModel)() })
    /** Tells the server a home pop-up was shown, so it is not shown again. */
    fun reportHomePop(id: String) = launch(tryBlock = { HomePopDisableCall(id)() })
    fun requestHomePop(id: String) = reportHomePop(id)
    val deviceStatusLiveData = MutableLiveData<Result<List<com.valrevan.gps.bean.DeviceStatus>>>()
    fun fetchDeviceStatus() = launch(tryBlock = { deviceStatusLiveData.value = NetworkApi.getAllCarStatus() })
    val maxCountLiveData = MutableLiveData<Result<Int>>()
    fun fetchWifiCount(carId: String, funcId: Int) =
        launch(tryBlock = { maxCountLiveData.value = NetworkApi.getMaxValue(carId, funcId) })
    val wifiListLiveData = MutableLiveData<Result<com.valrevan.gps.bean.WifiDeviceData>>()
    fun fetchWifiList(carId: String) = launch(tryBlock = { wifiListLiveData.value = NetworkApi.getDeviceWifiList(carId) })

    // WiFi power-saving zones (WifiSearchListActivity, WifiSettingActivity): the device's search /
    // add / remove commands post their serial number, whose result is then polled through
    // queryInstructionResult; the zone edits post to wifiOperationResult.
    private val wifiCommandSerNo = MutableLiveData<Result<CommandSerNO>>()
    fun commandSerNoData(): LiveData<Result<CommandSerNO>> = wifiCommandSerNo
    fun commandSerNoResult(): LiveData<Result<CommandSerNO>> = wifiCommandSerNo
    fun instructionResultData(): LiveData<Result<InstructionResult>> = instructionResultLiveData
    fun instructionResult(): LiveData<Result<InstructionResult>> = instructionResultLiveData
    fun sendWifiSearchCommand(carId: String) =
        launch(tryBlock = { wifiCommandSerNo.value = NetworkApi.sendGetWifiCmd(carId) })
    fun requestAddWifi(carId: String, mac: String) =
        launch(tryBlock = { wifiCommandSerNo.value = NetworkApi.sendAddWifi(carId, mac) })
    fun requestDeleteWifi(carId: String, id: String) =
        launch(tryBlock = { wifiCommandSerNo.value = NetworkApi.sendRemoveWifi(carId, id) })
    private val wifiOperationResult = MutableLiveData<Result<Any?>>()
    fun wifiOperationResult(): LiveData<Result<Any?>> = wifiOperationResult
    fun addWifi(wifiData: com.valrevan.gps.bean.WifiData) =
        launch(tryBlock = { wifiOperationResult.value = NetworkApi.addWifi(wifiData) })
    fun deleteWifi(id: String) = launch(tryBlock = { wifiOperationResult.value = NetworkApi.deleteWifi(id) })
    fun updateWifi(wifiData: com.valrevan.gps.bean.WifiData) =
        launch(tryBlock = { wifiOperationResult.value = NetworkApi.editWifi(wifiData) })

    // Home scene page (HomeViewPageOneFragment): the tracker loadOne last loaded, without the
    // failures, and the activity (check-in) configuration.
    private val deviceData = androidx.lifecycle.MediatorLiveData<Device>().apply {
        addSource(loadOneResult) { result -> result.getOrNull()?.let { value = it } }
    }
    fun getDeviceData(): LiveData<Device> = deviceData
    private val activityConfigData = MutableLiveData<Result<List<com.valrevan.gps.bean.ActivityConfig>>>()
    fun getActivityConfigData(): LiveData<Result<List<com.valrevan.gps.bean.ActivityConfig>>> = activityConfigData
    fun loadActivityConfig() = launch(tryBlock = { activityConfigData.value = NetworkApi.getActiveConfig() })

    // Map pages (LocationActivity, HomeViewPageTwoFragment): the fence the device is in, looked up
    // by its id, and the mode query of the locate button (its reply goes to commandResultLiveData).
    val fenceLiveData: LiveData<Result<List<FenceManager>>> get() = fenceResult
    fun getFenceListResult(): LiveData<Result<List<FenceManager>>> = fenceResult
    fun queryFence(fenceId: String) = getFenceByCarId(fenceId)
    fun queryFenceList(fenceId: String) = getFenceByCarId(fenceId)
    fun sendQueryCommand(commandPrefix: String) = queryCommandResult(commandPrefix)
    fun queryDeviceStatus(carId: String) = queryDevice(carId)
    /**
     * Weak-GPS locate: the device type's locate command (key 5) goes to the server for carId
     * without the command dialog; its serial number (or the failure) goes to
     * refreshLocationLiveData. A type without a locate command sends nothing.
     */
    val refreshLocationLiveData = MutableLiveData<Result<CommandSerNO>>()
    fun getCommandResult(): LiveData<Result<CommandSerNO>> = refreshLocationLiveData
    fun refreshLocation(carId: String) = launch(tryBlock = {
        DeviceCommandMapper.buildStateCommands(AppSession.getMachineType())?.get(5)?.let {
            refreshLocationLiveData.value = NetworkApi.sendCommand(CommandRequest(paramName = it, carId = carId))
        }
    })
    fun sendLocateCommand(carId: String) = refreshLocation(carId)
}
