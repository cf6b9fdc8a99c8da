/*
 * Suspending wrapper forwarding the request map unchanged to NetworkApi.service.getCarStatusList.
 */
package com.valrevan.gps.network

suspend fun getCarStatusList(request: HashMap<String, Any>) = NetworkApi.service.getCarStatusList(request)
