/*
 * Suspends on NetworkApi.service.testErrorCode, taking no arguments and returning its result
 * unchanged.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun testErrorCode() = NetworkApi.service.testErrorCode()
