/*
 * Parcelable holder of an optional salt string and integer type, both defaulting to null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Salt(
    val salt: String? = null,
    val type: Int? = null
) : Parcelable
