/*
 * Parcelable wrapper around one required integer state, which has no default value.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VioceState(
    val vioceState: Int
) : Parcelable
