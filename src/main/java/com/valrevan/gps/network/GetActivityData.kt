/*
 * Suspending wrapper passing carId and time, in that order, to NetworkApi.service.getActivityData.
 */
package com.valrevan.gps.network

suspend fun getActivityData(carId: String, time: String) = NetworkApi.service.getActivityData(carId, time)
