/*
 * Suspending wrapper that calls NetworkApi.service.getActiveConfig with no arguments and returns
 * its result.
 */
package com.valrevan.gps.network

suspend fun getActiveConfig() = NetworkApi.service.getActiveConfig()
