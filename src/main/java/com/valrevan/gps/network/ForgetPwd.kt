/*
 * Suspending wrapper that passes the request map straight to NetworkApi.service.forgetPwd.
 */
package com.valrevan.gps.network

suspend fun forgetPwd(request: HashMap<String, Any>) = NetworkApi.service.forgetPwd(request)
