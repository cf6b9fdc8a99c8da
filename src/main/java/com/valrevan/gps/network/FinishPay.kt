/*
 * Forwards the request map unchanged to NetworkApi.service.finishPay, suspending until that call
 * returns its result.
 */
package com.valrevan.gps.network

suspend fun finishPay(request: HashMap<String, Any>) = NetworkApi.service.finishPay(request)
