/*
 * Fetches one page of a pet's album by page number and size, returning the service response
 * unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PetAlbumItem
import com.valrevan.gps.network.base.BaseResponse

suspend fun fetchPetAlbumListV2(
    petId: String,
    pageNum: Int,
    pageSize: Int
): BaseResponse<List<PetAlbumItem>> =
    NetworkApi.service.getPetAlbumListV2(petId, pageNum, pageSize)
