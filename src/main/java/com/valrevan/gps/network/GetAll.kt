/*
 * Calls service.getAll with AppSession.isOnline() and the nullable share, then returns what
 * NetworkApi.processDeviceListResponse makes of the reply.
 */
package com.valrevan.gps.network

import com.valrevan.gps.persistence.AppSession

suspend fun getAll(share: Int?) =
    NetworkApi.processDeviceListResponse(NetworkApi.service.getAll(AppSession.isOnline(), share))
