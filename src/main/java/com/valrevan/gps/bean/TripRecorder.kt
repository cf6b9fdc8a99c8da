/*
 * Suspends while passing the request map to NetworkApi.service.tripRecorder, returning its result.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun tripRecorder(request: HashMap<String, Any>) = NetworkApi.service.tripRecorder(request)
