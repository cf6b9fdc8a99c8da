/*
 * Suspends while forwarding the request map unchanged to the service's updateCarInfo call and
 * returns its response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun updateCarInfo(request: HashMap<String, Any>): BaseResponse<String> = NetworkApi.service.updateCarInfo(request)
