/*
 * Toggles sharing for one car by sending its carId with a flipped choose flag, then publishes the
 * reply to shareDeviceResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.ShareDevice
import com.valrevan.gps.network.NetworkApi

internal suspend fun BaseApiViewModel.manageShareDevice(userId: String?, device: ShareDevice) {
    val map = HashMap<String, Any>()
    // A null userId leaves the key out rather than sending null.
    if (userId != null) {
        map["userId"] = userId
    }
    map["carId"] = device.carId
    // Send the opposite of the device's current choice
    if (device.choose == 1) {
        map["choose"] = 0
    } else {
        map["choose"] = 1
    }
    shareDeviceResult.setValue(NetworkApi.manageShareDevice(map))
}
