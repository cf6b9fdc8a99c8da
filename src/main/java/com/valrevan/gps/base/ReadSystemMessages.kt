/*
 * Marks the given system messages as read on the server, sending their ids as one list, and
 * publishes the response.
 */
package com.valrevan.gps.base

import com.valrevan.gps.network.NetworkApi

import java.util.HashMap

suspend fun BaseApiViewModel.readSystemMessages(systemMessages: List<String?>) {
    val map = HashMap<String, Any>()
    map["ids"] = systemMessages
    val response = NetworkApi.readSystemMsg(map)
    readSystemMessagesResult.value = response

}
