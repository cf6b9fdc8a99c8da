/*
 * Fetches the pet list with nullable mapType and share, then runs processPetListResponse on it.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PetListItem
import com.valrevan.gps.network.base.BaseResponse

suspend fun fetchPetList(mapType: Int?, share: Int?): BaseResponse<List<PetListItem>> =
    NetworkApi.processPetListResponse(NetworkApi.service.getPetList(mapType, share))
