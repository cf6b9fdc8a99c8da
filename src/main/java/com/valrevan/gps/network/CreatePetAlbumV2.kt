/*
 * Same shape as createPetAlbum, but routed to the service's separate V2 album call.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.CreatePostResponse
import com.valrevan.gps.network.base.BaseResponse

suspend fun createPetAlbumV2(request: HashMap<String, Any>): BaseResponse<CreatePostResponse> =
    NetworkApi.service.createPetAlbumV2(request)
