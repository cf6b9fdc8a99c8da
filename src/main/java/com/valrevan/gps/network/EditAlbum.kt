/*
 * Hands the EditAlbumBean unchanged to NetworkApi.service.editAlbum, suspending until it returns
 * its result.
 */
package com.valrevan.gps.network

import com.valrevan.gps.bean.EditAlbumBean

suspend fun editAlbum(editAlbum: EditAlbumBean) = NetworkApi.service.editAlbum(editAlbum)
