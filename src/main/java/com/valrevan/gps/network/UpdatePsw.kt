/*
 * Suspends while forwarding the request map unchanged to the service's updatePsw call and returns
 * its response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun updatePsw(request: HashMap<String, Any>): BaseResponse<String> = NetworkApi.service.updatePsw(request)
