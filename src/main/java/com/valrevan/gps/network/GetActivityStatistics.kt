/*
 * Suspending wrapper that forwards carId to NetworkApi.service.getActivityStatistics and returns
 * its result.
 */
package com.valrevan.gps.network

suspend fun getActivityStatistics(carId: String) = NetworkApi.service.getActivityStatistics(carId)
