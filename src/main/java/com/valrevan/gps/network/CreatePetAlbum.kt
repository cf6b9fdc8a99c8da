/*
 * Forwards the caller's map to the album creation call, typed as a post response.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.CreatePostResponse
import com.valrevan.gps.network.base.BaseResponse

suspend fun createPetAlbum(request: HashMap<String, Any>): BaseResponse<CreatePostResponse> =
    NetworkApi.service.createPetAlbum(request)
