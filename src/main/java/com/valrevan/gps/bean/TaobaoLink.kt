/*
 * Parcelable wrapper around a single optional url string, null by default.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TaobaoLink(
    val url: String? = null
) : Parcelable
