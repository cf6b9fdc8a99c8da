package com.valrevan.gps.persistence

import com.valrevan.gps.bean.Device
import com.valrevan.gps.bean.DeviceStatus
import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.map.base.LatLng

/**
 * The location screen's view of the session: every value is AppSession's.
 */
object GlobalValue {

    /** The chosen device's id, null when none is chosen. */
    fun getCarId(): String? = AppSession.preferenceDeviceId.ifEmpty { null }

    fun getMapType(): Int = AppSession.getMapType()

    fun getMachineType(): Int = AppSession.getMachineType()

    /** The chosen pet. */
    fun getPetItem(): PetListItem? = AppSession.selectedPet

    /** The phone's last position on the map. */
    fun getMyLocation(): LatLng? = AppSession.lastLatLng

    fun getDevice(): Device? = AppSession.currentDevice

    fun setDevice(device: Device?) {
        AppSession.currentDevice = device
    }

    fun setDeviceStatus(status: DeviceStatus?) {
        AppSession.deviceStatus = status
    }
}
