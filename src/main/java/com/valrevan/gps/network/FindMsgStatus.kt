/*
 * Takes no arguments; suspends on NetworkApi.service.findMsgStatus and returns its result
 * unchanged.
 */
package com.valrevan.gps.network

suspend fun findMsgStatus() = NetworkApi.service.findMsgStatus()
