/*
 * Suspending NetworkApi extension that builds a fresh map keyed exactly photoAlbumId and isSetTop
 * and sends it to service.pinPetAlbum.
 */
package com.valrevan.gps.network

import com.valrevan.gps.network.base.BaseResponse

suspend fun NetworkApi.pinPetAlbum(photoAlbumId:String,isSetTop:Int):BaseResponse<String> {
    val map = HashMap<String,Any>()
    map["photoAlbumId"]=photoAlbumId
    map["isSetTop"]=isSetTop
    return service.pinPetAlbum(map)
}
