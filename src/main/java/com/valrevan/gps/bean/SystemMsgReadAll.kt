package com.valrevan.gps.bean

/**
 * Takes no arguments and suspends until the service call completes.
 */
suspend fun systemMsgReadAll() = NetworkApi.service.systemMsgReadAll()
