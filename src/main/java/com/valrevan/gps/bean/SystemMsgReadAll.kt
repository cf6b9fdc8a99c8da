/*
 * Suspends on NetworkApi.service.systemMsgReadAll, taking no arguments and returning its result
 * unchanged.
 */
package com.valrevan.gps.bean

import com.valrevan.gps.network.NetworkApi

suspend fun systemMsgReadAll() = NetworkApi.service.systemMsgReadAll()
