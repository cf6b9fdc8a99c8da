/*
 * Fetches the album ID list for carId and returns the service's response unchanged.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.ProfileAlumIds
import com.valrevan.gps.network.base.BaseResponse

suspend fun petAlbumRequest(carId: String): BaseResponse<List<ProfileAlumIds>> {
    return NetworkApi.service.getPetAlbum(carId)
}
