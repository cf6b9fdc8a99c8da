/*
 * Fetches pet info by pet id, post-processed by processPetInfoResponse.
 */
package com.valrevan.gps.network

suspend fun fetchPetInfoV2(petId: String) =
    NetworkApi.processPetInfoResponse(NetworkApi.service.getPetInfoV2(petId))
