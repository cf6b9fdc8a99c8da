/*
 * Suspends while passing the request map unchanged to NetworkApi.service.deleteSystemMsg and
 * returns whatever it returns.
 */
package com.valrevan.gps.network

suspend fun deleteSystemMsg(request: HashMap<String, Any>) = NetworkApi.service.deleteSystemMsg(request)
