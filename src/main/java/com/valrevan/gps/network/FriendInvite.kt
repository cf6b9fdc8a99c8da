/*
 * Suspending wrapper forwarding the phone string to NetworkApi.service.friendInvite and returning
 * its result.
 */
package com.valrevan.gps.network

suspend fun friendInvite(phone: String) = NetworkApi.service.friendInvite(phone)
