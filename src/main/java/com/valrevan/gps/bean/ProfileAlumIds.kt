/*
 * Pairs a required file id with an optional album id and photo count; as a plain class, equality
 * is by identity.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ProfileAlumIds(
    val fileId: String,
    val photoAlbumId: String? = null,
    val photoCount: Int? = null
): Parcelable
