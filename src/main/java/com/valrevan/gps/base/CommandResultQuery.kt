/*
 * Queries a command's result by serial number and id, stores it in commandResult(), then passes it
 * to handleCommandResult.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

suspend fun BaseApiViewModel.commandResultQuery(serNo: Int, commandId: String) {
    val result = NetworkApi.queryCommandResult(serNo, commandId)
    commandResult().value = result
    handleCommandResult(result)
}
