package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One album post: its text, place and photos. Passed to the edit screen as the "detail" extra.
 */
@Parcelize
data class PetPostDetail(
    val photoAlbumId: String? = null,
    val title: String? = null,
    val context: String? = null,
    val address: String? = null,
    val lat: String? = null,
    val lon: String? = null,
    val isSetTop: Int? = 0, // 1:置顶; 0:不置顶
    val photos: List<Photos>? = null,
) : Parcelable
