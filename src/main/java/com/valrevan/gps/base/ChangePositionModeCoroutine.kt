/*
 * Requests a position-mode change for one device and, on success, records its id in AppSession's
 * pending list.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi
import com.valrevan.gps.persistence.AppSession

suspend fun BaseApiViewModel.changePositionMode(deviceId: String) {
    val result = NetworkApi.changePositionMode(deviceId)
    actionResultLiveData.value = result
    if (result.isSuccess) {
        AppSession.getPendingList().add(deviceId)
    }
}
