package com.valrevan.gps.bean

/**
 * Returns whatever the service call returns, and nothing is handled or wrapped here.
 */
suspend fun testErrorCode() = NetworkApi.service.testErrorCode()
