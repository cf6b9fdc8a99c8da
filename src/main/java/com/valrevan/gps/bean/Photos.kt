/*
 * Describes one photo by its ids, url and size, and can be passed as a Parcelable.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Photos(
    val photoId: String? = null,
    val fileId: String? = null,
    val url: String? = null,
    val fileSize: Int? = null,
): Parcelable
