/*
 * Fetches pet info by car id, post-processed by processPetInfoResponse.
 */
package com.valrevan.gps.network

suspend fun fetchPetInfo(carId: String) =
    NetworkApi.processPetInfoResponse(NetworkApi.service.getPetInfo(carId))
