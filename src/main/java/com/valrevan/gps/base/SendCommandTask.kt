/*
 * Sends a control command to a device and publishes the response on vm.
 */
package com.valrevan.gps.base

import com.valrevan.gps.bean.request.CommandRequest
import com.valrevan.gps.network.NetworkApi

suspend fun SendCommandTask(controlType: Int, cmd: String, imei: String, vm: BaseApiViewModel) {
    val request =
        CommandRequest(controlType, paramName = cmd, carId = imei)
    val resp = NetworkApi.sendCommand(request)
    // A successful reply is stamped with the sent controlType and tracked by serNO before it is
    // published.
    resp.getOrNull()?.apply {
        this.controlType = controlType
        vm.trackCommand(controlType, this.serNO)
    }
    vm.sendCommandLiveData().value = resp
}
