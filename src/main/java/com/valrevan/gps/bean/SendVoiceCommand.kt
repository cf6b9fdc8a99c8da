/*
 * Suspends while passing the request map to NetworkApi.service.sendVoiceCommand, returning its
 * result.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun sendVoiceCommand(request: HashMap<String, Any>) = NetworkApi.service.sendVoiceCommand(request)
