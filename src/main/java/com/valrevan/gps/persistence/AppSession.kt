package com.valrevan.gps.persistence

import android.content.res.Resources
import android.os.Bundle
import com.valrevan.gps.R
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.HomePopData
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.bean.PushInfo
import com.valrevan.gps.bean.statistics.AlarmTypeBean
import com.valrevan.gps.constant.AlertType
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location
import com.valrevan.gps.util.MapTypeUtils
import java.util.LinkedList
import java.util.Queue

/**
 * The session the screens share: the signed-in account, the chosen device and pet, and the
 * hand-overs between screens. What must outlive the process (token, account, chosen device id,
 * chosen pet id, machine type, replay mode) is read from and written to PreferenceStore on every
 * access, so a value written there directly is seen here too. Everything else lives in memory.
 *
 * The screens read the same value under several names; each name below says which value it is.
 */
class AppSession {

    companion object {

        private const val KEY_TOKEN = "account_token"
        private const val KEY_USER_ID = "account_user_id"
        private const val KEY_USER_TYPE = "account_user_type"
        private const val KEY_ACCOUNT_NAME = "account_name"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_EMAIL = "account_email"
        private const val KEY_PHONE = "account_phone"
        private const val KEY_DEVICE_ID = "preference_device_id1"
        private const val KEY_SELECTED_PET_ID = "account_selected_pet_id"
        private const val KEY_MACHINE_TYPE = "machine_type"
        private const val KEY_REPLAY_MODE = "replay_mode"

        /**
         * The companion itself, for Java callers that write AppSession.instance / .companion.
         */
        @JvmField
        val instance = this

        @JvmField
        val companion = this

        // ---------------------------------------------------------------- account

        /** The login token ("account_token"), sent as the "token" header. */
        @get:JvmName("accountTokenValue")
        val accountToken: String
            get() = PreferenceStore.getString(KEY_TOKEN)

        @JvmStatic
        fun getAccountToken(): String = accountToken

        fun getToken(): String = accountToken

        /** The token again: CommonRequestInterceptor puts it in the "token" header. */
        val lastAddress: String
            get() = accountToken

        /** True while a token is stored. */
        val isLoggedIn: Boolean
            get() = accountToken.isNotEmpty()

        private var corpId: String? = null

        /**
         * The WeChat union id of a WeChat sign-in, which the phone binding sends as corpId.
         */
        fun setLastAddress(value: String) {
            corpId = value
        }

        fun currentCorpId(): String? = corpId

        /** The account's user id ("account_user_id"). */
        @get:JvmName("accountUserIdValue")
        val accountUserId: String
            get() = PreferenceStore.getString(KEY_USER_ID)

        fun getAccountUserId(): String = accountUserId

        @get:JvmName("userIdValue")
        val userId: String
            get() = accountUserId

        @JvmStatic
        fun getUserId(): String = accountUserId

        fun getDeviceCountValue(): String = accountUserId

        /** The account's user type ("account_user_type"). */
        val accountUserType: Int
            get() = PreferenceStore.getInt(KEY_USER_TYPE)

        /** The account's display name ("account_name"). */
        val accountName: String
            get() = PreferenceStore.getString(KEY_ACCOUNT_NAME)

        /** The account's login name ("user_name"). */
        val userName: String
            get() = PreferenceStore.getString(KEY_USER_NAME)

        /** The account's email ("account_email"). */
        val email: String?
            get() = PreferenceStore.getString(KEY_EMAIL)

        fun getAccountEmail(): String = PreferenceStore.getString(KEY_EMAIL)

        fun getUserEmail(): String = PreferenceStore.getString(KEY_EMAIL)

        /** The account's phone number ("account_phone"). */
        fun getAccountPhone(): String = PreferenceStore.getString(KEY_PHONE)

        fun getPhoneNumber(): String = PreferenceStore.getString(KEY_PHONE)

        var retryCount: Int = 0

        // ---------------------------------------------------------------- chosen device

        private var device: Device? = null

        /** The device the screens work on. */
        @get:JvmName("currentDeviceValue")
        @set:JvmName("currentDeviceValue")
        var currentDevice: Device?
            get() = device
            set(value) {
                device = value
            }

        fun currentDevice(): Device? = device

        fun getCurrentDevice(): Device? = device

        fun setCurrentDevice(value: Device?) {
            device = value
        }

        private var status: DeviceStatus? = null

        /** The chosen device's last status. */
        @get:JvmName("deviceStatusValue")
        @set:JvmName("deviceStatusValue")
        var deviceStatus: DeviceStatus?
            get() = status
            set(value) {
                status = value
            }

        fun getDeviceStatus(): DeviceStatus? = status

        fun setDeviceStatus(value: DeviceStatus?) {
            status = value
        }

        /** The chosen device's id ("preference_device_id1"), "" when none. */
        @get:JvmName("preferenceDeviceIdValue")
        @set:JvmName("preferenceDeviceIdValue")
        var preferenceDeviceId: String
            get() = PreferenceStore.getString(KEY_DEVICE_ID)
            set(value) {
                PreferenceStore.putString(KEY_DEVICE_ID, value)
            }

        fun getPreferenceDeviceId(): String = preferenceDeviceId

        fun setPreferenceDeviceId(value: String) {
            preferenceDeviceId = value
        }

        fun preferenceDeviceId(): String = preferenceDeviceId

        fun getCarId(): String = preferenceDeviceId

        @get:JvmName("currentCarIdValue")
        val currentCarId: String
            get() = preferenceDeviceId

        fun currentCarId(): String = preferenceDeviceId

        fun getCurrentCarId(): String = preferenceDeviceId

        /** The chosen device's machine type ("machine_type"). */
        @get:JvmName("cacheVersionValue")
        val cacheVersion: Int
            get() = PreferenceStore.getInt(KEY_MACHINE_TYPE)

        fun getCacheVersion(): Int = cacheVersion

        fun setCacheVersion(value: Int) {
            PreferenceStore.putInt(KEY_MACHINE_TYPE, value)
        }

        val version: Int
            get() = cacheVersion

        fun getMachineType(): Int = cacheVersion

        private var deviceName: String = ""

        /** The chosen device's display name. */
        val pushToken: String
            get() = deviceName

        fun setPushToken(value: String) {
            deviceName = value
        }

        private var imei: String = ""

        /** The chosen device's IMEI. */
        @get:JvmName("userEmailValue")
        val userEmail: String
            get() = imei

        fun setUserEmail(value: String) {
            imei = value
        }

        fun getUserUserName(): String = imei

        private var clientUserName: String = ""

        /** The chosen device's client user name. */
        fun getUserPhone(): String = clientUserName

        fun setUserPhone(value: String) {
            clientUserName = value
        }

        private var iconType: Int = 0

        /** The chosen device's icon type, which the pet icons follow. */
        fun getDeviceCount(): Int = iconType

        fun setDeviceCount(value: Int) {
            iconType = value
        }

        fun getCarCount(): Int? = iconType

        private var serviceStatus: Int = 0

        /** The chosen device's service status. */
        fun setPageSize(value: Int) {
            serviceStatus = value
        }

        /** The account's devices as last loaded. */
        var deviceList: MutableList<Device> = ArrayList()

        private var selectedDevice: Device? = null

        /**
         * The account's own (not shared) device picked when the devices load.
         */
        fun setSelectedDevice(value: Device) {
            selectedDevice = value
        }

        val pushList: Device?
            get() = selectedDevice

        /** Where the picked device was last seen, null without a position. */
        fun getSelectedDevice(): LatLng? {
            val state = selectedDevice?.carStatusVo ?: return null
            return LatLng(state.latc, state.lonc)
        }

        private var hasDevices = false

        /** True once the account has a device (set when the devices load or a bind succeeds). */
        @set:JvmName("notifyEnabledValue")
        var notifyEnabled: Boolean
            get() = hasDevices
            set(value) {
                hasDevices = value
            }

        fun setNotifyEnabled(value: Boolean) {
            hasDevices = value
        }

        private var membership = false

        /** True when one of the account's own devices has an active membership. */
        val isSoundEnabled: Boolean
            get() = membership

        fun setSoundEnabled(value: Boolean) {
            membership = value
        }

        private var ownDevice = false

        /** True when the account has a device of its own. */
        fun setVibrateEnabled(value: Boolean) {
            ownDevice = value
        }

        private var bound = false

        /** The bind check's answer at login. */
        fun saveBound(value: Boolean) {
            bound = value
        }

        /** Device ids whose position-mode change the server accepted. */
        private val pendingDeviceIds: MutableList<String> = ArrayList()

        fun getPendingList(): MutableList<String> = pendingDeviceIds

        private var unreadCount = 0

        fun setUnreadCount(value: Int) {
            unreadCount = value
        }

        private var tipsDialogShowing = false

        fun setTipsDialogShowing(value: Boolean) {
            tipsDialogShowing = value
        }

        var hasPermission: Boolean = false

        /** Set once a bluetooth bind succeeded. */
        @set:JvmName("onlineValue")
        var online: Boolean = false

        /** The device's upload interval as the server sent it. */
        private var pointDuration: String = ""

        fun setMMKVvalue(value: String) {
            pointDuration = value
        }

        /** Home pop-ups waiting to be shown. */
        private val popQueue: Queue<HomePopData> = LinkedList()

        fun getPopQueue(): Queue<HomePopData> = popQueue

        // ---------------------------------------------------------------- map

        /** The map engine: 2 Google, 1 Baidu (MapTypeUtils decides). */
        /** Set once the account's e-mail is bound (BindEmailFragment). */
        private var emailBound = false

        @get:JvmName("isOnlineFlag")
        @set:JvmName("setOnlineFlag")
        var isOnline: Boolean
            get() = emailBound
            set(value) {
                emailBound = value
            }

        fun isOnline(): Int = MapTypeUtils.getMapType()

        @get:JvmName("mapTypeValue")
        val mapType: Int
            get() = MapTypeUtils.getMapType()

        @JvmStatic
        fun getMapType(): Int = MapTypeUtils.getMapType()

        @get:JvmName("appVersionValue")
        val appVersion: Int
            get() = MapTypeUtils.getMapType()

        @JvmStatic
        fun getAppVersion(): Int = MapTypeUtils.getMapType()

        /** The phone's last position on the map, null when unknown. */
        @set:JvmName("lastLatLngValue")
        var lastLatLng: LatLng? = null

        fun setLastLatLng(value: LatLng?) {
            lastLatLng = value
        }

        fun saveLastLocation(value: LatLng?) {
            lastLatLng = value
        }

        fun getMapCenter(): LatLng? = lastLatLng

        /** The phone's last location fix. */
        var location: Location? = null

        // ---------------------------------------------------------------- chosen pet

        /** The chosen pet's id ("account_selected_pet_id"), "" when none. */
        @get:JvmName("selectedPetIdValue")
        @set:JvmName("selectedPetIdValue")
        var selectedPetId: String
            get() = PreferenceStore.getString(KEY_SELECTED_PET_ID)
            set(value) {
                PreferenceStore.putString(KEY_SELECTED_PET_ID, value)
            }

        fun getSelectedPetId(): String = selectedPetId

        fun setSelectedPetId(value: String) {
            selectedPetId = value
        }

        fun saveSelectedPetId(value: String) {
            selectedPetId = value
        }

        fun setCurrentPetId(value: String) {
            selectedPetId = value
        }

        @get:JvmName("currentPetIdValue")
        val currentPetId: String
            get() = selectedPetId

        fun getCurrentPetId(): String = selectedPetId

        @get:JvmName("distanceValue")
        val distance: String
            get() = selectedPetId

        fun getDistance(): String = selectedPetId

        fun defaultPetId(): String = selectedPetId

        /** A pet's album is looked up by the pet's id. */
        fun getDefaultAlbumId(): String? = selectedPetId

        private var pet: PetListItem? = null

        /** The chosen pet as last loaded. */
        @get:JvmName("selectedPetValue")
        var selectedPet: PetListItem?
            get() = pet
            set(value) {
                pet = value
            }

        fun getSelectedPet(): PetListItem? = pet

        fun getCurrentPet(): PetListItem? = pet

        fun updateSelectedPet(value: PetListItem?) {
            pet = value
        }

        /**
         * Chooses the pet and remembers its id for the next login; null chooses none.
         */
        fun saveCurrentPet(value: PetListItem?) {
            pet = value
            selectedPetId = value?.petId.orEmpty()
        }

        // ---------------------------------------------------------------- screens

        /** The fence highlighted in the fence list. */
        var address: String? = null

        /** The fence whose alarm records are shown. */
        var carFenceId: String? = null

        val pendingMessage: String?
            get() = carFenceId

        private var bundle: Bundle? = null

        /** The arguments handed to the next screen instead of intent extras. */
        @get:JvmName("pendingBundleValue")
        @set:JvmName("pendingBundleValue")
        var pendingBundle: Bundle?
            get() = bundle
            set(value) {
                bundle = value
            }

        fun getPendingBundle(): Bundle? = bundle

        fun setPendingBundle(value: Bundle?) {
            bundle = value
        }

        /** Replay animation mode, 0 or 1 ("replay_mode"). */
        var statusCode: Int
            get() = PreferenceStore.getInt(KEY_REPLAY_MODE)
            set(value) {
                PreferenceStore.putInt(KEY_REPLAY_MODE, value)
            }

        /** Whether replayed tracks are drift-filtered. */
        var isLoaded: Boolean = true

        @JvmName("trackFilter")
        fun getAddress(): Boolean = isLoaded

        private var pointTypes: List<Int> = listOf(1, 3, 4)

        /** The location methods (1, 3, 4) a replayed track shows. */
        @get:JvmName("typeIdsValue")
        val typeIds: List<Int>
            get() = pointTypes

        fun getTypeIds(): List<Int> = pointTypes

        fun setTypeIds(value: List<Int>) {
            pointTypes = value
        }

        fun isTracking(): List<Int> = pointTypes

        /** The push settings list shown in the message settings. */
        private val pushInfoList: MutableList<PushInfo> = ArrayList()

        @JvmName("pushInfoList")
        fun isLoaded(): MutableList<PushInfo> = pushInfoList

        private var systemMessageSelecting = false

        /** True while the system message list is in multi-select mode. */
        fun setOnline(value: Boolean) {
            systemMessageSelecting = value
        }

        val isSelectMode: Boolean
            get() = systemMessageSelecting

        /** True while the recording list is in edit (multi-select) mode. */
        var pushTokenSaved: Boolean = false

        val isEditMode: Boolean
            get() = pushTokenSaved

        /** True while the HD voice list is in multi-select mode. */
        var tracking: Boolean = false

        /** The recording being played, null when none. */
        var listAdapter: Any? = null

        /** The time ranges of the filters: today, last 3, 7 and 30 days. */
        fun getReportTypes(resources: Resources): List<String> = listOf(
            resources.getString(R.string.Df),
            resources.getString(R.string.k7),
            resources.getString(R.string.l7),
            resources.getString(R.string.n9)
        )

        /** The alarm types of the filters, named as AlertType.getName names them. */
        fun getAlarmTypes(resources: Resources): List<AlarmTypeBean> = listOf(
            AlarmTypeBean(AlertType.VIB, R.string.alarm_vibration),
            AlarmTypeBean(AlertType.POW_OFF, R.string.alarm_power_off),
            AlarmTypeBean(AlertType.POW_LOW, R.string.alarm_power_low),
            AlarmTypeBean(AlertType.SOS, R.string.alarm_sos),
            AlarmTypeBean(AlertType.OVERSPEED, R.string.alarm_overspeed),
            AlarmTypeBean(AlertType.DISPLACE, R.string.alarm_displace),
            AlarmTypeBean(AlertType.DISASSEMBLE, R.string.alarm_disassemble),
            AlarmTypeBean(AlertType.FATIGUE, R.string.alarm_fatigue),
            AlarmTypeBean(AlertType.OFFLINE, R.string.alarm_offline),
            AlarmTypeBean(AlertType.ALL_IN_FENCE, R.string.alarm_in_fence),
            AlarmTypeBean(AlertType.ALL_OUT_FENCE, R.string.alarm_out_fence),
            AlarmTypeBean(AlertType.OIL_QUANTITY_ALARM, R.string.alarm_oil_quantity),
            AlarmTypeBean(AlertType.ACC_OPEN, R.string.alarm_acc_open),
            AlarmTypeBean(AlertType.ACC_OFF, R.string.alarm_acc_off),
            AlarmTypeBean(AlertType.COLLISION_WARNING, R.string.alarm_collision_warning),
            AlarmTypeBean(AlertType.HIGH_TEMPERATURE_WARNING, R.string.alarm_high_temperature),
            AlarmTypeBean(AlertType.LOW_TEMPERATURE_WARNING, R.string.alarm_low_temperature),
            AlarmTypeBean(AlertType.OVERPRESSURE_WARNING, R.string.alarm_overpressure),
            AlarmTypeBean(AlertType.UNDER_VOLTAGE_WARNING, R.string.alarm_under_voltage),
            AlarmTypeBean(AlertType.PARKING_WARNING, R.string.alarm_parking),
            AlarmTypeBean(AlertType.SPEED_UP_ALARM, R.string.alarm_speed_up),
            AlarmTypeBean(AlertType.SPEED_DOWN_ALARM, R.string.alarm_speed_down),
            AlarmTypeBean(AlertType.TURN_AROUND_ALARM, R.string.alarm_turn_around),
            AlarmTypeBean(AlertType.LINE__DEVIATION_ALARM, R.string.alarm_line_deviation),
            AlarmTypeBean(AlertType.LINE_OVERSPEED_ALARM, R.string.alarm_line_overspeed),
            AlarmTypeBean(AlertType.VOICE_CONTROL_ALARM, R.string.alarm_voice_control),
            AlarmTypeBean(AlertType.VOLTAGE_LOW, R.string.alarm_voltage_low)
        )
    }
}
