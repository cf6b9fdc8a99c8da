/*
 * Passes the id string straight to NetworkApi.service.deleteWifi and returns that suspended call's
 * result.
 */
package com.valrevan.gps.network

suspend fun deleteWifi(id: String) = NetworkApi.service.deleteWifi(id)
