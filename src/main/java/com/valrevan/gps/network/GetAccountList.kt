/*
 * Suspending wrapper passing the role number to NetworkApi.service.getAccountList as is.
 */
package com.valrevan.gps.network

suspend fun getAccountList(role: Int) = NetworkApi.service.getAccountList(role)
