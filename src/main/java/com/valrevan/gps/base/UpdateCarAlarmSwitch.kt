/*
 * Turns one alarm type on or off for the user and publishes the server's reply to
 * carAlarmSwitchResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

internal suspend fun BaseApiViewModel.updateCarAlarmSwitch(type: Int, isOpen: Boolean) {
    val map = HashMap<String, Any>()
    map["type"] = type
    map["isOpen"] = isOpen
    val result = NetworkApi.updateUserReceivingCarAlarmSwitch(map)
    carAlarmSwitchResult.setValue(result)
}
