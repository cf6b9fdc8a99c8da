/*
 * Suspends while forwarding the request map to the service's updateAppPush call and returns its
 * response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun updateAppPush(request: HashMap<String, Any>): BaseResponse<String> = NetworkApi.service.updateAppPush(request)
