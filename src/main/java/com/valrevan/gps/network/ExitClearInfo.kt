/*
 * Takes no arguments; suspends on NetworkApi.service.exitClearInfo and returns whatever it yields.
 */
package com.valrevan.gps.network

suspend fun exitClearInfo() = NetworkApi.service.exitClearInfo()
