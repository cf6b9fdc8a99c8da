/*
 * Holds a mutable minimum point time stored as text, defaulting to "30".
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PointTime(
    var minPointTime: String = "30"
): Parcelable
