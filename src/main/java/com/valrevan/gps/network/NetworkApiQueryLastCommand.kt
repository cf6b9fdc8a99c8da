/*
 * Fetches the latest command result for the given orderValue and carId and returns it unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.network.base.BaseResponse

suspend fun queryLastCommand(orderValue: String, carId: String): BaseResponse<CommandResult> {
    return NetworkApi.service.queryLastCommand(orderValue, carId)
}
