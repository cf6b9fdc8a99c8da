/*
 * Parcelable record with required name and info strings plus three integer fields defaulting to
 * zero.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Function(
    val name: String,
    val info: String,
    val image: Int = 0,
    val funcType: Int = 0,
    val level: Int = 0
) : Parcelable
