/*
 * Suspending wrapper that hands the request map to NetworkApi.service.generatePayOrders unchanged.
 */
package com.valrevan.gps.network

suspend fun generatePayOrders(request: HashMap<String, Any>) = NetworkApi.service.generatePayOrders(request)
