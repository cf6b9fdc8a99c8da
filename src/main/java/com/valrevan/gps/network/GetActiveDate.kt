/*
 * Suspending wrapper forwarding the request map unchanged to NetworkApi.service.getActiveDate.
 */
package com.valrevan.gps.network

suspend fun getActiveDate(request: HashMap<String, Any>) = NetworkApi.service.getActiveDate(request)
