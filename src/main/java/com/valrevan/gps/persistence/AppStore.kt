package com.valrevan.gps.persistence

import android.content.res.Resources
import android.os.BaseBundle
import android.os.Bundle
import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.FenceManager
import com.valrevan.gps.bean.statistics.AlarmTypeBean
import com.valrevan.gps.bean.statistics.CarTemperature
import com.valrevan.gps.bean.statistics.MileageDayData
import com.valrevan.gps.bean.statistics.RefuelDayData
import com.valrevan.gps.map.base.LatLng
import com.valrevan.gps.map.base.Location

/**
 * What the fence, statistics and tracking screens read about the chosen device and account. The
 * values themselves live in AppSession; this only names them the way these screens ask for them,
 * and holds the chart data one screen hands to the next.
 */
class AppStore {

    /**
     * The chosen device seen from the statistics and fence screens (AppStore.instance /
     * AppStore.holder).
     */
    class AppStoreHolder {

        /** The chosen device's id. */
        fun getCarId(): String = AppSession.preferenceDeviceId

        fun getDeviceId(): String = AppSession.preferenceDeviceId

        /** The statistics pages are per device: their id is the chosen device's id. */
        fun getUserId(): String = AppSession.preferenceDeviceId

        /** The chosen device's name, the statistics title. */
        fun getTitle(): String = AppSession.pushToken

        /** The chosen device's machine type. */
        fun getStatisticType(): Int = AppSession.cacheVersion

        /** The devices a new fence is bound to: the chosen one. */
        fun getSelectedCarIds(): List<String> = selectedDeviceIds()

        fun getCarIdList(): List<String> = selectedDeviceIds()

        fun getCarIdString(): String = selectedDeviceIds().joinToString(",")

        /** Default fence names start with the account name. */
        fun getAccountName(): String = AppSession.accountName

        fun getNamePrefix(): String = AppSession.accountName

        fun getUserPrefix(): String = AppSession.accountName

        /** The fences loaded for the chosen device. */
        fun getFences(): MutableList<FenceManager> = fences

        fun getAlarmTypes(resources: Resources): List<AlarmTypeBean> = AppSession.getAlarmTypes(resources)

        fun getAlarmTimeOptions(resources: Resources): List<String> = AppSession.getReportTypes(resources)

        /** The arguments handed to the next screen. */
        fun getExtras(): BaseBundle? = AppSession.pendingBundle
    }

    /**
     * Chart data handed from a statistics page to its full-screen chart.
     */
    class Statistics {
        var mileageDayList: ArrayList<MileageDayData> = ArrayList()
        var refuelDayList: List<RefuelDayData> = ArrayList()
    }

    /**
     * Reads the date range a replay screen left behind.
     */
    class Cache {
        fun read(): Bundle? = AppSession.pendingBundle
    }

    companion object {

        /** The companion itself, for Java callers that write AppStore.INSTANCE. */
        @JvmField
        val INSTANCE = this

        @JvmField
        val instance = AppStoreHolder()

        @JvmField
        val holder = instance

        private val fences: MutableList<FenceManager> = ArrayList()

        private fun selectedDeviceIds(): List<String> {
            val id = AppSession.preferenceDeviceId
            return if (id.isEmpty()) emptyList() else listOf(id)
        }

        // ---------------------------------------------------------------- account

        val userType: Int
            get() = AppSession.accountUserType

        @JvmStatic
        fun getToken(): String = AppSession.accountToken

        /** The fence requests send the token under this name. */
        @JvmStatic
        fun getUserId(): String = AppSession.accountToken

        // ---------------------------------------------------------------- chosen device

        /** The chosen device, with the getters the command screens use. */
        @get:JvmName("deviceValue")
        val device: Companion
            get() = this

        fun getDevice(): Device? = AppSession.currentDevice

        fun getCurrentDevice(): Device? = AppSession.currentDevice

        fun currentDevice(): Device? = AppSession.currentDevice

        fun getDeviceStatus(): DeviceStatus? = AppSession.deviceStatus

        fun getDeviceName(): String = AppSession.pushToken

        fun getDeviceType(): Int = AppSession.cacheVersion

        fun getMachineType(): Int = AppSession.cacheVersion

        fun getStoreKey(): Int = AppSession.cacheVersion

        fun getCarId(): String = AppSession.preferenceDeviceId

        fun getDeviceId(): String = AppSession.preferenceDeviceId

        fun carId(): String = AppSession.preferenceDeviceId

        fun currentCarId(): String = AppSession.preferenceDeviceId

        fun currentSceneType(): Int? = AppSession.currentDevice?.sceneType

        @JvmStatic
        fun getVehicleType(): Int? = AppSession.currentDevice?.carType

        fun getDeviceList(): MutableList<Device> = AppSession.deviceList

        /** The devices a new fence is bound to: the chosen one. */
        fun getSelectedDeviceIds(): List<String> = selectedDeviceIds()

        fun getSavedDevices(): List<String> = selectedDeviceIds()

        fun getAccount(): String = selectedDeviceIds().joinToString(",")

        fun getNamePrefix(): String = AppSession.accountName

        // ---------------------------------------------------------------- map

        @JvmStatic
        fun getMapType(): Int = AppSession.getMapType()

        fun mapType(): Int = AppSession.getMapType()

        private var myLocation: Location? = null

        private var myLatLng: LatLng? = null

        /** The phone's own position on the tracking map. */
        fun setMyLocation(value: Location?) {
            myLocation = value
        }

        fun getMyLatLng(): LatLng? = myLatLng

        fun setMyLatLng(value: LatLng?) {
            myLatLng = value
        }

        // ---------------------------------------------------------------- hand-overs

        /** The map detail page reads this bundle (AppSession.pendingBundle). */
        @JvmStatic
        fun setMapDetailBundle(value: Bundle?) {
            AppSession.pendingBundle = value
        }

        @JvmStatic
        fun saveMapDetailBundle(value: Bundle?) {
            AppSession.pendingBundle = value
        }

        val cache = Cache()

        val statistics = Statistics()

        var carTemperatures: ArrayList<CarTemperature> = ArrayList()

        fun setMileageDayList(value: ArrayList<MileageDayData>) {
            statistics.mileageDayList = value
        }

        fun setOilStatisticsData(value: List<RefuelDayData>) {
            statistics.refuelDayList = value
        }

        fun setTemperatureData(value: ArrayList<CarTemperature>) {
            carTemperatures = value
        }
    }
}
