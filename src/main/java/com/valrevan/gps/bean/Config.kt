/*
 * Parcelable configuration entry in which every field is optional and defaults to null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Uses the kotlinx.parcelize annotation, unlike the kotlinx.android.parcel one on the other beans.
 */
@Parcelize
data class Config(
    val page: Int? = null,
    val url: String? = null,
    val icon: String? = null,
    val switches: Int? = null,
    val extra: String? = null
) : Parcelable
