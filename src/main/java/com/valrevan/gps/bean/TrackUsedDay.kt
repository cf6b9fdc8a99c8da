/*
 * Parcelable holder of one mutable trackUsedDay string, which is "2" unless given.
 */
package com.valrevan.gps.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TrackUsedDay(
    var trackUsedDay: String = "2"
) : Parcelable
