/*
 * Sends all album ids under one ids key in a single delete call.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun deletePetAlbum(ids: List<String>): BaseResponse<String> {
    val params = HashMap<String, Any>()
    // The list goes in as given, so an empty list is still sent.
    params["ids"] = ids
    return NetworkApi.service.deletePetAlbum(params)
}
