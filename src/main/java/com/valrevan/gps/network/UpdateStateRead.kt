/*
 * Suspends while forwarding the request map unchanged to the service's updateStateRead call and
 * returns its response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun updateStateRead(request: HashMap<String, Any>): BaseResponse<String> = NetworkApi.service.updateStateRead(request)
