/*
 * Parcelable pair of an optional code and name, both defaulting to null.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VaAndDeEenuBean(
    val code: String? = null,
    val name: String? = null
) : Parcelable
