/*
 * Looks up a command's result by its serial number and control type, delegating straight to the
 * service call.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.InstructionResult
import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.queryCommandResult(
    serNO: String,
    controlType: Int
): BaseResponse<InstructionResult> {
    return service.queryCommandResult(serNO, controlType)
}
