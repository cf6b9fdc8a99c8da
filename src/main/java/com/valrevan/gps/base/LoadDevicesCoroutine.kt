/*
 * Fetches the account's devices, publishes them to deviceListLiveData and, on success, derives
 * AppSession settings from the list: unread count reset, notifications only for a non-empty list,
 * sound when a non-shared membership device exists, vibrate and selection from the first
 * non-shared device.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.Device
import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

suspend fun BaseApiViewModel.loadDevices(accountId: Int?) {
    val result = NetworkApi.getAll(accountId)
    deviceListLiveData.value = result
    val devices = result.getOrNull() as? List<Device>
    // A failed fetch leaves every AppSession setting unchanged.
    if (result.isSuccess) {
        if (devices != null && devices.isNotEmpty()) {
            AppSession.setUnreadCount(0)
            AppSession.setNotifyEnabled(true)
            handleDevices(devices)
        } else {
            AppSession.setNotifyEnabled(false)
            AppSession.setUnreadCount(0)
        }
        // Machine types 194 and 340 are left out of both lookups below
        val membered =
            devices?.firstOrNull { it.isMembership && !it.isShare() && it.machineType != 194 && it.machineType != 340 } != null
        AppSession.setSoundEnabled(membered)
        val hasNorm =
            devices?.firstOrNull { !it.isShare() && it.machineType != 194 && it.machineType != 340 }
        // No match turns vibrate off without clearing any earlier selected device.
        if (hasNorm != null) {
            AppSession.setVibrateEnabled(true)
            AppSession.setSelectedDevice(hasNorm)
        } else {
            AppSession.setVibrateEnabled(false)
        }
    }
}
