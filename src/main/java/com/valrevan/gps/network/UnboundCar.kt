/*
 * Suspends while handing the caller's map unchanged to the service's unboundCar call, returning
 * its BaseResponse.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun unboundCar(request: HashMap<String, Any>): BaseResponse<String> = NetworkApi.service.unboundCar(request)
