/*
 * Fetches one page of album items for carId; pageNum and pageSize are passed on without any range
 * checks here.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.PetAlbumItem
import com.valrevan.gps.network.base.BaseResponse

suspend fun petAlbumListRequest(carId: String, pageNum: Int, pageSize: Int): BaseResponse<List<PetAlbumItem>> {
    return NetworkApi.service.getPetAlbumList(carId, pageNum, pageSize)
}
