/*
 * Suspends while passing the request map to NetworkApi.service.shareDevice, returning its result.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun shareDevice(request: HashMap<String, Any>) = NetworkApi.service.shareDevice(request)
