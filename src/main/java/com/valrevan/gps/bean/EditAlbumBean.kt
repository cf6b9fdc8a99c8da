/*
 * Carries one album edit as a Parcelable value: photos to add, photo ids to delete, pet, place,
 * coordinates, title and text.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null, so an instance can be built by naming any subset of them.
 */
@Parcelize
data class EditAlbumBean(
    val addPhotos: List<Photos>? = null,
    val deletePhotoIds: List<String>? = null,
    val petId: String? = null,
    val address: String? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val photoAlbumId: String? = null,
    val title: String? = null,
    val context: String? = null,

    ): Parcelable
