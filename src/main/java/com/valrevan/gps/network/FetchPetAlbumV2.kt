/*
 * Fetches a pet's album id list, returning the service response unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ProfileAlumIds
import com.valrevan.gps.network.base.BaseResponse

suspend fun fetchPetAlbumV2(petId: String): BaseResponse<List<ProfileAlumIds>> =
    NetworkApi.service.getPetAlbumV2(petId)
