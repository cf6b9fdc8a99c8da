/*
 * Suspending wrapper passing photoAlbumId straight to NetworkApi.service.getAlbumDetail.
 */
package com.valrevan.gps.network

suspend fun getAlbumDetail(photoAlbumId: String) = NetworkApi.service.getAlbumDetail(photoAlbumId)
