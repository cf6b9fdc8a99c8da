/*
 * Suspending wrapper that calls NetworkApi.service.getAllCarStatus without arguments and returns
 * its result.
 */
package com.valrevan.gps.network

suspend fun getAllCarStatus() = NetworkApi.service.getAllCarStatus()
