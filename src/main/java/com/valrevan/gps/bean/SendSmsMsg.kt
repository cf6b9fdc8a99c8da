/*
 * Suspends while passing the request map to NetworkApi.service.sendSmsMsg, returning its result.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun sendSmsMsg(request: HashMap<String, Any>) = NetworkApi.service.sendSmsMsg(request)
