/*
 * Parcelable holder of one nullable album id, null by default.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatePostResponse(
    val photoAlbumId: String? = null
): Parcelable
